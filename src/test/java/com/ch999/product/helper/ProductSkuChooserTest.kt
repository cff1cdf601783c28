/*
 * Drives ProductChosenDialogHelper in a real Activity using two spec rows, colour and capacity,
 * and four SKUs. Tests click tags inside the dialog's spec rows and then check the selected flags
 * on the shared beans, the selected ppid, the StatisticsTracker log line and the summary text.
 * When trade-in options are present, they take row 0 and shift the spec rows down by one. In
 * trade-in mode, a tag's stock and enabled state come from the SKU that combines it with the other
 * chosen values; otherwise they come from the tag's own SKU. The last test calls the dialog,
 * pop-link, booking-reminder and address callbacks directly.
 */
package com.ch999.product.helper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.data.ProductSpecEntity.SkuBean.ListBeanX
import com.google.gson.Gson
import config.HostConfig
import listener.InteractionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProductSkuChooserTest {
    private lateinit var activity: Activity
    private lateinit var helper: ProductChosenDialogHelper
    private val calls = mutableListOf<String>()
    /**
     * Each callback is recorded as a string, so the booking test can check both which callbacks
     * ran and their order.
     */
    private val listener = object : InteractionListener {
        override fun onChosenAction(code: Int) { calls += "action$code" }
        override fun onRemind() { calls += "remind" }
        override fun showTipsDialog(title: String, content: String, linkText: String, link: String, buttonText: String) {
            calls += "tips $link"
        }
    }
    // Colour: A (sku 101, in stock), B (sku 102, out of stock), C (sku 103, out of stock, 128G only).
    private val colours = listOf(
        ListBeanX(1, 11, 101, "A", selected = true), ListBeanX(1, 12, 102, "B"), ListBeanX(1, 13, 103, "C")
    )
    /**
     * Capacity 64G belongs to sku 101 and 128G to sku 104; 64G starts out selected, as A does
     * among the colours.
     */
    private val sizes = listOf(ListBeanX(2, 21, 101, "64G", selected = true), ListBeanX(2, 22, 104, "128G"))
    /**
     * Each SKU lists the value ids it combines followed by its stock. That gives 101 = A + 64G
     * with stock 5, 102 = B + 64G with 0, 103 = C + 128G with 0, and 104 = A + 128G with 3. No SKU
     * combines C with 64G.
     */
    private val skus = listOf(
        ProductSkusBean(101, listOf(11, 21), 5), ProductSkusBean(102, listOf(12, 21), 0),
        ProductSkusBean(103, listOf(13, 22), 0), ProductSkusBean(104, listOf(11, 22), 3)
    )
    private val spec = ProductSpecEntity(listOf(
        ProductSpecEntity.SkuBean(1, "颜色", colours), ProductSpecEntity.SkuBean(2, "容量", sizes)
    ))

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        helper = ProductChosenDialogHelper(activity).apply { interactionListener = listener }
    }

    /** Trade-in options: 0 trades in, 1 does not; [selected] is chosen. */
    private fun tradeIn(selected: Int) = Gson().fromJson(
        """{"tradeIn":{"tradeInOption":{"selectRecover":[{"label":"option0","value":true,"selected":${selected == 0}},""" +
            """{"label":"option1","value":false,"selected":${selected == 1}}]}}}""",
        DetailNoCacheEntity::class.java
    )

    /**
     * row() takes a spec row from llSpecs and returns its flow layout. tag() is one child of that
     * layout, item() is the clickable area inside the tag, and backOrder() is the visibility of
     * the tag's back-order mark.
     */
    private fun row(index: Int) = helper.chosenDialog.llSpecs.getChildAt(index).findViewById<ViewGroup>(R.id.afl)
    private fun tag(row: Int, i: Int): View = row(row).getChildAt(i)
    private fun item(row: Int, i: Int): View = tag(row, i).findViewById(R.id.itemLayout)
    private fun backOrder(row: Int, i: Int) = tag(row, i).findViewById<View>(R.id.backOrderTag).visibility

    @Test
    fun tappingAnotherValueSelectsItsSku() {
        helper.setData(null, spec, skus)
        helper.showChosenPanel(true)
        // This clicks colour B.
        item(0, 1).performClick()

        assertEquals(listOf(false, true, false), colours.map { it.selected })
        assertEquals(listOf(false, true), listOf(item(0, 0).isSelected, item(0, 1).isSelected))
        assertEquals("102", helper.selectedPpid)
        // The tracker logs the sku, the row and value names, and the out-of-stock flag, which is
        // true here because sku 102 has stock 0.
        assertEquals("changeSku 102 颜色-B {outOfStock=true}", ShadowLog.getLogsForTag("StatisticsTracker").single().msg)
        // The summary joins the selected value names of every row, here B and 64G.
        assertEquals("已选：B 64G", helper.chosenDialog.findViewById<TextView>(R.id.tvChoiceDsc).text.toString())
    }

    @Test
    fun tappingTheSelectedOrADisabledTagSendsNothingAndTheDisabledOneStaysGrey() {
        // C is disabled before setData, so the rows are built with C already disabled.
        colours[2].enable = false
        helper.setData(null, spec, skus)

        // Clicking the tag that is already selected and then a disabled tag changes nothing. No
        // log is written, and selectedPpid stays null because setData alone does not set it.
        item(0, 0).performClick()
        item(0, 2).performClick()

        assertTrue(ShadowLog.getLogsForTag("StatisticsTracker").isEmpty())
        assertEquals(null, helper.selectedPpid)
        assertEquals(listOf(true, false, false), colours.map { it.selected })
        // Picking B redraws the row, and the disabled C must still keep its grey title colour.
        item(0, 1).performClick()
        assertEquals(activity.getColor(R.color.gray_999999), tag(0, 2).findViewById<TextView>(R.id.tvItemTitle).currentTextColor)
    }

    @Test
    fun normalStockComesFromTheBeanTradeInStockFromTheChosenSpecs() {
        // Option 1, the non-trade-in option, is preselected, so the mode starts off and the colour
        // row sits at index 1.
        helper.setData(tradeIn(1), spec, skus)
        assertFalse(helper.isTradeInMode)
        // Row 0 holds the trade-in options; picking the trade-in one turns the mode on.
        tag(0, 0).performClick()
        assertTrue(helper.isTradeInMode)
        // C with 64G: no sku holds it, so it is disabled and shows no back-order mark.
        assertFalse(tag(1, 2).isEnabled)
        // B with the chosen 64G is sku 102, whose stock is 0, so B shows the back-order mark.
        assertEquals(View.GONE, backOrder(1, 2))
        assertEquals(View.VISIBLE, backOrder(1, 1))

        tag(0, 1).performClick()
        assertFalse(helper.isTradeInMode)
        // Outside trade-in, C is enabled and its own sku 103 is out of stock.
        assertTrue(tag(1, 2).isEnabled)
        // Outside trade-in, C's own sku 103 has stock 0, so C is enabled and marked as back-order.
        assertEquals(View.VISIBLE, backOrder(1, 2))

        // 128G tapped outside trade-in: back in trade-in, C with 128G is sku 103, out of stock.
        item(2, 1).performClick()
        // With 128G now chosen, trade-in pairs C with sku 103, so C is enabled but out of stock.
        tag(0, 0).performClick()
        assertTrue(tag(1, 2).isEnabled)
        assertEquals(View.VISIBLE, backOrder(1, 2))
    }

    @Test
    fun chosenDialogCallbacks() {
        val entity = Gson().fromJson("""{"popLink":"https://example.org/pop"}""", DetailNoCacheEntity::class.java)
        helper.setData(entity, spec, skus)
        helper.showChosenPanel(true)

        // The promotion dialog hides the chosen dialog while it is open. The chosen dialog only
        // comes back after the promotion dialog is dismissed and the looper runs the posted work.
        PromotionDialogHelper.showPromotionDialogByChosen(helper.chosenDialog, content = "满减")
        assertFalse(helper.chosenDialog.isShowing)
        helper.chosenDialog.promotionDialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(helper.chosenDialog.isShowing)

        helper.chosenDialog.findViewById<View>(R.id.tvClose).performClick()
        assertFalse(helper.chosenDialog.isShowing)

        // Passing false does nothing, and passing true loads popLink into the pop dialog's web
        // view.
        PopLinkCallback(helper).invoke(false)
        assertFalse(helper.popDialog.isShowing)
        PopLinkCallback(helper).invoke(true)
        assertEquals("https://example.org/pop", shadowOf(helper.popDialog.webView).lastLoadedUrl)

        val stock = DetailNoCacheEntity.CityStockBean()
        // The three calls map in order to the expected list. false triggers onChosenAction(2),
        // true without remind triggers onRemind, and true with remind set opens the tips dialog
        // linking to the booking page on the current host.
        RemindBookingCallback(stock, listener).invoke(false)
        RemindBookingCallback(stock, listener).invoke(true)
        RemindBookingCallback(Gson().fromJson("""{"remind":true}""", stock.javaClass), listener).invoke(true)
        assertEquals(listOf("action2", "remind", "tips ${HostConfig.getHost()}/member/mybooking"), calls)

        // Passing false starts no activity, while passing true starts one with isAddNewAddress set
        // to true.
        ReceiveAddressCallback(helper).invoke(false)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        ReceiveAddressCallback(helper).invoke(true)
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("isAddNewAddress", false))
    }
}
