/*
 * Turns a BaseRequest into a Retrofit call on one shared OkHttp client and returns the parsed
 * result three ways: blocking execute, main-thread callbacks through enqueue, and suspending
 * await. newCall builds each call: it chooses GET or POST, query or body, per-request timeouts and
 * a cache tag, and records the call under the request's tag so cancel can stop it. When a call
 * ends it is untracked, and parse checks the status, decodes the envelope and runs the validators.
 */
package com.ch999.lib.jiujihttp.executor.retrofit

import android.os.Handler
import android.os.Looper
import app.http.executor.RequestExecutor
import com.ch999.lib.jiujihttp.callback.CompletionCallback
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.method.HttpMethod
import com.ch999.lib.jiujihttp.request.BaseRequest
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends requests through Retrofit on the config's OkHttp client (its cache included), parses the
 * envelope, runs the config's validators, and hands back the data. Callbacks run on the main thread.
 */
class RetrofitRequestExecutor(private val config: ClientConfig) : RequestExecutor {

    /**
     * Both methods take a full URL and return the raw body, so parsing stays in this class; the
     * CachePolicy travels as an OkHttp request tag.
     */
    internal interface Service {
        @GET
        fun get(
            @Url url: String,
            @QueryMap params: Map<String, String>,
            @HeaderMap headers: Map<String, String>,
            @Tag cache: CachePolicy
        ): Call<ResponseBody>

        @POST
        fun post(
            @Url url: String,
            @QueryMap params: Map<String, String>,
            @HeaderMap headers: Map<String, String>,
            @Body body: RequestBody,
            @Tag cache: CachePolicy
        ): Call<ResponseBody>
    }

    /**
     * Always a non-null object, so every call carries the tag; a null seconds value leaves the
     * server's caching headers alone.
     */
    internal class CachePolicy(val seconds: Long?)

    private val client = OkHttpClient.Builder()
        .cache(config.cache)
        .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(config.writeTimeoutMillis, TimeUnit.MILLISECONDS)
        .addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val seconds = chain.request().tag(CachePolicy::class.java)?.seconds
            if (seconds == null) response
            else response.newBuilder().header("Cache-Control", "max-age=$seconds").removeHeader("Pragma").build()
        }
        .build()

    // Every request names its full URL, so this base is never used.
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .callbackExecutor { it.run() }.build()
    private val service = retrofit.create(Service::class.java)
    /**
     * Maps each tag to its live calls. The sets are concurrent because calls are added on the
     * caller's thread and removed on OkHttp's.
     */
    private val calls = ConcurrentHashMap<String, MutableSet<Call<ResponseBody>>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(request: BaseRequest, callback: CompletionCallback) {
        val call = newCall(request)
        // Blocking: runs on the calling thread, and any network, HTTP or parsing error reaches the
        // callback as its error instead of being thrown.
        val result = runCatching { parse<Any?>(request, call.execute()) }
        untrack(request, call)
        callback.onComplete(result.getOrNull(), result.exceptionOrNull())
    }

    override fun <T> enqueue(request: BaseRequest, callback: ResponseCallback<T>) {
        // Retrofit's callback executor here just runs the callback, so send reports on OkHttp's
        // thread; enqueue posts to the main looper itself, while await resumes from that thread.
        send<T>(request) { result -> mainHandler.post { result.fold(callback::onSuccess, callback::onError) } }
    }

    override suspend fun <T> await(request: BaseRequest): T = suspendCancellableCoroutine { cont ->
        val call = send<T>(request) { result -> result.fold(cont::resume, cont::resumeWithException) }
        // Cancelling the coroutine cancels the call; its onFailure then reports a
        // CancellationException.
        cont.invokeOnCancellation { call.cancel() }
    }

    override fun cancel(tag: String) {
        // The tag is removed first, so calls created later under the same tag start a fresh set
        // and are not cancelled.
        calls.remove(tag)?.forEach { it.cancel() }
    }

    private fun <T> send(request: BaseRequest, onResult: (Result<T>) -> Unit): Call<ResponseBody> {
        val call = newCall(request)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                untrack(request, call)
                onResult(runCatching { parse(request, response) })
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                untrack(request, call)
                // A cancelled call fails with CancellationException, which Kotlin coroutines treat
                // as cancellation rather than failure; the OkHttp error is kept as its cause.
                onResult(Result.failure(if (call.isCanceled) CancellationException("Canceled").apply { initCause(t) } else t))
            }
        })
        return call
    }

    private fun newCall(request: BaseRequest): Call<ResponseBody> {
        // Any positive per-request timeout needs a client copy; newBuilder keeps the cache and the
        // interceptor, and a new service is built on that copy. Zero or negative values keep the
        // config's timeouts.
        val api = if (request.connectTimeoutMillis > 0 || request.readTimeoutMillis > 0 || request.writeTimeoutMillis > 0) {
            val custom = client.newBuilder().apply {
                if (request.connectTimeoutMillis > 0) connectTimeout(request.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                if (request.readTimeoutMillis > 0) readTimeout(request.readTimeoutMillis, TimeUnit.MILLISECONDS)
                if (request.writeTimeoutMillis > 0) writeTimeout(request.writeTimeoutMillis, TimeUnit.MILLISECONDS)
            }.build()
            retrofit.newBuilder().client(custom).build().create(Service::class.java)
        } else service
        // Values become strings and null values are dropped; for example, page=2 and q=null send
        // only page=2.
        val params = request.params.strings()
        val headers = request.headers.strings()
        val cache = CachePolicy(request.cacheSeconds)
        // Any method other than GET, compared case-insensitively, is sent as POST.
        val call = if (request.method.equals(HttpMethod.GET_METHOD, true)) {
            api.get(request.url, params, headers, cache)
        } else {
            // With an explicit body, the params go in the query string. Otherwise they are encoded
            // into the form or multipart body and the query stays empty.
            val bodyInQuery = request.body != null
            api.post(request.url, if (bodyInQuery) params else emptyMap(), headers, requestBody(request, params), cache)
        }
        // Sets an overall deadline for the whole call, on top of the separate connect, read and
        // write timeouts.
        if (request.timeoutMillis > 0) call.timeout().timeout(request.timeoutMillis, TimeUnit.MILLISECONDS)
        request.tag?.let { calls.getOrPut(it) { ConcurrentHashMap.newKeySet() }.add(call) }
        return call
    }

    /** A body if given (JSON unless bytes or text), else a file with the params as a multipart form, else a form. */
    private fun requestBody(request: BaseRequest, params: Map<String, String>): RequestBody {
        val file = request.file
        return when (val body = request.body) {
            is RequestBody -> body
            is ByteArray -> body.toRequestBody("application/octet-stream".toMediaType())
            is String -> body.toRequestBody("text/plain; charset=utf-8".toMediaType())
            // The file part is always named file and sent as octet-stream, after the params as
            // text fields.
            null -> if (file != null) {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { (key, value) -> addFormDataPart(key, value) }
                    addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
                }.build()
            } else {
                FormBody.Builder().apply { params.forEach { (key, value) -> add(key, value) } }.build()
            }
            else -> gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(request: BaseRequest, response: Response<ResponseBody>): T {
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw JsonParseException("empty response")
        // A sink skips the envelope and the validators, and the stream is closed once the sink
        // returns.
        request.responseSink?.let { sink -> return body.byteStream().use { sink(it) } as T }
        // The envelope type is built at runtime: a responseType of User gives
        // GenericResponse<User>, so the converter fills data with the right class.
        val envelopeType = TypeToken.getParameterized(GenericResponse::class.java, request.responseType).type
        val envelope = request.responseBodyConverter.convert(body.string(), envelopeType) as? GenericResponse<*>
            ?: throw JsonParseException("empty response")
        // Any validator may throw, which turns a successful HTTP status into an error.
        config.validators.forEach { it.validate(envelope) }
        return (if (request.wholeResponse) envelope else envelope.data) as T
    }

    private fun untrack(request: BaseRequest, call: Call<ResponseBody>) {
        request.tag?.let { calls[it]?.remove(call) }
    }

    private fun Map<String, Any?>.strings(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }

    private companion object {
        val gson = Gson()
    }
}
