/*
 * Calls JiujiJavascriptHelper's page bridge methods directly on a WebView inside a Robolectric
 * activity and checks their effects. These are opened links, the share listener and an event on
 * the app's Otto bus; bad link input must start nothing.
 */
package ch999.app.UI.helper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JiujiJavascriptHelperTest {
    /**
     * Otto subscriber that records the action of every BusEvent posted while it is registered.
     */
    class EventRecorder {
        val actions = mutableListOf<Int>()

        @Subscribe
        fun on(event: BusEvent<*>) {
            actions += event.action
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity).also { activity.setContentView(it) }
    private val helper = JiujiJavascriptHelper(activity, webView)

    @Test
    fun bridgeCallsFromThePage() {
        helper.appOpenUrl("""{"url":"https://shop.test/p"}""")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.test/p", opened.dataString)

        var shared: String? = null
        helper.setListener(object : JiujiJavascriptHelper.JsResultListener {
            override fun onResult(json: String?) {
                shared = json
            }
        })
        helper.appShare("""{"title":"t"}""")
        // The listener is reached through the main looper, so its queue runs before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"title":"t"}""", shared)

        val recorder = EventRecorder()
        BusProvider.getInstance().register(recorder)
        helper.closeScanCartPage()
        // Unregistered before asserting, so the list holds only what was delivered during the
        // call.
        BusProvider.getInstance().unregister(recorder)
        assertEquals(listOf(10104), recorder.actions)
    }

    @Test
    fun openUrlIgnoresEmptyOrBadInput() {
        // Empty input, an empty url and non-JSON text must neither start an activity nor throw.
        helper.appOpenUrl("")
        helper.appOpenUrl("""{"url":""}""")
        helper.appOpenUrl("not json")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
