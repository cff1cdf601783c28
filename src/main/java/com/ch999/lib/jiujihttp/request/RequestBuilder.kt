/*
 * Declares a fluent builder for one HTTP request whose response is typed T. Its configuration
 * methods return the builder, so calls can be chained. Results can be delivered in several styles:
 * callbacks through enqueue or execute, LiveData through observeLiveData or observeResult, or
 * suspend functions that return T or a Result of T.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.http.executor.RequestExecutor
import provider.TypeProvider
import com.ch999.lib.jiujihttp.callback.CompletionCallback
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.callback.SuccessCallback
import com.ch999.lib.jiujihttp.response.GenericResponse
import java.io.File
import converter.ResponseBodyConverter

interface RequestBuilder<T> : BaseRequest {

    /**
     * Takes separate success and error callbacks. It returns Unit, so unlike the setters it cannot
     * be chained further.
     */
    fun enqueue(successCallback: SuccessCallback<T>, errorCallback: ErrorCallback)

    /**
     * Declares its own type parameter T, which shadows the builder's T. The callback's type is
     * therefore chosen at the call site, not tied to the builder.
     */
    fun <T> enqueueGeneric(callback: ResponseCallback<T>)

    /**
     * R must be a GenericResponse wrapping the builder's T, so the callback receives the whole
     * wrapper rather than only the payload.
     */
    fun <R : GenericResponse<T>> enqueueTyped(callback: ResponseCallback<R>)

    /**
     * The LiveData holds plain T, so only successful values fit its type. observeResult is the
     * variant whose LiveData can also carry failures as Result.
     */
    fun observeLiveData(liveData: MutableLiveData<T>)

    /**
     * The three wait methods are deprecated at warning level, so callers still compile. Each names
     * its await counterpart as the replacement, with the same parameters.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "use await instead", replaceWith = ReplaceWith("await"))
    suspend fun waitResponse(successCallback: SuccessCallback<T>? = null): T

    @Deprecated(level = DeprecationLevel.WARNING, message = "use awaitSuccess instead", replaceWith = ReplaceWith("awaitSuccess"))
    suspend fun waitSuccess(successCallback: SuccessCallback<T>? = null): Result<T>

    @Deprecated(level = DeprecationLevel.WARNING, message = "use awaitResult instead", replaceWith = ReplaceWith("awaitResult"))
    suspend fun waitResult(successCallback: SuccessCallback<T>? = null, errorCallback: ErrorCallback? = null): Result<T>

    fun observeResult(liveData: MutableLiveData<Result<T>>)

    fun setErrorCallback(errorCallback: ErrorCallback): RequestBuilder<T>

    fun url(url: String): RequestBuilder<T>

    fun setTag(tag: String): RequestBuilder<T>

    fun setTimeoutMillis(timeoutMillis: Long): RequestBuilder<T>

    fun setConnectTimeoutMillis(connectTimeoutMillis: Long): RequestBuilder<T>

    fun setReadTimeoutMillis(readTimeoutMillis: Long): RequestBuilder<T>

    fun setWriteTimeoutMillis(writeTimeoutMillis: Long): RequestBuilder<T>

    fun setMethod(method: String): RequestBuilder<T>

    /**
     * Both the key and the value of each Pair are nullable here, whereas putParam requires a
     * non-null key.
     */
    fun addParams(vararg params: Pair<String?, Any?>): RequestBuilder<T>

    fun setParams(params: Map<String, Any?>?): RequestBuilder<T>

    fun putParam(key: String, value: Any?): RequestBuilder<T>

    fun setHeaders(headers: Map<String, Any?>?): RequestBuilder<T>

    fun setBody(body: Any?): RequestBuilder<T>

    fun setResponseBodyConverter(responseBodyConverter: ResponseBodyConverter): RequestBuilder<T>

    fun setFile(file: File): RequestBuilder<T>

    /**
     * Returns Unit rather than the builder, so it cannot sit in the middle of a chain.
     */
    fun setInterceptor(callback: CompletionCallback)

    fun setCacheEnabled(): RequestBuilder<T>

    /**
     * Takes seconds, whereas the timeout setters take milliseconds.
     */
    fun setCacheTimeSeconds(maxCacheTimeSeconds: Long): RequestBuilder<T>

    fun setCacheDisabled(): RequestBuilder<T>

    fun setTypeProvider(typeProvider: TypeProvider): RequestBuilder<T>

    fun setRequestExecutor(requestExecutor: RequestExecutor): RequestBuilder<T>

    fun setWriteCache(writeCache: Boolean): RequestBuilder<T>

    fun setSuccessCallback(successCallback: SuccessCallback<T>): RequestBuilder<T>

    fun setLoadingLiveData(loadingLiveData: MutableLiveData<Boolean>?): RequestBuilder<T>

    fun setLoadingDialog(loadingDialog: Dialog?): RequestBuilder<T>

    /**
     * Takes one ResponseCallback of T and returns Unit, so, like enqueue, it cannot be chained.
     */
    fun execute(callback: ResponseCallback<T>)

    /**
     * The value must be non-null; putNullableExtra is the variant that accepts null.
     */
    fun setExtra(key: String, value: Any): RequestBuilder<T>

    fun putNullableExtra(key: String, value: Any?): RequestBuilder<T>

    fun fromUri(context: Context, uri: Uri): RequestBuilder<T>

    fun toUri(context: Context, uri: Uri): RequestBuilder<T>

    /**
     * Unlike setExtra, both the key and the value may be null.
     */
    fun setOption(key: String?, value: Any?): RequestBuilder<T>

    /**
     * waits for the response to be available and returns it
     */
    suspend fun await(successCallback: SuccessCallback<T>? = null): T

    /**
     * waits for the response to be available and returns the result, the result can be a success or failure
     * @param successCallback the success callback
     * @param errorCallback the error callback
     */
    suspend fun awaitResult(successCallback: SuccessCallback<T>? = null, errorCallback: ErrorCallback? = null): Result<T>

    /**
     * waits for the response to be available and returns the result, the result can be a success or failure
     * @param successCallback the success callback
     */
    suspend fun awaitSuccess(successCallback: SuccessCallback<T>? = null): Result<T>
}
