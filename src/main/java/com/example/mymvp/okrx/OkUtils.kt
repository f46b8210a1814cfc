package com.example.mymvp.okrx

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.lzy.okrx2.adapter.ObservableResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Builds a request from ready params, parsed by JsonConvert, as a cold Observable subscribed on io.
 */
object OkUtils {

    val GET = 0

    val POST = 1

    fun <T> createObservable(params: HttpParams, url: String, method: Int): Observable<Response<T>> {
        val request: Request<T, *> = if (method == POST) OkGo.post<T>(url) else OkGo.get<T>(url)
        request.params(params)
        request.converter(object : JsonConvert<T>() {})
        return request.adapt(ObservableResponse<T>()).subscribeOn(Schedulers.io())
    }
}
