package ch999.app.UI.Request

import app.response.GenericResponseValidator
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.GenericResponse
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

@RunWith(RobolectricTestRunner::class)
class HttpCommonHeadersTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun interceptorPutsCommonHeadersOnEveryRequest() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":7}"""))
        HostConfig.setHost(server.url("/").toString())
        AppConfig.putString("City", "530100")
        AppConfig.putString("Authorization", "tok")
        AppConfig.putString("UUID", "ABC-D")
        AppConfig.putString("Cookie", "sid=1\nother=2; Domain=example.org")
        JiujiHttp.init(ClientConfig(interceptors = listOf(CommonRequestInterceptor(RuntimeEnvironment.getApplication()))))

        val result = runBlocking { JiujiHttp.request(Int::class.javaObjectType, HostConfig.getBaseUrl() + "a").awaitResult() }

        assertEquals(7, result.getOrThrow())
        val request = server.takeRequest()
        assertEquals("sid=1", request.getHeader("Cookie"))
        assertEquals("530100", request.getHeader("City"))
        assertEquals("tok", request.getHeader("Authorization"))
        assertEquals("tok", request.getHeader("token"))
        assertEquals("abc-d", request.getHeader("UUID"))
        assertTrue(request.getHeader("Platform")!!.startsWith("Android/"))
        assertTrue(request.getHeader("SVersion")!!.startsWith("Android/"))
        assertNull(request.getHeader("staff"))
        assertNull(request.getHeader("scanStoreId"))
    }

    @Test
    fun validatorsFailNonZeroCodeWithUserMsgThenMsgThenCode() {
        fun check(code: Int?, msg: String?, userMsg: String?) = listOf(JiujiCommonResponseValidator(), GenericResponseValidator())
            .map { v ->
                runCatching { v.validate(GenericResponse<Any>().also { it.code = code; it.msg = msg; it.userMsg = userMsg }) }
                    .exceptionOrNull()?.message
            }.distinct().single()
        assertNull(check(0, "m", "u"))
        assertNull(check(null, "m", "u"))
        assertEquals("u", check(1, "m", "u"))
        assertEquals("m", check(1, "m", ""))
        assertEquals("code = 500", check(500, null, ""))
    }
}
