package com.example.mymvp.okrx

import android.content.Context
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Given to doOnSubscribe: when a request is subscribed it calls doBeforeHttp with the context it
 * was made with (for example to show a loading dialog).
 */
abstract class LoadingConsum(private val context: Context) : Consumer<Disposable> {

    abstract fun doBeforeHttp(context: Context)

    override fun accept(t: Disposable) {
        doBeforeHttp(context)
    }
}
