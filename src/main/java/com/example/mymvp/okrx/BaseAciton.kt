package com.example.mymvp.okrx

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.model.Response
import io.reactivex.Observer
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

/**
 * The observer of a request. onNext gives httpSuccess, or acheSuccess for a reply taken from the
 * cache; onError gives httpFailed.
 *
 * Requests are subscribed on a background scheduler and never switched back, while every handler
 * touches views. So this is the one place where every result reaches the main thread: onNext and
 * onError hand the result over to it and wait there until the handler is done, so a throw of the
 * handler comes back to the caller of onNext/onError and the later onComplete follows it.
 */
interface BaseAciton<T> : Observer<T> {

    fun httpSuccess(t: T)

    fun acheSuccess(t: T)

    fun httpFailed(e: Throwable)

    override fun onNext(t: T) {
        onMainThread {
            if (t is Response<*> && t.isFromCache) acheSuccess(t) else httpSuccess(t)
        }
    }

    override fun onError(e: Throwable) {
        onMainThread { httpFailed(e) }
    }
}

/**
 * Runs block on the main thread and waits for it. When the waiting thread is interrupted (the
 * subscription was disposed) a block that has not started yet is dropped.
 */
private fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
        return
    }
    val task = FutureTask<Unit> { block() }
    Handler(Looper.getMainLooper()).post(task)
    try {
        task.get()
    } catch (e: ExecutionException) {
        throw e.cause ?: e
    } catch (e: InterruptedException) {
        task.cancel(false)
        Thread.currentThread().interrupt()
    }
}
