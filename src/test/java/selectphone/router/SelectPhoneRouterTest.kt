/*
 * Tests SelectPhoneRouter's shared state: reading route keys from a Bundle, holding a checked
 * route at the setting page until a store is saved and then replaying it, opening routes from
 * links, and refreshing a check time on touch. RouterUtil.router and routerExtra are read as the
 * record of the last route opened. setUp calls initRouter before every test.
 */
package selectphone.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import com.ch999.jiujibase.selectphone.util.RouterUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectPhoneRouterTest {

    @Before
    fun setUp() = SelectPhoneRouter.initRouter()

    @Test
    fun routeAndStoreGoThroughBundleAndConfig() {
        val bundle = Bundle().apply {
            putString("router", SelectPhoneRouter.ROUTER_MAIN)
            putString("routerExtra", "ppid=1")
        }
        // putDpId keeps the id under the plain key dpId, which getString reads back below.
        SelectPhoneRouter.putDpId(bundle, "12")
        SelectPhoneRouter.putStoresName(bundle, "North")
        assertTrue(SelectPhoneRouter.checkBundle(bundle))
        assertEquals("main", SelectPhoneRouter.readRouter(bundle))
        assertEquals("ppid=1", SelectPhoneRouter.readRouterExtra(bundle))
        assertEquals("12", bundle.getString("dpId"))
        // A bundle without a router key fails checkBundle.
        assertFalse(SelectPhoneRouter.checkBundle(Bundle()))

        // No store chosen yet: a checked route goes to the config page first.
        assertFalse(SelectPhoneRouter.hasConfig())
        SelectPhoneRouter.openRouter(bundle, true)
        assertEquals(SelectPhoneRouter.ROUTER_SELECT_PHONE_SETTING, RouterUtil.router)

        // Saving a store makes hasConfig true and sets the config type that is read back below.
        SelectPhoneRouter.saveStore("North", "12", SelectPhoneRouter.CONFIG_TYPE_SECOND_HAND_PHONE)
        assertTrue(SelectPhoneRouter.hasConfig())
        assertEquals(SelectPhoneRouter.CONFIG_TYPE_SECOND_HAND_PHONE, SelectPhoneRouter.getConfigType())
        // refreshRouter replays the route that was held back earlier, so RouterUtil now gets main
        // and its extra.
        SelectPhoneRouter.refreshRouter()
        assertEquals(SelectPhoneRouter.ROUTER_MAIN, RouterUtil.router)
        assertEquals("ppid=1", RouterUtil.routerExtra)
    }

    @Test
    fun linkWithRouterIsHandled() {
        val link = "https://m.example.test/phone?router=main&routerExtra=a"
        assertTrue(SelectPhoneRouter.canHandleUrl(link))
        // A link whose router is other is not handled.
        assertFalse(SelectPhoneRouter.canHandleUrl("https://m.example.test/phone?router=other"))
        // With a store saved, the link's route opens directly instead of going to the setting
        // page.
        SelectPhoneRouter.saveStore("North", "12", SelectPhoneRouter.CONFIG_TYPE_NEW_PHONE)
        SelectPhoneRouter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals("main", RouterUtil.router)
        assertEquals("a", RouterUtil.routerExtra)
    }

    @Test
    fun touchRefreshesCheckTime() {
        // Starting from 0, any value above it shows that a touch refreshed the time.
        SelectPhoneRouter.checkConfigTime = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An ACTION_MOVE leaves the time alone; only the ACTION_DOWN below refreshes it.
        SelectPhoneRouter.onActivityDispatchTouchEvent(activity, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
        assertEquals(0, SelectPhoneRouter.checkConfigTime)
        SelectPhoneRouter.onActivityDispatchTouchEvent(activity, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(SelectPhoneRouter.checkConfigTime > 0)
    }
}
