/*
 * Checks that the search-list and waterfall hint-tag helpers fetch their tags from the server and
 * attach them to rows by ppid. A MockWebServer points HostConfig at itself and records every
 * request path. Paths containing getLogisticsInfo get a timeliness label for ppid 2, and every
 * other path gets a main-image mark for ppid 7, both wrapped in a code 0 envelope. Each test binds
 * a list of rows to a do-nothing adapter and waits on the main looper until the helper has filled
 * the rows in.
 */
package com.ch999.product.helper

import app.test.waitOnMainLooper
import com.blankj.utilcode.util.Utils
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity
import com.ch999.product.data.ProductWaterFallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import config.HostConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductHintTagTest {
    private val server = MockWebServer()
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // The dispatcher runs on MockWebServer's own threads, so additions to paths are
                // serialised.
                synchronized(paths) { paths += path }
                val data = if ("getLogisticsInfo" in path) """{"timelinessLabels":[{"ppid":"2","hintTag":{"text":"次日达"}}]}"""
                else """[{"ppid":"7","mainImageMarkBO":{"text":"特价"},"areaPrice":"99"}]"""
                return MockResponse().setBody("""{"code":0,"data":$data}""")
            }
        }
        server.start()
        // url("/") gives a host with a trailing slash, so the helpers' request paths resolve
        // against this server.
        HostConfig.setHost(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The adapter binds nothing. The helpers only need it as the list they refresh once the tags
     * arrive.
     */
    private fun <T> adapter(rows: MutableList<T>) = object : BaseQuickAdapter<T, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
        override fun convert(holder: BaseViewHolder, item: T) {}
    }

    @Test
    fun searchRowsGetTheirLogisticsLabelsByPpid() {
        // The row with a null ppid is left out of the query, which lists only 1 and 2. Row 0 gets
        // no label because the response only carries ppid 2.
        val rows = mutableListOf(PorductListEntity("1"), PorductListEntity(null), PorductListEntity("2"))
        SearchListHintTagHelper.bindHintTags(rows, adapter(rows))
        waitOnMainLooper { rows[2].loadedHintTags != null }

        assertEquals("次日达", rows[2].loadedHintTags!!.single().text)
        assertNull(rows[0].loadedHintTags)
        // One request for all rows; the search list asks for no main image marks.
        assertEquals(1, paths.size)
        // %2C is the URL-encoded comma, so the ppids go out as a single comma-separated parameter.
        assertEquals(true, paths[0].contains("ppids=1%2C2"))
    }

    @Test
    fun waterfallRowsTakeTheirMainImageMark() {
        val rows = mutableListOf(ProductWaterFallBean("7"), ProductWaterFallBean("8"))
        WaterFallHintTagHelper.bindHintTags(rows, adapter(rows))
        // The waterfall helper is expected to send two requests. The test waits for both so that
        // row 1 is checked only after every response has been applied.
        waitOnMainLooper { rows[0].mainImageMark != null && paths.size == 2 }

        assertEquals("特价", rows[0].mainImageMark!!.mainImageMarkBO!!.text)
        assertEquals("99", rows[0].mainImageMark!!.mainImageMarkBO!!.areaPrice)
        // ppid 8 is not in the mark response, so its row keeps a null mark.
        assertNull(rows[1].mainImageMark)
    }
}
