/*
 * Fluent request builder that is also the BaseRequest the executor reads: setters fill private
 * fields and the overridden getters expose them, with responseType and cacheSeconds worked out at
 * read time. Every send goes through prepare, which applies interceptors and cache headers once,
 * shows loading and picks an executor. Every send ends in finish, which hides loading and fires
 * the builder's stored callbacks before the caller's own. The same instance can be sent again.
 */
package com.ch999.lib.jiujihttp.request

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.http.executor.RequestExecutor
import com.ch999.lib.jiujihttp.callback.CompletionCallback
import com.ch999.lib.jiujihttp.callback.ErrorCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.callback.SuccessCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.GenericResponse
import converter.ResponseBodyConverter
import provider.TypeProvider
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type

/** Extras are request headers; the config's interceptors run once, when the request is first sent. */
class RequestImpl<T>(
    private val config: ClientConfig,
    private val type: Type,
    private var httpMethod: String
) : RequestBuilder<T> {
    private var requestUrl = ""
    private var requestTag: String? = null
    private val requestParams = LinkedHashMap<String, Any?>()
    private val requestHeaders = LinkedHashMap<String, Any?>()
    private var requestBody: Any? = null
    private var requestFile: File? = null
    private var timeout = 0L
    private var connectTimeout = 0L
    private var readTimeout = 0L
    private var writeTimeout = 0L
    /**
     * The setters keep these two flags mutually exclusive; when both are false, the server's
     * caching headers apply.
     */
    private var cacheEnabled = false
    private var cacheDisabled = false
    private var cacheTimeSeconds: Long? = null
    /**
     * When false, prepare sends Cache-Control: no-store, so the response is not written to the
     * cache.
     */
    private var writeCache = true
    private var whole = false
    private var converter = ResponseBodyConverter.GSON
    private var typeProvider: TypeProvider? = null
    private var executor: RequestExecutor? = null
    private var completionCallback: CompletionCallback? = null
    private var successCallback: SuccessCallback<T>? = null
    private var errorCallback: ErrorCallback? = null
    private var loadingLiveData: MutableLiveData<Boolean>? = null
    private var loadingDialog: Dialog? = null
    private var sink: ((InputStream) -> Any?)? = null
    /**
     * Set on the first prepare, so a resend neither runs the interceptors again nor re-applies the
     * cache headers.
     */
    private var intercepted = false

    override val url get() = requestUrl
    override val method get() = httpMethod
    /**
     * Read at send time, so a TypeProvider set after construction replaces the constructor's type.
     */
    override val responseType get() = typeProvider?.provideType() ?: type
    override val tag get() = requestTag
    override val params: Map<String, Any?> get() = requestParams
    override val headers: Map<String, Any?> get() = requestHeaders
    override val body get() = requestBody
    override val file get() = requestFile
    override val timeoutMillis get() = timeout
    override val connectTimeoutMillis get() = connectTimeout
    override val readTimeoutMillis get() = readTimeout
    override val writeTimeoutMillis get() = writeTimeout
    /**
     * Example: setCacheTimeSeconds(60) gives 60; setCacheEnabled alone gives null, which keeps the
     * server's headers; setCacheDisabled also gives null.
     */
    override val cacheSeconds get() = if (cacheEnabled) cacheTimeSeconds else null
    override val wholeResponse get() = whole
    override val responseBodyConverter get() = converter
    override val responseSink get() = sink

    private fun prepare(): RequestExecutor {
        if (!intercepted) {
            intercepted = true
            // Interceptors see the request as built so far and may change it. The cache flags are
            // read after them and only on this first send, so an active flag overwrites any
            // Cache-Control an interceptor set.
            config.interceptors.forEach { it.intercept(this) }
            if (cacheDisabled) requestHeaders["Cache-Control"] = "no-cache, no-store"
            else if (!writeCache) requestHeaders["Cache-Control"] = "no-store"
        }
        showLoading(true)
        // A per-request executor takes precedence over the config's shared one.
        return executor ?: config.executor
    }

    @Suppress("UNCHECKED_CAST")
    private fun finish(result: Any?, error: Throwable?) {
        showLoading(false)
        // Order is the builder's completion callback, then its success or error callback; the
        // caller's own callback runs after finish returns.
        completionCallback?.onComplete(result, error)
        if (error == null) successCallback?.onSuccess(result as T) else errorCallback?.onError(error)
    }

    private fun showLoading(loading: Boolean) {
        // postValue works from any thread, while the dialog is always shown or dismissed on the
        // main looper.
        loadingLiveData?.postValue(loading)
        loadingDialog?.let { dialog ->
            mainHandler.post { if (loading) dialog.show() else dialog.dismiss() }
        }
    }

    override fun enqueue(successCallback: SuccessCallback<T>, errorCallback: ErrorCallback) {
        enqueueGeneric(object : ResponseCallback<T> {
            override fun onSuccess(result: T) = successCallback.onSuccess(result)
            override fun onError(e: Throwable) = errorCallback.onError(e)
        })
    }

    /**
     * finish runs before the caller's callback, so loading is hidden and the builder's callbacks
     * have fired first.
     */
    override fun <T> enqueueGeneric(callback: ResponseCallback<T>) {
        prepare().enqueue(this, object : ResponseCallback<T> {
            override fun onSuccess(result: T) {
                finish(result, null)
                callback.onSuccess(result)
            }

            override fun onError(e: Throwable) {
                finish(null, e)
                callback.onError(e)
            }
        })
    }

    override fun <R : GenericResponse<T>> enqueueTyped(callback: ResponseCallback<R>) {
        // Makes parse return the whole envelope instead of its data; the flag stays set for any
        // later send of this builder.
        whole = true
        enqueueGeneric(callback)
    }

    override fun observeLiveData(liveData: MutableLiveData<T>) {
        enqueueGeneric(object : ResponseCallback<T> {
            override fun onSuccess(result: T) = liveData.postValue(result)
            // Errors are not posted to the LiveData; they reach only the callback set by
            // setErrorCallback, through finish.
            override fun onError(e: Throwable) {}
        })
    }

    override fun observeResult(liveData: MutableLiveData<Result<T>>) {
        enqueueGeneric(object : ResponseCallback<T> {
            override fun onSuccess(result: T) = liveData.postValue(Result.success(result))
            override fun onError(e: Throwable) = liveData.postValue(Result.failure(e))
        })
    }

    @Deprecated("use await instead", replaceWith = ReplaceWith("await"))
    override suspend fun waitResponse(successCallback: SuccessCallback<T>?): T = await(successCallback)

    @Deprecated("use awaitSuccess instead", replaceWith = ReplaceWith("awaitSuccess"))
    override suspend fun waitSuccess(successCallback: SuccessCallback<T>?): Result<T> = awaitSuccess(successCallback)

    @Deprecated("use awaitResult instead", replaceWith = ReplaceWith("awaitResult"))
    override suspend fun waitResult(successCallback: SuccessCallback<T>?, errorCallback: ErrorCallback?): Result<T> =
        awaitResult(successCallback, errorCallback)

    override suspend fun await(successCallback: SuccessCallback<T>?): T {
        val requestExecutor = prepare()
        // Any failure, cancellation included, passes through finish so loading is hidden, and is
        // then rethrown.
        val result = try {
            requestExecutor.await<T>(this)
        } catch (e: Throwable) {
            finish(null, e)
            throw e
        }
        finish(result, null)
        successCallback?.onSuccess(result)
        return result
    }

    /**
     * Failures are caught and returned as Result.failure after errorCallback sees them; by then
     * the builder's own error callback has already run in finish.
     */
    override suspend fun awaitResult(successCallback: SuccessCallback<T>?, errorCallback: ErrorCallback?): Result<T> =
        runCatching { await(successCallback) }.onFailure { errorCallback?.onError(it) }

    override suspend fun awaitSuccess(successCallback: SuccessCallback<T>?): Result<T> =
        awaitResult(successCallback, null)

    /** Runs on the calling thread. */
    @Suppress("UNCHECKED_CAST")
    override fun execute(callback: ResponseCallback<T>) {
        // The executor blocks this thread until the call ends; finish and then the callback also
        // run here.
        prepare().execute(this) { result, error ->
            finish(result, error)
            if (error == null) callback.onSuccess(result as T) else callback.onError(error)
        }
    }

    override fun setErrorCallback(errorCallback: ErrorCallback) = apply { this.errorCallback = errorCallback }

    override fun url(url: String) = apply { requestUrl = url }

    override fun setTag(tag: String) = apply { requestTag = tag }

    override fun setTimeoutMillis(timeoutMillis: Long) = apply { timeout = timeoutMillis }

    override fun setConnectTimeoutMillis(connectTimeoutMillis: Long) = apply { connectTimeout = connectTimeoutMillis }

    override fun setReadTimeoutMillis(readTimeoutMillis: Long) = apply { readTimeout = readTimeoutMillis }

    override fun setWriteTimeoutMillis(writeTimeoutMillis: Long) = apply { writeTimeout = writeTimeoutMillis }

    override fun setMethod(method: String) = apply { httpMethod = method }

    override fun addParams(vararg params: Pair<String?, Any?>) = apply {
        // Pairs with a null key are skipped; a null value is stored and later dropped when the
        // params become strings.
        params.forEach { (key, value) -> if (key != null) requestParams[key] = value }
    }

    override fun setParams(params: Map<String, Any?>?) = apply {
        // Replaces rather than merges; passing null leaves the params empty.
        requestParams.clear()
        params?.let { requestParams.putAll(it) }
    }

    override fun putParam(key: String, value: Any?) = apply { requestParams[key] = value }

    override fun setHeaders(headers: Map<String, Any?>?) = apply {
        requestHeaders.clear()
        headers?.let { requestHeaders.putAll(it) }
    }

    override fun setBody(body: Any?) = apply { requestBody = body }

    override fun setResponseBodyConverter(responseBodyConverter: ResponseBodyConverter) =
        apply { converter = responseBodyConverter }

    override fun setFile(file: File) = apply { requestFile = file }

    /**
     * Stores the completion callback that finish calls first, with the result and the error;
     * unlike the other setters, it returns nothing.
     */
    override fun setInterceptor(callback: CompletionCallback) {
        completionCallback = callback
    }

    override fun setCacheEnabled() = apply {
        cacheEnabled = true
        cacheDisabled = false
    }

    /**
     * Also enables caching: setCacheTimeSeconds(300) makes the executor rewrite the response to
     * max-age=300.
     */
    override fun setCacheTimeSeconds(maxCacheTimeSeconds: Long) = apply {
        cacheTimeSeconds = maxCacheTimeSeconds
        setCacheEnabled()
    }

    /**
     * Clears the enabled flag, so cacheSeconds becomes null, and prepare adds Cache-Control:
     * no-cache, no-store.
     */
    override fun setCacheDisabled() = apply {
        cacheDisabled = true
        cacheEnabled = false
    }

    override fun setTypeProvider(typeProvider: TypeProvider) = apply { this.typeProvider = typeProvider }

    override fun setRequestExecutor(requestExecutor: RequestExecutor) = apply { executor = requestExecutor }

    override fun setWriteCache(writeCache: Boolean) = apply { this.writeCache = writeCache }

    override fun setSuccessCallback(successCallback: SuccessCallback<T>) = apply { this.successCallback = successCallback }

    override fun setLoadingLiveData(loadingLiveData: MutableLiveData<Boolean>?) = apply { this.loadingLiveData = loadingLiveData }

    override fun setLoadingDialog(loadingDialog: Dialog?) = apply { this.loadingDialog = loadingDialog }

    /**
     * Extras share the headers map, so a later setHeaders call wipes them.
     */
    override fun setExtra(key: String, value: Any) = apply { requestHeaders[key] = value }

    override fun putNullableExtra(key: String, value: Any?) = apply {
        // A null value removes the header, for example to undo an earlier setExtra.
        if (value == null) requestHeaders.remove(key) else requestHeaders[key] = value
    }

    /** Sends the content at [uri] as the body. */
    override fun fromUri(context: Context, uri: Uri) = apply {
        // Reads the whole content into memory, and the executor then sends the ByteArray as
        // application/octet-stream. If no stream opens, the body becomes null.
        requestBody = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    }

    /** Saves the response body at [uri]; the uri is the result. */
    override fun toUri(context: Context, uri: Uri) = apply {
        // The sink runs on the executor's thread with the raw response stream.
        sink = { input ->
            context.contentResolver.openOutputStream(uri)?.use { input.copyTo(it) }
            uri
        }
    }

    override fun setOption(key: String?, value: Any?) = apply { if (key != null) putNullableExtra(key, value) }

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
