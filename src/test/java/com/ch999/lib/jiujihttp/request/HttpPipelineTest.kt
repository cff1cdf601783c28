package com.ch999.lib.jiujihttp.request

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.ch999.jiujibase.request.ErrorFilter
import com.ch999.lib.jiujihttp.callback.ResponseCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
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
import org.robolectric.Shadows.shadowOf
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

    private fun <T> onMain(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private class Recorder<T> : ResponseCallback<T> {
        var result: Result<T>? = null
        var onMainThread = false
        override fun onSuccess(result: T) = done(Result.success(result))
        override fun onError(e: Throwable) = done(Result.failure(e))
        private fun done(r: Result<T>) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            result = r
        }
    }

    @Test
    fun getAndPostAreSentAndParsedIntoTheGivenType() {
        answer("""{"code":0,"data":[{"name":"a"},{"name":"b"}]}""")
        answer("""{"code":0,"data":null}""")
        val items = Recorder<List<Item>>()
        JiujiHttp.getTyped<List<Item>>(server.url("/list").toString(), object : TypeToken<List<Item>>() {}.type)
            .param("moduleId", "m").enqueue(items)
        assertEquals(listOf(Item("a"), Item("b")), onMain { items.result }.getOrThrow())
        assertTrue(items.onMainThread)
        assertEquals("/list?moduleId=m", server.takeRequest().path)

        val posted = MutableLiveData<Result<Any>>()
        JiujiHttp.postRequest(Any::class.java, server.url("/post").toString())
            .header("xservicename", "h").bodyParam("noticeType", 2).enqueueTo(posted)
        assertTrue(onMain { posted.value }.isSuccess)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("h", request.getHeader("xservicename"))
        assertEquals("""{"noticeType":2}""", request.body.readUtf8())
    }

    @Test
    fun failuresReachTheResult() {
        answer("""{"code":5,"msg":"m","userMsg":"denied"}""")
        answer("not json")
        answer("oops", 500)
        fun await() = runBlocking { JiujiHttp.request(Item::class.java, server.url("/x").toString()).awaitResult() }
        assertEquals("denied", await().exceptionOrNull()!!.message)
        assertTrue(await().exceptionOrNull() is JsonSyntaxException)
        assertEquals(500, (await().exceptionOrNull() as HttpException).code())
    }

    @Test
    fun cancelByTagEndsTheRequestWithAnIgnoredError() {
        server.enqueue(MockResponse().setBody("""{"code":0}""").setHeadersDelay(5, TimeUnit.SECONDS))
        val recorder = Recorder<Item>()
        val request = JiujiHttp.request(Item::class.java, server.url("/slow").toString())
        request.builder.setTag("page")
        request.enqueue(recorder)
        server.takeRequest()
        config.executor.cancel("page")
        val error = onMain { recorder.result }.exceptionOrNull()
        assertTrue(ErrorFilter.isIgnored(error))
    }
}
