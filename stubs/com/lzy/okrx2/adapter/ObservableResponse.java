// Stand-in for OkRx2 (com.lzy.okrx2.adapter.ObservableResponse), which no registry serves: makes a
// built OkGo request a cold Observable. Each subscription sends the request once, on the thread it
// subscribes on, and emits the converted Response (after the cached one, in FIRST_CACHE_THEN_REQUEST
// mode); a failed call, a reply that is not 2xx or a throw of the converter goes to onError.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) {
                try {
                    Converter<T> converter = request.getConverter();
                    Response<T> cached = request.cachedResponse(converter);
                    if (cached != null) emitter.onNext(cached);
                    final okhttp3.Call call = request.newCall(null);
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    Response<T> response = request.parseResponse(call.execute(), converter);
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(t);
                }
            }
        });
    }
}
