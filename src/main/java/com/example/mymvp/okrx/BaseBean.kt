package com.example.mymvp.okrx

/**
 * The envelope every reply shares, without its data.
 */
open class BaseBean {
    var code: Int = 0
    var msg: String? = null
}
