// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): the hooks of Request.execute, all called
// on the main thread. A callback also converts the reply body.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** A cached body (CacheMode.FIRST_CACHE_THEN_REQUEST), before the server's reply. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);
}
