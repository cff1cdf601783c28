/*
 * Settings shared by every request built from this config. Interceptors adjust each request before
 * it is sent, validators check every parsed envelope, and an optional OkHttp cache may be
 * supplied. Connect, read and write timeouts each default to 15000 ms. The executor is built
 * lazily from executorFactory on first use, so the factory receives the finished config;
 * requestFactory creates the builders.
 */
package com.ch999.lib.jiujihttp.config

import app.http.executor.DefaultExecutorFactory
import app.http.executor.ExecutorFactory
import app.http.executor.RequestExecutor
import com.ch999.lib.jiujihttp.request.RequestFactory
import com.ch999.lib.jiujihttp.request.RequestFactoryImpl
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator
import interceptor.RequestInterceptor
import okhttp3.Cache

class ClientConfig @JvmOverloads constructor(
    val interceptors: List<RequestInterceptor> = emptyList(),
    val validators: List<ResponseValidator<BaseGenericResponse<*>>> = emptyList(),
    val cache: Cache? = null,
    val executorFactory: ExecutorFactory = DefaultExecutorFactory(),
    val requestFactory: RequestFactory = RequestFactoryImpl(),
    val connectTimeoutMillis: Long = 15_000L,
    val readTimeoutMillis: Long = 15_000L,
    val writeTimeoutMillis: Long = 15_000L
) {
    /** One executor per config, so that its client, cache and tags are shared by all requests. */
    val executor: RequestExecutor by lazy { executorFactory.create(this) }
}
