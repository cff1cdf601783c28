/*
 * Tests HomeNoticeRepository's three calls against a MockWebServer. The popup load delivers a
 * Result into a LiveData, the popup confirm reports through a ResultCallback, and the price
 * protect notice is a POST with no callback. Each test points HostConfig at the server first.
 * Replies are queued just before each call, and takeRequest then checks the path, method, header
 * or body that the repository sent.
 */
package com.ch999.home.model

import app.test.waitOnMainLooper
import androidx.lifecycle.MutableLiveData
import com.ch999.home.model.bean.HomePopupWindow
import com.ch999.jiujibase.util.ResultCallback
import config.HostConfig
import okhttp3.Call
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeNoticeRepositoryTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = HostConfig.setHost(server.url("/").toString())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun popupWindowsLoadConfirmAndPriceProtectNotice() {
        val repository = HomeNoticeRepository()
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"id":5,"link":"https://m.example/a"}}"""))
        val liveData = MutableLiveData<Result<HomePopupWindow>>()
        // The true flag becomes the query isFirstIn=1, as the path check below shows.
        repository.loadPopupWindows(true, liveData)
        waitOnMainLooper { liveData.value != null }
        assertEquals(HomePopupWindow(5, "https://m.example/a"), liveData.value!!.getOrThrow())
        val load = server.takeRequest()
        assertEquals("/homepage/pop-up/windows?isFirstIn=1", load.path)

        server.enqueue(MockResponse().setBody("""{"code":0,"data":"ok","msg":"done"}"""))
        var confirmed: String? = null
        repository.confirmPopupWindow(RuntimeEnvironment.getApplication(), object : ResultCallback<String>(RuntimeEnvironment.getApplication()) {
            override fun onSucc(response: String, extra: String?, extraMsg: String?, id: Int) {
                // The reply's msg field arrives as extra, so a successful confirm gives "ok/done".
                confirmed = "$response/$extra"
            }
            override fun onError(call: Call, e: Exception, id: Int) {
                confirmed = "error"
            }
        })
        waitOnMainLooper { confirmed != null }
        assertEquals("ok/done", confirmed)
        assertEquals("/web/api/popWindow/indexConfirm", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // No callback comes back from this call, so the test waits on the server for up to 5
        // seconds instead of on the main looper.
        repository.postPriceProtectNotice(2)
        val notice = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", notice.method)
        assertEquals("huishou-9ji", notice.getHeader("xservicename"))
        // noticeType is sent in a JSON request body, not in the query.
        assertTrue(notice.body.readUtf8().contains("\"noticeType\":2"))
    }

    @Test
    fun failedPopupLoadReachesLiveDataAsFailure() {
        // A nonzero code is turned into a failed Result, and its exception message is taken from
        // userMsg.
        server.enqueue(MockResponse().setBody("""{"code":5,"userMsg":"closed"}"""))
        val liveData = MutableLiveData<Result<HomePopupWindow>>()
        HomeNoticeRepository().loadPopupWindows(false, liveData)
        waitOnMainLooper { liveData.value != null }
        assertEquals("closed", liveData.value!!.exceptionOrNull()!!.message)
        // Passing false gives isFirstIn=0.
        assertEquals("/homepage/pop-up/windows?isFirstIn=0", server.takeRequest().path)
    }
}
