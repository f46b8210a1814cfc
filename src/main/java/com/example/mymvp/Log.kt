package com.example.mymvp

import android.util.Log

/**
 * Writes msg to the Android log under tag.
 */
fun log(tag: String, msg: String) {
    Log.e(tag, msg)
}

/**
 * Writes msg to the Android log under tag, prefixed with the class of obj (the screen that logs).
 */
fun log(obj: Any, tag: String, msg: String) {
    Log.e(tag, obj.javaClass.simpleName + ": " + msg)
}
