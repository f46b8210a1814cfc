package com.example.mymvp.okrx

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lzy.okgo.convert.Converter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Parses a reply of the shape {code, msg, data}. A code other than RIGHT_CODE becomes
 * MyException(code, msg); otherwise the whole body is returned as T. T is read from the generic
 * superclass, so callers make an anonymous subclass (object : JsonConvert<X>() {}); a plain
 * instance parses into plain maps and lists.
 */
open class JsonConvert<T> : Converter<T> {

    companion object {
        /** The code of a successful reply (MyApp sets it). */
        @JvmField
        var RIGHT_CODE = 0

        private val gson = Gson()
    }

    override fun convertResponse(response: okhttp3.Response?): T {
        val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
                ?: Any::class.java
        val text = response?.body()?.string() ?: throw MyException(null, "empty reply")
        val json = JsonParser().parse(text).asJsonObject
        val code = json.get("code").orNull()?.asInt
        if (code != RIGHT_CODE) {
            throw MyException(code, json.get("msg").orNull()?.asString)
        }
        return gson.fromJson(json, type)
    }

    private fun JsonElement?.orNull(): JsonElement? = if (this == null || isJsonNull) null else this
}
