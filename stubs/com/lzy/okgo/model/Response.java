// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the converted body of one reply, or the
// error that ended the request.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final boolean fromCache;
    private final Throwable exception;

    public Response(T body, boolean fromCache, Throwable exception) {
        this.body = body;
        this.fromCache = fromCache;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** True for a body taken from the cache rather than from the server. */
    public boolean isFromCache() {
        return fromCache;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
