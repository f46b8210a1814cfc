// Stand-in for OkGo 3.x (com.lzy.okgo.interceptor.HttpLoggingInterceptor): an okhttp3 interceptor
// that logs each call to java.util.logging under its tag, as much as the print level asks for, at
// the colour level.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String s = type.toString().toLowerCase();
        return type.type().equals("text") || s.contains("json") || s.contains("xml") || s.contains("html")
                || s.contains("x-www-form-urlencoded");
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) log("\t" + headers.name(i) + ": " + headers.value(i));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean bodies = level == Level.BODY;

        log("--> " + request.method() + " " + request.url());
        RequestBody body = request.body();
        if (headers) {
            if (body != null && body.contentType() != null) log("\tContent-Type: " + body.contentType());
            logHeaders(request.headers());
        }
        if (bodies && body != null) {
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(UTF8));
            } else {
                log("\tbody: maybe [binary body], omitted");
            }
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        if (headers) logHeaders(response.headers());
        if (bodies && response.body() != null) {
            MediaType type = response.body().contentType();
            // This stub logs a reply body with no content type as text and shows only its first 1
            // MiB, read with peekBody; OkGo's interceptor logs no body without a type and reads a
            // text body whole, then rebuilds the response around it.
            if (type == null || isText(type)) log("\tbody:" + response.peekBody(1024 * 1024).string());
            else log("\tbody: maybe [binary body], omitted");
        }
        log("<-- END HTTP");
        return response;
    }
}
