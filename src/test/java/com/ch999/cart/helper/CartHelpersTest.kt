/*
 * Drives the confirm-order cart helpers against a real AppCompatActivity and an inflated
 * confirm-order page. CartConfirmViewHelper covers delivery mode, appointment times, the payment
 * list, title colour and the real-name tip. CartGovInfoHelper covers the subsidy price line, and
 * RealNameInvoiceInfo the real-name dialog that fills the commit order. Callbacks append to calls
 * so tests can check which fired and with what arguments. tearDown clears the saved skin so the
 * skin test does not affect the others.
 */
package com.ch999.cart.helper

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ch999.cart.R
import com.ch999.cart.databinding.ActivityCartConfirmOrder2Binding
import com.ch999.cart.databinding.LayoutCartConfirmDistributionExpressTimeBinding
import com.ch999.cart.model.CartArrivalData
import com.ch999.cart.model.CommitOrderEntity
import com.ch999.cart.model.StockStateTimeData
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean.ItemBeanX
import com.ch999.cart.model.StockStateTimeData.PayBean
import com.ch999.jiujibase.data.RealNameData
import com.ch999.jiujibase.data.ThemeSettingBean
import com.ch999.jiujibase.helper.JiujiPageConfigHelper
import com.ch999.jiujibase.model.AppThemeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CartHelpersTest {
    /**
     * The AppCompat theme is set before setup because an AppCompatActivity needs one to be
     * created.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
    private val page = ActivityCartConfirmOrder2Binding.inflate(activity.layoutInflater)
    private val calls = ArrayList<String>()

    @After
    fun tearDown() = JiujiPageConfigHelper.saveUserSkin(null)

    private fun RecyclerView.clickRow(position: Int) {
        // Exact 1000 by 2000 pixel specs plus layout make the list bind its rows; without them no
        // view holder exists to click.
        measure(EXACTLY or 1000, EXACTLY or 2000)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * True when the decor view's flags include the light status bar flag.
     */
    private fun lightStatusBar() = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

    @Test
    fun deliveryModesAppointTimesAndPayList() {
        val helper = CartConfirmViewHelper(activity, page)
        val delivery = LayoutCartConfirmDistributionExpressTimeBinding.inflate(activity.layoutInflater)
        // The slot callback records the now flag, day label and slot label; the pay callback
        // records "pay".
        helper.bindDeliveryOptions(delivery, { now, day, slot -> calls.add("$now ${day?.label} ${slot?.label}") },
            { _, _ -> }, { calls.add("pay") })
        // Express info with isShipImmediately false starts with the appointment option selected.
        with(helper) { delivery.bindExpressInfo(StockStateTimeData.ExpressBean(isShipImmediately = false), true) }
        assertEquals(View.VISIBLE, delivery.llDeliverAppointment.ivSelected.visibility)
        delivery.llDeliverNow.root.performClick()
        // Two clicks on deliver-now record one call, so reselecting the current mode does not fire
        // again; the click also deselects appointment.
        delivery.llDeliverNow.root.performClick()
        assertEquals(listOf("true null null"), calls)
        assertEquals(View.GONE, delivery.llDeliverAppointment.ivSelected.visibility)

        val days = arrayListOf(AppointToShopTimeBean("明天", listOf(ItemBeanX("9-12点"), ItemBeanX("14-18点"))))
        helper.showExpressAppointTimes(days)
        // Row 1 is the second slot, so the callback gets false, the day and that slot's label.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_appoint_time).clickRow(1)
        assertEquals("false 明天 14-18点", calls.last())

        val payList = RecyclerView(activity)
        // The first enabled entry, id 2, is preselected, skipping the disabled id 1; clicking row
        // 1 then selects id 3 and fires the pay callback.
        helper.setPayList(payList, listOf(PayBean(1, isEnable = false), PayBean(2, isEnable = true), PayBean(3, isEnable = true)))
        assertEquals(2, helper.selectedPayId)
        payList.clickRow(1)
        assertEquals(3, helper.selectedPayId)
        assertEquals("pay", calls.last())
        // With a single entry the list is hidden.
        helper.setPayList(payList, listOf(PayBean(4)))
        assertEquals(View.GONE, payList.visibility)
    }

    @Test
    fun titleTurnsWhiteOverSkinAndRealNameTipOpensLink() {
        // A skin with a background image makes the title start without the light status bar flag.
        JiujiPageConfigHelper.saveUserSkin(ThemeSettingBean.SkinBean(theme = AppThemeBean(backgroundImage = "file:///skin.png")))
        val helper = CartConfirmViewHelper(activity, page)
        assertEquals(false, lightStatusBar())
        // At full title background alpha, updateTitleColor switches the light status bar flag on.
        page.viewTitleBg.alpha = 1f
        helper.updateTitleColor()
        assertEquals(true, lightStatusBar())

        val realName = StockStateTimeData.RealNameInfoBean("下单需实名", "https://example.com/realname")
        helper.bindStockState(StockStateTimeData(expressFee = StockStateTimeData.ExpressFeeBean(realName)))
        assertEquals("下单需实名", page.tvRealNameTip.text.toString())
        // The tip shows the text with an end drawable, and tapping it opens the tip's link.
        assertNotNull(page.tvRealNameTip.compoundDrawablesRelative[2])
        page.tvRealNameTip.performClick()
        assertEquals(Uri.parse(realName.link), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun govInfoShowsSubsidyPriceLineOrLeavesPriceAlone() {
        val root = LinearLayout(activity)
        // bindGovInfo finds its views under root by these ids.
        val (price, offers, tips) = listOf(R.id.cart_total_price, R.id.cart_total_offers, R.id.tvGovTips)
            .map { id -> TextView(activity).also { it.id = id; root.addView(it) } }
        val gov = CartArrivalData.GovInfoBean(true, "国补", "99", "120", "")
        CartGovInfoHelper().bindGovInfo(root, CartArrivalData(CartArrivalData.DiscountDetailBean(gov)))
        // The second and third values fill the price and offers texts with a ¥ prefix, the offers
        // line stays hidden and the label fills the tips.
        assertEquals("¥99", price.text.toString())
        assertEquals("¥120  优惠减：¥", offers.text.toString())
        assertEquals(View.GONE, offers.visibility)
        assertEquals("国补", tips.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)

        price.text = "¥100"
        // Without gov info the price text is left as it was and the tips are hidden.
        CartGovInfoHelper().bindGovInfo(root, CartArrivalData())
        assertEquals("¥100", price.text.toString())
        assertEquals(View.GONE, tips.visibility)
    }

    @Test
    fun realNameDialogThenFillsTheOrder() {
        var confirmed: RealNameData? = null
        val info = RealNameInvoiceInfo(activity) { confirmed = it }
        val order = CommitOrderEntity(invoiceTitle = "old")
        // Before any stock state, filling leaves the existing invoice title alone and the real
        // name is reported empty.
        info.fillCommitOrder(order)
        assertEquals("old", order.invoiceTitle)
        assertTrue(info.isEmptyRealName)

        val coupon = StockStateTimeData.GovernmentCouponInfoBean(RealNameData(id = 7, realName = "张三"), "须实名")
        info.applyStockState(StockStateTimeData(governmentCouponInfo = coupon))
        // Fragment transactions commit asynchronously, so the main looper is idled before the
        // dialog is looked up by tag.
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("RealNameDialogFragment")!!
        val view = fragment.requireView()
        assertEquals("须实名", view.findViewById<TextView>(R.id.tv_real_name_tip).text.toString())
        // The dialog is prefilled with the coupon's tip and the name from its RealNameData.
        assertEquals("张三", view.findViewById<EditText>(R.id.et_real_name).text.toString())
        view.findViewById<EditText>(R.id.et_real_name_id_card).setText("530102")
        view.findViewById<View>(R.id.btn_real_name_confirm).performClick()
        // Idled again so the confirm callback and the dialog's removal complete.
        idle()

        assertEquals("530102", confirmed?.idCard)
        assertNull(activity.supportFragmentManager.findFragmentByTag("RealNameDialogFragment"))
        assertEquals("张三", info.invoiceText)
        info.fillCommitOrder(order)
        assertEquals("张三", order.invoiceTitle)
        assertEquals("530102", order.invoiceIdCard)
        // After confirmation the order takes the name, the entered ID card and id 7 from the
        // coupon's data.
        assertEquals(7, order.realNameId)
    }
}
