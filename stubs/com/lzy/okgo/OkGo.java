// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo), which no registry serves: the entry point. The real
// HTTP work is done by the okhttp3.OkHttpClient the app hands to setOkHttpClient.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** Cached reply bodies by cache key; an entry is {bytes, content type, time stored}. */
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** How long a cached body stays valid in ms; -1 means for ever. */
    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    /** Runs r on the main thread: now when already there, else posted. */
    public void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else delivery.post(r);
    }

    public Object[] getCache(String key) {
        Object[] entry = cache.get(key);
        if (entry == null) return null;
        if (cacheTime >= 0 && System.currentTimeMillis() - (Long) entry[2] > cacheTime) {
            cache.remove(key);
            return null;
        }
        return entry;
    }

    public void putCache(String key, byte[] body, String contentType) {
        cache.put(key, new Object[]{body, contentType, System.currentTimeMillis()});
    }
}
