/*
 * Tests the JiujiHttp request pipeline set up with the common response validator. awaitResult
 * returns a body that cannot be parsed as a JsonSyntaxException, and an HTTP error status as an
 * HttpException. Cancelling a tag ends a pending enqueued request with an error that ErrorFilter
 * counts as ignored. setUp initialises JiujiHttp with the shared config, so the test can reach its
 * executor to cancel.
 */
package com.ch999.lib.jiujihttp.request

import app.test.waitOnMainLooper
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.ch999.jiujibase.request.ErrorFilter
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.google.gson.JsonSyntaxException
import jiujihttp.JiujiHttp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpPipelineTest {
    data class Item(val name: String = "")

    private val server = MockWebServer()
    private val config = ClientConfig(validators = listOf(JiujiCommonResponseValidator()))

    @Before
    fun setUp() = JiujiHttp.init(config)

    @After
    fun tearDown() = server.shutdown()

    private fun answer(body: String, status: Int = 200) = server.enqueue(MockResponse().setResponseCode(status).setBody(body))

    /**
     * Waits on the main looper until read returns non-null, then returns that value.
     */
    private fun <T> onMain(read: () -> T?): T {
        var value: T? = null
        waitOnMainLooper { read().also { value = it } != null }
        return value!!
    }

    /**
     * Stores whichever callback fires as a Result, so one field captures either success or
     * failure.
     */
    private class Recorder<T> : ResponseCallback<T> {
        var result: Result<T>? = null
        override fun onSuccess(result: T) = done(Result.success(result))
        override fun onError(e: Throwable) = done(Result.failure(e))
        private fun done(r: Result<T>) {
            result = r
        }
    }

    @Test
    fun failuresReachTheResult() {
        // Replies are queued in call order: the first request gets text that is not JSON, and the
        // second gets status 500.
        answer("not json")
        answer("oops", 500)
        fun await() = runBlocking { JiujiHttp.request(Item::class.java, server.url("/x").toString()).awaitResult() }
        assertTrue(await().exceptionOrNull() is JsonSyntaxException)
        assertEquals(500, (await().exceptionOrNull() as HttpException).code())
    }

    @Test
    fun cancelByTagEndsTheRequestWithAnIgnoredError() {
        // Delaying the headers by 5 seconds keeps the request pending, so the cancel arrives
        // before any response.
        server.enqueue(MockResponse().setBody("""{"code":0}""").setHeadersDelay(5, TimeUnit.SECONDS))
        val recorder = Recorder<Item>()
        val request = JiujiHttp.request(Item::class.java, server.url("/slow").toString())
        request.builder.setTag("page")
        request.enqueue(recorder)
        // Blocks until the request reaches the server, so the cancel hits a call that has already
        // been sent.
        server.takeRequest()
        config.executor.cancel("page")
        // The error is delivered through the main looper, so the test waits there.
        val error = onMain { recorder.result }.exceptionOrNull()
        assertTrue(ErrorFilter.isIgnored(error))
    }
}
