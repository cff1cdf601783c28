/*
 * Wraps a RequestBuilder in chainable setters that each change the builder and return this
 * request, then hands sending to the builder by callback, LiveData or suspension.
 */
package jiujihttp

import androidx.lifecycle.MutableLiveData
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.request.RequestBuilder

/** The short form of a [RequestBuilder]: params, headers and body params, then send. */
class JiujiRequest<T>(val builder: RequestBuilder<T>) {
    /**
     * Ordered map, so JSON fields keep their insertion order; bodyParam sets the whole map as the
     * body each time, and a repeated key replaces its value in place.
     */
    private val bodyParams = LinkedHashMap<String, Any?>()

    fun timeout(millis: Long) = apply { builder.setTimeoutMillis(millis) }

    fun param(key: String, value: Any?) = apply { builder.putParam(key, value) }

    fun addParam(key: String, value: Any?) = param(key, value)

    fun header(key: String, value: Any?) = apply { builder.putNullableExtra(key, value) }

    /** Body params go out together as one JSON object. */
    fun bodyParam(key: String, value: Any?) = apply {
        bodyParams[key] = value
        builder.setBody(bodyParams)
    }

    fun enqueue(callback: ResponseCallback<T>) = builder.enqueueGeneric(callback)

    fun send(callback: ResponseCallback<T>) = enqueue(callback)

    fun enqueueTo(liveData: MutableLiveData<Result<T>>) = builder.observeResult(liveData)

    suspend fun awaitResult(): Result<T> = builder.awaitResult()
}
