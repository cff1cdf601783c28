/*
 * Tests JiujiPageConfigHelper, a singleton whose state carries from step to step within a test, so
 * the order of steps matters. Page images come from the page config list. A theme settings reply
 * sets a user skin, and the skin then overrides the cart page image, the tab colours and the tab
 * bar styles. A later reply with display false clears the skin and restores the page config image.
 * An Otto subscriber records the action of every posted BusEvent, so the test can count theme
 * loads. A second test checks the request sent by saveThemeType.
 */
package com.ch999.jiujibase.helper

import app.test.waitOnMainLooper
import com.ch999.jiujibase.data.ThemeSettingBean
import com.ch999.jiujibase.model.AppThemeBean
import com.ch999.jiujibase.request.JiujiCommonRepository
import com.ch999.lib.jiujihttp.callback.ResultCallback
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import config.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JiujiPageConfigHelperTest {
    private val server = MockWebServer()
    private val events = mutableListOf<Int>()
    private val subscriber = object {
        @Subscribe
        fun onEvent(event: BusEvent<*>) {
            events += event.action
        }
    }

    /**
     * Of the two themes, only type 2 is selected and carries a theme. Its textColor "bad" cannot
     * be parsed, so the normal colour is expected to fall back to 0xFF333333.
     */
    private val skins = """{"code":0,"data":{"display":true,"themeList":[{"type":1,"selected":false},
        {"type":2,"selected":true,"theme":{"backgroundImage":"http://img/bg.png","activeTextColor":"#0000FF",
        "textColor":"bad","startColor":"#FFFFFF","endColor":"#000000",
        "tabBar":{"list":[{"title":"home"}]},"file":{"tabBar":{"list":[{"title":"home"}]}}}}]}}"""

    @Before
    fun setUp() {
        server.start()
        HostConfig.setHost(server.url("/").toString())
        BusProvider.getInstance().register(subscriber)
    }

    @After
    fun tearDown() {
        BusProvider.getInstance().unregister(subscriber)
        server.shutdown()
    }

    @Test
    fun pageConfigsAndThemeSkin() {
        // Three entries are sent: one for another page, a cart entry with an empty image, and a
        // cart entry with a URL. The empty one must not become the cart image.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"subTitle":"other","image":"x"},{"subTitle":"cart","image":""},{"subTitle":"cart","image":"http://img/cart.png"}]}"""))
        JiujiPageConfigHelper.loadPageConfigs()
        waitOnMainLooper { JiujiPageConfigHelper.hasPageImage(PageKey.CART) }
        assertEquals("http://img/cart.png", JiujiPageConfigHelper.getPageImage(PageKey.CART))
        // Only the path prefix is checked, because query parameters follow the "?".
        assertTrue(server.takeRequest().path!!.startsWith("/pageContent/query/list/v1?"))

        server.enqueue(MockResponse().setBody(skins))
        JiujiPageConfigHelper.loadThemeSettings()
        // userSkin is set once the selected theme has been applied.
        waitOnMainLooper { JiujiPageConfigHelper.userSkin != null }
        assertTrue(JiujiPageConfigHelper.showThemeMenu)
        // Each theme load posts one event with action 11001.
        assertEquals(listOf(11001), events)
        // The skin's background wins over the page config on the cart page.
        assertEquals("http://img/bg.png", JiujiPageConfigHelper.getPageImage(PageKey.CART))
        assertTrue(JiujiPageConfigHelper.hasUserMainTabSkin)
        JiujiPageConfigHelper.fetchThemeColors(RuntimeEnvironment.getApplication()) { selected, normal ->
            assertEquals(0xFF0000FF.toInt(), selected)
            assertEquals(0xFF333333.toInt(), normal)
        }
        var styles: Triple<AppThemeBean.FileBean.TabBarBean?, AppThemeBean.TabBarBean?, Any?>? = null
        // The callback receives the file tab bar, the plain tab bar and the background, in that
        // order.
        JiujiPageConfigHelper.getTabBarStyles { lottie, tab, bg -> styles = Triple(lottie, tab, bg) }
        // The file tab bar wins over the plain one.
        assertEquals("home", styles!!.first!!.list!![0].title)
        assertNull(styles!!.second)
        // The background comes from the skin's backgroundImage.
        assertTrue(styles!!.third != null)

        // A hidden menu clears the skin.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"display":false}}"""))
        JiujiPageConfigHelper.loadThemeSettings()
        waitOnMainLooper { JiujiPageConfigHelper.userSkin == null }
        assertNull(JiujiPageConfigHelper.bgSkinImage)
        // The clearing load posts the same action again.
        assertEquals(listOf(11001, 11001), events)
        // The page config loaded at the start is still held, so the cart image returns to it once
        // the skin is gone.
        assertEquals("http://img/cart.png", JiujiPageConfigHelper.getPageImage(PageKey.CART))
    }

    @Test
    fun saveThemeTypePostsTheChoice() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        var done = false
        JiujiCommonRepository().saveThemeType(2, object : ResultCallback<Any>() {
            override fun onSuccess(result: Any) { done = true }
        })
        waitOnMainLooper { done }
        val request = server.takeRequest()
        assertEquals("/userTheme/save/v1", request.requestUrl!!.encodedPath)
        // The check accepts selectType=2 in either the query string or the body, so it passes with
        // either encoding.
        assertTrue(request.requestUrl.toString().contains("selectType=2") || request.body.readUtf8().contains("selectType=2"))
    }
}
