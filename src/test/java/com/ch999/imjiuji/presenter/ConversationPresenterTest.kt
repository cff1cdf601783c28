/*
 * Tests ConversationPresenter's network loads against a MockWebServer and checks several
 * ImKitUtils helpers. Each view callback appends to events, so the list index matches call order.
 * run queues one reply, points HostConfig at the server, calls a fresh presenter, and waits until
 * exactly one more event arrives. Requests pile up on the server, so takeRequest returns them in
 * the order the runs made them.
 */
package com.ch999.imjiuji.presenter

import app.test.waitOnMainLooper
import cache.CacheUtils
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.torvinor.bauhinia.tools.ImKitUtils
import config.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userinfo.UserInfoManager

@RunWith(RobolectricTestRunner::class)
class ConversationPresenterTest {
    private val server = MockWebServer()
    /**
     * Holds conversation lists, IMUserInfo objects and "fail:" strings, each in the order its
     * callback fired.
     */
    private val events = mutableListOf<Any?>()

    @After
    fun tearDown() = server.shutdown()

    private val view = object : ConversationPresenter.ConversationView {
        override fun onConversationsLoaded(conversations: List<IMMyConversation>) { events.add(conversations) }
        override fun onConversationsFailed(errorMessage: String?) { events.add("fail:$errorMessage") }
        override fun onUserInfoLoaded(userInfo: IMUserInfo) { events.add(userInfo) }
        override fun onUserInfoFailed(errorMessage: String?) { events.add("fail:$errorMessage") }
    }

    private fun run(body: String, call: (ConversationPresenter) -> Unit) {
        server.enqueue(MockResponse().setBody(body))
        HostConfig.setHost(server.url("/").toString())
        // The size is recorded before the call, so the wait ends on the next callback whatever
        // earlier runs added.
        val count = events.size
        call(ConversationPresenter(RuntimeEnvironment.getApplication(), view))
        waitOnMainLooper { events.size != count }
    }

    @Test
    fun conversationsAndUserInfoLoaded() {
        run("""{"code":0,"data":[{"id":"c1","title":"Store"}]}""") { it.loadHistoryConversations() }
        assertEquals(listOf(IMMyConversation("c1", "Store")), events[0])
        run("""{"code":0,"data":{"userName":"u1","nickName":"Nick"}}""") { it.loadUserInfo("u1", "2") }
        assertEquals("Nick", (events[1] as IMUserInfo).nickName)
        // A successful user info load stores the same instance in UserInfoManager under its
        // userName.
        assertSame(events[1], UserInfoManager.getInstance().get("u1"))
        // The first takeRequest discards the conversation request, so the second returns the user
        // info request with its query parameters.
        assertEquals("/web/api/im/user/info?userName=u1&type=2", server.let { it.takeRequest(); it.takeRequest().path })
        run("""{"code":3,"msg":"denied"}""") { it.loadUserInfo("u2", "2") }
        assertEquals("fail:denied", events[2])
        // A failed load caches nothing for u2.
        assertNull(UserInfoManager.getInstance().get("u2"))
    }

    @Test
    fun imTextAndTimeUtils() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds. The result keeps only minutes and
        // seconds, zero-padded.
        assertEquals("02:05", ImKitUtils.secondToMinuteStr(3725))
        // Text that is not a number parses to 0.
        assertEquals(0L, ImKitUtils.parseToLong("12a"))
        assertEquals(2.5, ImKitUtils.parseToDouble("2.5"), 0.0)
        ImKitUtils.checkAndRemoveSendFail("c1")
        // Clearing an id when no map is stored does not create one.
        assertNull(CacheUtils.getMap("sendFailForConv"))
        CacheUtils.putMap("sendFailForConv", mapOf("c1" to "m", "c2" to "n"))
        ImKitUtils.checkAndRemoveSendFail("c1")
        // Only the entry for c1 is removed, and the rest of the map is kept.
        assertEquals(mapOf("c2" to "n"), CacheUtils.getMap("sendFailForConv"))
    }
}
