/*
 * Runs requests from both HTTP stacks against a local MockWebServer and reads the headers
 * CommonRequestInterceptor adds from AppConfig values. It checks that an upload sends the token it
 * is given, and that JiujiCommonResponseValidator and GenericResponseValidator judge response
 * codes alike. Answers are served in the order requests reach the server.
 */
package ch999.app.UI.Request

import app.test.waitOnMainLooper
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.response.GenericResponseValidator
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.data.DiyBasketData
import com.ch999.jiujibase.request.JiujiCommonRepository
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.GenericResponse
import com.ch999.upload.library.FileUploader
import com.ch999.upload.library.UploadTokenBean
import config.AppConfig
import config.HostConfig
import jiujihttp.JiujiHttp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonRequestInterceptorTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun interceptorPutsCommonHeadersOnEveryRequest() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":7}"""))
        // Points the base URL at the mock server so every relative request lands there.
        HostConfig.setHost(server.url("/").toString())
        AppConfig.putString("City", "530100")
        AppConfig.putString("Authorization", "tok")
        AppConfig.putString("UUID", "ABC-D")
        // Two lines are stored; only the first, "sid=1", is expected in the Cookie header.
        AppConfig.putString("Cookie", "sid=1\nother=2; Domain=example.org")
        JiujiHttp.init(ClientConfig(interceptors = listOf(CommonRequestInterceptor(RuntimeEnvironment.getApplication()))))

        val result = runBlocking { JiujiHttp.request(Int::class.javaObjectType, HostConfig.getBaseUrl() + "a").awaitResult() }

        assertEquals(7, result.getOrThrow())
        val request = server.takeRequest()
        assertEquals("sid=1", request.getHeader("Cookie"))
        assertEquals("530100", request.getHeader("City"))
        assertEquals("tok", request.getHeader("Authorization"))
        // Authorization's value is expected under token as well.
        assertEquals("tok", request.getHeader("token"))
        // The stored UUID is expected lowercased: "ABC-D" becomes "abc-d".
        assertEquals("abc-d", request.getHeader("UUID"))
        assertEquals("Android/1.0.0", request.getHeader("Platform"))
        assertEquals("Android/1.0.0", request.getHeader("SVersion"))
        assertNull(request.getHeader("staff"))
        assertNull(request.getHeader("scanStoreId"))

        // The older stack (basket count) carries the same headers; an upload sends its own token.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"count":3}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"pic":"https://img.test/p.png"}}"""))
        val app = RuntimeEnvironment.getApplication()
        val basket = MutableLiveData<BaseObserverData<DiyBasketData>>()
        JiujiCommonRepository().loadBasketCount(app, basket)
        // Taken before the upload starts, so the basket call gets the count answer and the upload
        // gets the pic answer; takeRequest returns null on timeout, and !! then fails.
        val legacy = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Each header must match the first request's, null for null.
        listOf("Cookie", "City", "Authorization", "token", "UUID", "Platform", "SVersion")
            .forEach { assertEquals(request.getHeader(it), legacy.getHeader(it)) }
        var uploaded: Map<String, String>? = null
        val file = File(app.cacheDir, "p.png").apply { writeText("png") }
        // The upload carries its own token "TK-given", not the Authorization value.
        JiujiCommonRepository().uploadFiles(app, linkedMapOf("pic" to Uri.fromFile(file)),
            UploadTokenBean("TK-given", server.url("/up").toString()), object : FileUploader.UploadCallback {
                override fun onSuccess(urls: Map<String, String>) { uploaded = urls }
                override fun onFail(msg: String?) = throw AssertionError(msg)
            })
        val upload = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        // This is the multipart token part: 8 is the byte length of "TK-given".
        assertTrue(upload.contains("name=\"token\"\r\nContent-Length: 8\r\n\r\nTK-given"))
        assertTrue(upload.contains("png"))
        // Idles the main looper until the basket LiveData and the upload callback both have
        // results, failing after five seconds.
        waitOnMainLooper { uploaded != null && basket.value != null }
        assertEquals(3, basket.value!!.data!!.count)
        assertEquals("https://img.test/p.png", uploaded!!["pic"])
    }

    @Test
    fun validatorsFailNonZeroCodeWithUserMsgThenMsgThenCode() {
        // Runs both validators on the same response and keeps each thrown message or null;
        // distinct().single() fails unless the two agree.
        fun check(code: Int?, msg: String?, userMsg: String?) = listOf(JiujiCommonResponseValidator(), GenericResponseValidator())
            .map { v ->
                runCatching { v.validate(GenericResponse<Any>().also { it.code = code; it.msg = msg; it.userMsg = userMsg }) }
                    .exceptionOrNull()?.message
            }.distinct().single()
        assertNull(check(0, "m", "u"))
        // A null code passes like 0.
        assertNull(check(null, "m", "u"))
        assertEquals("u", check(1, "m", "u"))
        // An empty userMsg falls back to msg.
        assertEquals("m", check(1, "m", ""))
        // With no messages, the text is "code = " plus the code.
        assertEquals("code = 500", check(500, null, ""))
    }
}
