package com.scorpio.baselib.http

import android.os.Looper
import com.ch999.jiujibase.util.ListResultCallback
import okhttp3.Call
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpLegacyStackTest {
    data class Item(val name: String = "")

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun load(): Any {
        var answer: Any? = null
        HttpRequest().get().url(server.url("/w").toString()).addParam("page", 1)
            .tag(RuntimeEnvironment.getApplication()).build()
            .enqueue(object : ListResultCallback<Item>(RuntimeEnvironment.getApplication()) {
                override fun onSucc(response: List<Item>, extra: String?, extraMsg: String?, id: Int) {
                    answer = response
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    answer = e.message
                }
            })
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            answer?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun dataIsTypedByTheCallbackAndFailuresCarryTheServersMessage() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"name":"a"}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":3,"msg":"not logged in"}"""))
        assertEquals(listOf(Item("a")), load())
        assertEquals("/w?page=1", server.takeRequest().path)
        assertEquals("not logged in", load())
    }
}
