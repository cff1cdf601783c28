/*
 * get or post returns a Builder that collects url, tag and params, build turns them into a
 * RequestCall, and enqueue runs it on one shared OkHttp client. That client is created lazily once
 * and copies common headers from the JiujiHttp pipeline onto every request. Bodies are parsed on
 * OkHttp's thread with the callback's own parser, and results are then posted to the main thread.
 */
package com.scorpio.baselib.http

import android.os.Handler
import android.os.Looper
import com.ch999.jiujibase.util.ResultCallback
import jiujihttp.JiujiHttp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Lets callers use the OkHttpUtils name for this same class.
 */
typealias OkHttpUtils = HttpRequest

/** The older request stack: GET with params and a tag, answers delivered to a [ResultCallback]. */
open class HttpRequest {
    fun get() = Builder("GET")

    /** The params go in a form body. */
    fun post() = Builder("POST")

    class Builder internal constructor(private val method: String) {
        private var url = ""
        private var tag: Any? = null
        // Insertion order becomes query or form order; adding a key again replaces its value but
        // keeps its first position.
        private val params = LinkedHashMap<String, String>()

        fun url(url: String) = apply { this.url = url }

        fun tag(tag: Any?) = apply { this.tag = tag }

        // A null value is sent as an empty string.
        fun addParam(key: String, value: Any?) = apply { params[key] = value?.toString() ?: "" }

        fun build(): RequestCall {
            if (method == "POST") {
                val form = FormBody.Builder()
                params.forEach { (key, value) -> form.add(key, value) }
                return RequestCall(Request.Builder().url(url).post(form.build()).tag(tag).build())
            }
            // toHttpUrl throws IllegalArgumentException on a malformed url, including the empty
            // one left when url was never set.
            val httpUrl = url.toHttpUrl().newBuilder()
            params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value) }
            return RequestCall(Request.Builder().url(httpUrl.build()).method(method, null).tag(tag).build())
        }
    }

    class RequestCall internal constructor(private val request: Request) {
        /**
         * Same as enqueue; there is no blocking call.
         */
        fun <T> execute(callback: ResultCallback<T>) = enqueue(callback)

        /** Parses off the main thread; onSucc / onError run on the main thread. */
        fun <T> enqueue(callback: ResultCallback<T>) {
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network failures reach onError on the main thread with code 0.
                    mainHandler.post { callback.onError(call, e, 0) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status, a missing body and any parser exception are all captured
                    // here and end in onError; response.use closes the response on every path.
                    val result = runCatching {
                        response.use {
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                            callback.parser.parse(it.body!!.string(), callback.dataType)
                        }
                    }
                    mainHandler.post {
                        result.onSuccess {
                            @Suppress("UNCHECKED_CAST")
                            callback.onSucc(it.data as T, it.msg, it.userMsg, 0)
                        }.onFailure {
                            // A Throwable that is not an Exception is wrapped, so onError always
                            // receives an Exception; the code argument is 0 on both paths.
                            callback.onError(call, it as? Exception ?: Exception(it), 0)
                        }
                    }
                }
            })
        }
    }

    companion object {
        /** Puts on each request the common headers that JiujiHttp's configured interceptors give its own. */
        private val client by lazy {
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // A throwaway JiujiHttp request is built only so the configured interceptors can
                // fill its builder; its headers with null values are skipped, and header()
                // replaces any same-named header already on the request.
                val common = JiujiHttp.create<Any>(Any::class.java, request.method, request.url.toString()).builder
                JiujiHttp.config.interceptors.forEach { it.intercept(common) }
                val withHeaders = request.newBuilder()
                common.headers.forEach { (key, value) -> if (value != null) withHeaders.header(key, value.toString()) }
                chain.proceed(withHeaders.build())
            }.build()
        }
        /**
         * Created on first use; every callback is posted through it to the main looper.
         */
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
