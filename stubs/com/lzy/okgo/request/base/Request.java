// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): the self-typed request builder. It
// builds an okhttp3 request and runs it on the OkHttpClient given to OkGo; execute() delivers to a
// Callback on the main thread, adapt() hands the request to a CallAdapter (OkRx2's Observable).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected CacheMode cacheMode = OkGo.getInstance().getCacheMode();
    protected String cacheKey;
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(HttpParams more) {
        params.put(more);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The okhttp3 request; a multipart body reports its upload to progress (may be null). */
    protected abstract okhttp3.Request.Builder newBuilder(Callback<T> progress);

    /** The url with the text params as its query. */
    protected String urlWithQuery() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build().toString();
    }

    public Call newCall(Callback<T> progress) {
        okhttp3.Request.Builder b = newBuilder(progress);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(b.build());
    }

    private String key() {
        return cacheKey != null ? cacheKey : urlWithQuery();
    }

    /** The cached body through conv, or null when the mode has no cache or nothing usable is stored. */
    public Response<T> cachedResponse(Converter<T> conv) {
        if (cacheMode != CacheMode.FIRST_CACHE_THEN_REQUEST) return null;
        Object[] entry = OkGo.getInstance().getCache(key());
        if (entry == null) return null;
        String type = (String) entry[1];
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK (cache)")
                .body(ResponseBody.create(type == null ? null : MediaType.parse(type), (byte[]) entry[0]))
                .build();
        try {
            return new Response<>(conv.convertResponse(raw), true, null);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Converts a server reply with conv; a reply that is not 2xx, or conv's throw, is an error. */
    public Response<T> parseResponse(okhttp3.Response raw, Converter<T> conv) throws Throwable {
        try {
            // This stub counts any code outside 200 to 299 as an error; OkGo only fails on 404 and
            // codes of 500 and above, handing other codes such as 3xx or 4xx to the converter.
            if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message() + " " + raw.request().url());
            ResponseBody body = raw.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            MediaType type = body == null ? null : body.contentType();
            T value = conv.convertResponse(raw.newBuilder().body(ResponseBody.create(type, bytes)).build());
            if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                // This stub's cache lives only in OkGo's in-memory map and is gone when the
                // process ends; OkGo itself keeps cache entries in its database, so they outlive
                // the app.
                OkGo.getInstance().putCache(key(), bytes, type == null ? null : type.toString());
            }
            return new Response<>(value, false, null);
        } finally {
            raw.close();
        }
    }

    /** Sends the request once; every hook of callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(new Runnable() {
            public void run() {
                callback.onStart(Request.this);
            }
        });
        final Response<T> cached;
        final Call call;
        try {
            cached = cachedResponse(callback);
            call = newCall(callback);
        } catch (final RuntimeException e) {
            deliver(callback, new Response<T>(null, false, e));
            return;
        }
        if (cached != null) {
            okGo.runOnMain(new Runnable() {
                public void run() {
                    callback.onCacheSuccess(cached);
                }
            });
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, new Response<T>(null, false, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    result = parseResponse(raw, callback);
                } catch (Throwable t) {
                    result = new Response<>(null, false, t);
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.getInstance().runOnMain(new Runnable() {
            public void run() {
                if (result.isSuccessful()) callback.onSuccess(result);
                else callback.onError(result);
                callback.onFinish();
            }
        });
    }

    /** A request body that reports the bytes written to callback.uploadProgress on the main thread. */
    protected static class ProgressBody<T> extends RequestBody {
        private final RequestBody body;
        private final Callback<T> callback;

        public ProgressBody(RequestBody body, Callback<T> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // This stub reports each time the whole percentage changes, so at most 101
                    // reports, for example 0, 1, ... 100 for a large upload; OkGo's progress body
                    // instead throttles its reports by time elapsed.
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    if (percent == lastPercent) return;
                    lastPercent = percent;
                    final Progress p = new Progress();
                    p.currentSize = written;
                    p.totalSize = total;
                    p.fraction = total > 0 ? (float) written / total : 1f;
                    OkGo.getInstance().runOnMain(new Runnable() {
                        public void run() {
                            callback.uploadProgress(p);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
