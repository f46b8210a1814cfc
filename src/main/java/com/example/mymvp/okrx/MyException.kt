package com.example.mymvp.okrx

/**
 * A reply whose code is not JsonConvert.RIGHT_CODE: the server's code and its msg as the message.
 */
class MyException(val code: Int?, msg: String?) : Exception(msg)
