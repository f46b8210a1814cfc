// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): a GET; the params go in the query.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(Callback<T> progress) {
        return new okhttp3.Request.Builder().url(urlWithQuery()).get();
    }
}
