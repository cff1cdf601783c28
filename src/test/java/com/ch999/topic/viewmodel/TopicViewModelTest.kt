/*
 * Tests how TopicViewModel turns the store-location response into the value of its shop-info
 * LiveData. load queues one response, points HostConfig at the mock server, creates a fresh model,
 * calls loadShopLocation and waits on the main looper until the LiveData holds a value. A bean
 * with data counts as a success. A null bean and a non-zero code each become a failure with its
 * own fixed message.
 */
package com.ch999.topic.viewmodel

import app.test.waitOnMainLooper
import config.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicViewModelTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun load(body: String): TopicViewModel {
        server.enqueue(MockResponse().setBody(body))
        // The host is set before the model is created, so the model's request goes to this server.
        HostConfig.setHost(server.url("/").toString())
        val model = TopicViewModel()
        model.loadShopLocation("12", "1000")
        waitOnMainLooper { model.getShopInfoResult().value != null }
        return model
    }

    @Test
    fun storeLocationReachesLiveData() {
        val result = load("""{"code":0,"data":{"storeId":"12","lng":102.7,"lat":25.0}}""").getShopInfoResult().value!!
        assertTrue(result.isSucc)
        assertEquals(102.7, result.data!!.lng, 0.0)
        // The two loadShopLocation arguments become the storeId and xtenant query parameters.
        assertEquals("/web/api/store/location/v1?storeId=12&xtenant=1000", server.takeRequest().path)
    }

    @Test
    fun nullBeanAndErrorsAreFailures() {
        val empty = load("""{"code":0,"data":null}""").getShopInfoResult().value!!
        // A response with code 0 but null data still counts as a failure, and its message differs
        // from the one for a non-zero code.
        assertFalse(empty.isSucc)
        assertEquals("没有查询到门店位置信息", empty.msg)
        val error = load("""{"code":1,"msg":"x"}""").getShopInfoResult().value!!
        // The server's own msg "x" is not passed on; the error result carries the model's fixed
        // message.
        assertEquals("获取门店位置信息失败", error.msg)
    }
}
