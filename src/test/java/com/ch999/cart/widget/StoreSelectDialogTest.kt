/*
 * Robolectric tests drive StoreSelectDialog against a MockWebServer whose queued JSON replies
 * stand in for the store and city endpoints. setUp starts the server and points HostConfig at it.
 * It then queues a store reply with one near and one all store, builds the dialog for city 530100,
 * records listener callbacks into picked, and waits until both rows are bound. Last, it consumes
 * that first request and checks its cityId. MockWebServer answers requests in queue order, so
 * every test queues its replies before the action that triggers the request.
 */
package com.ch999.cart.widget

import app.test.waitOnMainLooper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec.EXACTLY
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ch999.cart.R
import com.ch999.jiujibase.data.StoreBean
import config.HostConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StoreSelectDialogTest {
    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds city ids and StoreBeans together in callback order, so one assertion can check both
     * which callbacks fired and their sequence.
     */
    private val picked = ArrayList<Any>()
    private lateinit var dialog: StoreSelectDialog

    @Before
    fun setUp() {
        server.start()
        HostConfig.setHost(server.url("/").toString())
        answer("""{"nearStore":[{"id":1,"name":"近店"}],"allStore":[{"id":2,"name":"总店"}]}""")
        dialog = StoreSelectDialog(activity, 530100, "昆明")
        dialog.setListener(object : StoreSelectDialog.StoreSelectListener {
            override fun onCitySelected(cityId: Int) { picked.add(cityId) }
            override fun onStoreSelected(storeBean: StoreBean) { picked.add(storeBean) }
        })
        dialog.showStores()
        // The near store and the all store each become a row, so the list is ready once it reports
        // two items.
        waitOnMainLooper { dialog.storeList.adapter!!.itemCount == 2 }
        assertEquals("530100", server.takeRequest().requestUrl!!.queryParameter("cityId"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun answer(data: String) = server.enqueue(MockResponse().setBody("""{"code":0,"data":$data}"""))

    /**
     * A RecyclerView creates view holders only after measure and layout, so without these calls
     * findViewHolderForAdapterPosition returns null. OR-ing EXACTLY with a size builds a
     * MeasureSpec of exactly that many pixels: here 1000 by 2000.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(EXACTLY or 1000, EXACTLY or 2000)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun listsNearStoresFirstAndPicksOne() {
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
        // Near stores come first, so row 1 is the all-store entry 总店.
        dialog.storeList.clickRow(1)
        assertEquals("总店", (picked.single() as StoreBean).name)
        // Picking a store also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun searchAndCityPickerReloadStores() {
        answer("""{"allStore":[]}""")
        dialog.storeList.rootView.findViewById<EditText>(R.id.et_search).setText("近")
        // The count of 2 is the setUp load plus the reload caused by typing the keyword.
        waitOnMainLooper { server.requestCount == 2 }
        assertEquals("近", server.takeRequest().requestUrl!!.queryParameter("keyword"))

        // Two replies are queued in order: the province and city tree first, then the stores for
        // the city that will be picked.
        answer("""[{"code":53,"name":"云南","children":[{"code":530100,"name":"昆明"},{"code":530300,"name":"曲靖"}]}]""")
        answer("""{"allStore":[{"id":3,"name":"曲靖店"}]}""")
        dialog.cityView.performClick()
        waitOnMainLooper { dialog.cityContainer.visibility == View.VISIBLE }
        // Discards the city tree request, so the next takeRequest returns the store reload.
        server.takeRequest()
        ((dialog.cityContainer.getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView).clickRow(1)
        waitOnMainLooper { dialog.storeList.visibility == View.VISIBLE && dialog.storeList.adapter!!.itemCount == 1 }
        // Only the city callback fired. Reloading stores does not call onStoreSelected.
        assertEquals(listOf<Any>(530300), picked)
        assertEquals("曲靖", dialog.cityView.text.toString())
        assertEquals("530300", server.takeRequest().requestUrl!!.queryParameter("cityId"))
    }
}
