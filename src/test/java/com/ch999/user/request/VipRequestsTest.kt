/*
 * Runs two user-module requests against a local MockWebServer: each test queues one canned JSON
 * answer, makes the request, then checks the path the server received and the parsed result. setUp
 * points HostConfig at the server's root URL and initialises JiujiHttp with the common response
 * validator before any request is made, and tearDown shuts the server down after every test.
 */
package com.ch999.user.request

import app.test.waitOnMainLooper
import ch999.app.UI.Request.JiujiCommonResponseValidator
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.user.model.VipClubBean
import config.HostConfig
import jiujihttp.JiujiHttp
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VipRequestsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        HostConfig.setHost(server.url("/").toString())
        JiujiHttp.init(ClientConfig(validators = listOf(JiujiCommonResponseValidator())))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun vipClubComesParsedFromTheNewVersionEndpoint() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"advertisement":[{"imageSize":"750,300"}],"pointInfo":{"pointOverVO":{"isShow":true,"texts":["30"]}}}}"""))
        val context = RuntimeEnvironment.getApplication()
        var club: VipClubBean? = null
        VipRequests().fetchVipClub(context, object : ResultCallback<VipClubBean?>(context) {
            override fun onSucc(response: VipClubBean?, extra: String?, extraMsg: String?, id: Int) {
                club = response
            }

            // Any error fails the test with its exception, instead of leaving the test waiting for
            // a club that never comes.
            override fun onError(call: Call?, e: Exception?, id: Int) = throw AssertionError(e)
        })
        // takeRequest gives null when no request arrives within five seconds, so the !! fails the
        // test if nothing was sent.
        assertEquals("/vipClub/index/v5", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // The callback can run after fetchVipClub returns, so the asserts below wait until club is
        // set.
        waitOnMainLooper { club != null }
        assertEquals("750,300", club!!.advertisement!![0].imageSize)
        assertEquals(listOf("30"), club!!.pointInfo!!.pointOverVO!!.texts)
    }

    @Test
    fun recommendSwitchIsReadAsAnInteger() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":1}"""))
        val repository = PermissionsManagementRepository()
        // getOrThrow rethrows a failed Result, so the test shows its cause, and the data 1 must
        // come back as the Int 1.
        assertEquals(1, runBlocking { repository.getRecommend() }.getOrThrow())
        assertEquals("/recommend/getRecommend", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }
}
