/*
 * Tests the scan-to-login confirmation screen against a mock server. open queues the background
 * response with the given buttons and starts the activity with the scanned link as the router
 * extra. It then checks that the background request was sent and waits until the explanation text
 * is shown. An Otto bus subscriber records the action of every event posted during a test. The
 * tests cover confirming and closing the success dialog, blocking a second confirm while one is in
 * flight, and the layout when there is only one button.
 */
package com.ch999.user.authorization

import app.test.waitOnMainLooper
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ch999.commonUI.CommonDialog
import com.ch999.user.R
import com.github.mzule.activityrouter.router.a0_2
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import config.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AuthorizationLoginActivityTest {
    private val server = MockWebServer()
    private val events = mutableListOf<Int>()
    private val subscriber = object {
        @Subscribe
        fun onEvent(event: BusEvent<*>) {
            events.add(event.action)
        }
    }

    @Before
    fun setUp() {
        HostConfig.setHost(server.url("/").toString())
        BusProvider.getInstance().register(subscriber)
    }

    @After
    fun tearDown() {
        BusProvider.getInstance().unregister(subscriber)
        server.shutdown()
    }

    private fun open(buttons: String): AuthorizationLoginActivity {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"headContent":"登录网页版","explain":"请确认","btns":[$buttons]}}"""))
        // The uuid and t query parameters of the scanned link become the body of the later confirm
        // request.
        val intent = Intent().putExtra(a0_2.a, "https://m.shop.example/account/pc-login?uuid=u1&t=9")
        val activity = Robolectric.buildActivity(AuthorizationLoginActivity::class.java, intent).setup().get()
        // takeRequest returns null after its 5 second timeout, and the !! then fails the test.
        assertEquals("/user/scanLogin/background/v1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        waitOnMainLooper { activity.findViewById<TextView>(R.id.tv_explain).text == "请确认" }
        return activity
    }

    private fun AuthorizationLoginActivity.button(id: Int) = findViewById<TextView>(id)

    @Test
    fun loginWithScannedParamsThenConfirmPostsEventAndCloses() {
        val activity = open("""{"text":"确认登录"},{"text":"取消"}""")
        assertEquals("登录网页版", activity.button(R.id.tv_delivery_speed).text)
        assertEquals("取消", activity.button(R.id.btn_user_cancel_login).text)
        server.enqueue(MockResponse().setBody("""{"code":0,"data":"ok"}"""))
        activity.button(R.id.btn_user_login).performClick()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user/scanLogin/confirm/v1", request.path)
        // The body is form-encoded, and it is compared as a set so the parameter order does not
        // matter.
        assertEquals(setOf("uuid=u1", "t=9"), request.body.readUtf8().split("&").toSet())

        waitOnMainLooper { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The success dialog ignores the back button, so the activity stays open until the
        // dialog's button is clicked.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(android.R.id.button1).performClick()
        // The dialog's positive button posts exactly one bus event with action 10112 and then
        // finishes the activity.
        assertEquals(listOf(10112), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondLoginIsBlockedWhileOneIsInFlightAndFailureAllowsRetry() {
        val login = open("""{"text":"确认登录"},{"text":"取消"}""").button(R.id.btn_user_login)
        // The confirm request fails with code 5. The second click comes while the first request is
        // still in flight and must send nothing.
        server.enqueue(MockResponse().setBody("""{"code":5,"userMsg":"二维码已过期"}"""))
        login.performClick()
        login.performClick()
        server.takeRequest(5, TimeUnit.SECONDS)!!
        waitOnMainLooper { !ShadowDialog.getLatestDialog().isShowing }
        // The count of two is the background request plus a single confirm, and waiting for the
        // dialog to close ensures the failed request has finished.
        assertEquals(2, server.requestCount)
        server.enqueue(MockResponse().setBody("""{"code":0,"data":"ok"}"""))
        // After a failure, the button is expected to send a new confirm request.
        login.performClick()
        assertEquals("/user/scanLogin/confirm/v1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        waitOnMainLooper { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
    }

    @Test
    fun oneButtonHidesCancelAndCancelCloses() {
        val activity = open("""{"text":"确认登录"}""")
        assertEquals("确认登录", activity.button(R.id.btn_user_login).text)
        val cancel = activity.button(R.id.btn_user_cancel_login)
        // With only one button, cancel is hidden. Clicking it directly still finishes the
        // activity.
        assertEquals(View.GONE, cancel.visibility)
        cancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
