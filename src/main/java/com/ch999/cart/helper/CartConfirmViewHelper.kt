/*
 * Fills and styles the order-confirmation screen: the payment list, the title bar over an optional
 * skin image, the real-name tip, the delivery rows (ship now or book a time) and the
 * appointment-time dialogs. The host calls bindDeliveryOptions to store its callbacks, then
 * bindStockState and bindExpressInfo with fresh data. The stored StockStateTimeData feeds the
 * real-name link and notUseHalfPriceIds. The isDeliverNow flag is shared by the click handler,
 * updateDeliveryMode and bindExpressInfo, and the lazily built dialogs and adapter call the stored
 * callbacks when the user acts.
 */
package com.ch999.cart.helper

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.cart.R
import com.ch999.cart.adapter.CartConfirmPaymentAdapter
import com.ch999.cart.databinding.ActivityCartConfirmOrder2Binding
import com.ch999.cart.databinding.ItemCartConfirmDistributionExpressTimeBinding
import com.ch999.cart.databinding.LayoutCartConfirmDistributionBinding
import com.ch999.cart.databinding.LayoutCartConfirmDistributionExpressTimeBinding
import com.ch999.cart.model.StockStateTimeData
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean.ItemBeanX
import com.ch999.cart.view.dialog.CartConfirmAppointTimeDialog
import com.ch999.commonUI.dpToPx
import com.ch999.jiujibase.helper.JiujiPageConfigHelper
import com.ch999.jiujibase.util.JiujiTextUtils
import com.ch999.jiujibase.util.isStatusBarHidden
import com.ch999.lib.common.extension.dp
import com.ch999.lib.common.extension.getColorRes
import com.ch999.lib.common.extension.openLink
import com.ch999.lib.common.extension.setTextOrHide
import com.ch999.util.FullScreenUtils
import app.image.ImageLoaderHelper
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class CartConfirmViewHelper(
    private val context: AppCompatActivity,
    private val binding: ActivityCartConfirmOrder2Binding
) {
    private var selectExpressTimeDialog: CartConfirmAppointTimeDialog? = null
    /**
     * Called with true and two nulls when the user goes back to immediate delivery, and with false
     * plus the picked day and slot from the express dialog.
     */
    private var expressSelectCallback: ((Boolean, AppointToShopTimeBean?, ItemBeanX?) -> Unit)? = null
    private var selectStoreTimeDialog: CartConfirmAppointTimeDialog? = null
    /**
     * Set only by bindStockState and read later by the real-name link and notUseHalfPriceIds, so
     * both see nothing until that call.
     */
    private var stockStateTimeData: StockStateTimeData? = null
    private var storeTimeSelectCallback: ((AppointToShopTimeBean, ItemBeanX) -> Unit)? = null

    /**
     * The lambda reads selectPaymentCallback at click time, so the callback can be set after the
     * adapter is built.
     */
    private val paymentAdapter by lazy {
        CartConfirmPaymentAdapter {
            selectPaymentCallback?.invoke()
        }
    }
    private var selectPaymentCallback: (() -> Unit)? = null
    private val colorWhite = context.getColorRes(R.color.es_w)
    private val colorBlack = context.getColorRes(R.color.font_dark)
    /**
     * Starts as black, so updateTitleColor changes nothing until the wanted color first becomes
     * white.
     */
    private var titleColor = colorBlack
    var needUpdateOnResume = false
    /**
     * Starts as true and changes only in updateDeliveryMode; the ship-now click handler and
     * bindExpressInfo read it.
     */
    private var isDeliverNow = true

    init {
        binding.tvRealNameTip.setOnClickListener { openRealNameLink() }
        // The skin setup runs only for a non-empty skin image URL, and only then is the title
        // color checked here.
        JiujiPageConfigHelper.bgSkinImage?.takeIf { it.isNotEmpty() }?.let { bgSkinImage ->
            with(ImageLoaderHelper) {
                binding.ivTop.loadUrl(bgSkinImage, R.mipmap.bg_top_order_confirm)
            }
            // Push the content below the skin image once its height is known
            binding.ivTop.doOnLayout {
                (binding.layoutContent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    binding.ivTop.measuredHeight
            }
            updateTitleColor()
        }
    }

    /**
     * Marks a delivery row as picked (selected background, check icon, red text) or not (plain
     * background, dark text). The end arrow is set only when showRightArrow is true, so for other
     * rows it is left as it was.
     */
    private fun applyExpressItemStyle(
        view: ItemCartConfirmDistributionExpressTimeBinding,
        selected: Boolean,
        showRightArrow: Boolean
    ) {
        val arrowIcon: Int
        val textColor: Int
        if (selected) {
            arrowIcon = R.mipmap.ic_arrow_right_red
            view.root.setBackgroundResource(R.drawable.bg_cart_confirm_appointment_selected)
            view.ivSelected.visibility = View.VISIBLE
            textColor = ContextCompat.getColor(view.root.context, R.color.es_red1)
        } else {
            arrowIcon = R.mipmap.ic_order_arrow_right_black
            view.root.setBackgroundResource(R.drawable.bg_cart_confirm_appointment_unselected)
            view.ivSelected.visibility = View.GONE
            textColor = ContextCompat.getColor(view.root.context, R.color.font_dark)
        }
        view.tvTitle.setTextColor(textColor)
        view.tvTime.setTextColor(textColor)
        if (showRightArrow) {
            view.tvTime.setEndIconSized(arrowIcon, 7.dp, 14.dp)
        }
    }

    private fun openRealNameLink() {
        context.openLink(stockStateTimeData?.expressFee?.realNameInfo?.link)
    }

    /**
     * The adapter and layout manager are attached only while the RecyclerView has none, so later
     * calls just swap the data.
     */
    fun setPayList(recyclerView: RecyclerView, list: List<StockStateTimeData.PayBean>) {
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = paymentAdapter
        }

        // A null isEnable counts as disabled. If no enabled entry is marked selected, the first
        // one is flagged on the bean itself. For example, with entries [enabled, disabled,
        // enabled] and none selected, the first entry becomes selected.
        val payList = list.filter { it.isEnable ?: false }
        if (payList.firstOrNull { it.isSelected == true } == null) {
            payList.firstOrNull()?.isSelected = true
        }
        paymentAdapter.setList(payList)
        recyclerView.isVisible = payList.isNotEmpty()
    }

    /**
     * Uses white when a skin image is present and the title background is still under half opaque,
     * for example alpha 0.3 over the image. Otherwise it uses black.
     */
    fun updateTitleColor() {
        val newColor =
            if (JiujiPageConfigHelper.hasBgSkinImage && binding.viewTitleBg.alpha < 0.5f) colorWhite else colorBlack
        // The early return means the full-screen and status-bar setup and the back icon change
        // only when the color actually flips.
        if (newColor == titleColor) return

        titleColor = newColor
        binding.titleBar.setMainTitleColor(newColor)
        if (newColor == colorWhite) {
            FullScreenUtils.setFullScreenDefault(context, null, false)
            binding.titleBar.setBackIcon(R.mipmap.icon_back_white)
        } else {
            FullScreenUtils.setFullScreenDefault(context, null, !context.isStatusBarHidden())
            binding.titleBar.setBackIcon(R.mipmap.icon_back_black)
        }
    }

    /**
     * Gives 47.3% of the screen height, rounded; a 2000 px tall screen gives 946.
     */
    val commonDialogHeight: Int
        get() = (context.resources.displayMetrics.heightPixels * 0.473f).roundToInt()

    val notUseHalfPriceIds: String
        get() {
            // Joins the basket ids of products whose preferential info has isUsed exactly false,
            // for example "12,34". Products with no preferential info are left out, and the result
            // is "" when there is no data or no match.
            return stockStateTimeData?.product?.flatMap { it.product }
                ?.filter { it.preferentialInformation?.isUsed == false }
                ?.joinToString(",") { it.basketId.toString() } ?: ""
        }

    val selectedPayId: Int
        get() = paymentAdapter.getSelectedPayId()

    fun bindDeliveryOptions(
        binding: LayoutCartConfirmDistributionExpressTimeBinding,
        onExpressSelect: (Boolean, AppointToShopTimeBean?, ItemBeanX?) -> Unit,
        onStoreTimeSelect: (AppointToShopTimeBean, ItemBeanX) -> Unit,
        onSelectPayment: (() -> Unit)?
    ) {
        // The stored callbacks are read when the dialogs fire, so calling this again swaps what
        // existing dialogs invoke.
        expressSelectCallback = onExpressSelect
        storeTimeSelectCallback = onStoreTimeSelect
        selectPaymentCallback = onSelectPayment

        binding.llDeliverNow.tvTitle.text = "立即发货"
        binding.llDeliverAppointment.tvTitle.text = "预约配送"
        binding.llDeliverAppointment.tvTime.text = "选择时间"
        binding.llDeliverAppointment.llExpressTag.visibility = View.GONE

        binding.llDeliverNow.root.setOnClickListener {
            // Acts only when appointment mode is active and the appointment row is shown, so
            // repeated taps in ship-now mode fire no callback.
            if (!isDeliverNow && binding.llDeliverAppointment.root.visibility != View.GONE) {
                updateDeliveryMode(binding, true)
                onExpressSelect.invoke(true, null, null)
            }
        }
    }

    /**
     * Shows the picked day and slot labels joined by a space, then switches the rows to
     * appointment mode.
     */
    fun LayoutCartConfirmDistributionExpressTimeBinding.showAppointmentTime(
        timeBean: AppointToShopTimeBean, itemBeanX: ItemBeanX
    ) {
        llDeliverAppointment.tvTime.text = "${timeBean.label} ${itemBeanX.label}"
        // 预约时间选中状态
        updateDeliveryMode(this, false)
    }

    fun setShippingStoreVisible(binding: LayoutCartConfirmDistributionBinding, visible: Boolean) {
        binding.llShippingStore.isVisible = visible
        binding.bgShippingStoreTop.isVisible = visible
    }

    fun showStoreAppointTimes(appointToShopTime: ArrayList<AppointToShopTimeBean>?) {
        if (appointToShopTime.isNullOrEmpty()) return
        // Each dialog is built once and reused; the null or empty guard means no dialog is built
        // or shown for an empty list.
        if (selectStoreTimeDialog == null) {
            selectStoreTimeDialog = CartConfirmAppointTimeDialog(context, "可选到店时间") { time, item ->
                storeTimeSelectCallback?.invoke(time, item)
            }
        }
        selectStoreTimeDialog?.showAppointTimes(appointToShopTime)
    }

    fun showExpressAppointTimes(appointmentTimes: ArrayList<AppointToShopTimeBean>?) {
        if (appointmentTimes.isNullOrEmpty()) return
        if (selectExpressTimeDialog == null) {
            // Picks from this dialog report false, which marks an appointment rather than
            // immediate delivery.
            selectExpressTimeDialog = CartConfirmAppointTimeDialog(context, "可选到货时间") { time, item ->
                expressSelectCallback?.invoke(false, time, item)
            }
        }
        selectExpressTimeDialog?.showAppointTimes(appointmentTimes)
    }

    fun bindStockState(data: StockStateTimeData) {
        // Stored before anything else so the tip's click handler opens the link from this data.
        stockStateTimeData = data
        binding.tvRealNameTip.setTextOrHide(data.expressFee?.realNameInfo?.text)
        // The red end arrow is shown only when there is a link to open; otherwise the end drawable
        // is cleared.
        if (data.expressFee?.realNameInfo?.link.isNullOrEmpty().not()) {
            binding.tvRealNameTip.setEndIcon(R.mipmap.ic_arrow_right_red)
        } else {
            binding.tvRealNameTip.setEndDrawable(null)
        }
        JiujiTextUtils.showDialogInfo(context, data.dialogInfo,
            { _, _ ->
                data.dialogInfo?.confirmLink?.let {
                    if (!it.isNullOrEmpty()) {
                        context.openLink(it)
                    }
                }
            },
            { _, _ ->
                data.dialogInfo?.cancelLink?.let {
                    if (!it.isNullOrEmpty()) {
                        context.openLink(it)
                    }
                }
            }
        )
    }

    fun LayoutCartConfirmDistributionExpressTimeBinding.bindExpressInfo(
        express: StockStateTimeData.ExpressBean,
        showDeliveryWithAppointment: Boolean,
    ) {
        // Picks the tag text, tag icon and arrival time by case. With appointments shown, the tag
        // is the immediate tag, and its icon is used only when that tag is empty and the type is
        // 1. Without appointments, an empty tag with type 1 uses icon2, and type -1 swaps the
        // arrival time for the estimated send time.
        var eta = express.estimateArriveTime
        var tagText = express.expectTimeTag
        val tagIcon: String?
        if (showDeliveryWithAppointment) {
            tagText = express.immediateExpectTimeTag
            tagIcon = if (tagText.isNullOrEmpty() && express.expressType.type == 1) {
                express.immediateExpectTimeTagIcon
            } else {
                null
            }
        } else if (tagText.isNullOrEmpty() && express.expressType.type == 1) {
            tagIcon = express.expressType.icon2
        } else {
            if (express.expressType.type == -1) {
                eta = express.estimateSendTime
            }
            tagIcon = null
        }
        // The tag row is hidden only when both text and icon are empty. Text wins: it gets the
        // green background and hides the image, and the icon is loaded only when the text is
        // empty.
        if (tagText.isNullOrEmpty() && tagIcon.isNullOrEmpty()) {
            llDeliverNow.llExpressTag.visibility = View.GONE
        } else {
            llDeliverNow.tvExpressTag.text = tagText ?: ""
            if (!tagText.isNullOrEmpty()) {
                llDeliverNow.llExpressTag.setBackgroundResource(R.drawable.bg_solid_0ac261_corner3)
                llDeliverNow.ivExpressTag.visibility = View.GONE
            } else {
                llDeliverNow.llExpressTag.background = null
                with(ImageLoaderHelper) {
                    llDeliverNow.ivExpressTag.loadUrl(tagIcon)
                }
                llDeliverNow.ivExpressTag.visibility = if (tagIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            llDeliverNow.llExpressTag.visibility = View.VISIBLE
        }

        if (showDeliveryWithAppointment) {
            tvArriveTimeTip.setTextOrHide(express.immediateEstimateArriveTimeTip)
            llDeliverNow.tvTitle.text = "立即发货"
            llDeliverNow.root.visibility = View.VISIBLE
            llDeliverNow.tvTime.text = express.immediateEstimateArriveTime ?: ""
            llDeliverAppointment.root.visibility = View.VISIBLE
            // The mode is set before the appointment text is chosen, so the line below reads the
            // new isDeliverNow value. When it is true the row shows the prompt, otherwise the
            // time.
            updateDeliveryMode(this, express.isShipImmediately)

            llDeliverAppointment.tvTime.text = if (isDeliverNow) "选择时间" else eta ?: ""
            val padding = dpToPx(context, 10f)
            root.setPadding(padding, padding, padding, 0)
        } else {
            tvArriveTimeTip.isGone = true
            llDeliverNow.tvTitle.text = express.expressType.label ?: "预计送达"
            llDeliverNow.tvTime.text = eta ?: ""
            // With no time and no visible tag, the single row would be empty, so it is hidden.
            llDeliverNow.root.isGone =
                eta.isNullOrEmpty() && llDeliverNow.llExpressTag.visibility == View.GONE

            // The single-row layout is styled as unselected, then its background is removed, so it
            // reads as plain info and not as a choice.
            applyExpressItemStyle(llDeliverNow, false, false)
            llDeliverNow.root.background = null
            llDeliverAppointment.root.isGone = true
            root.setPadding(0)
        }
    }

    /**
     * Keeps isDeliverNow and the two rows' styles in step. Only the appointment row gets an end
     * arrow, red when it is selected.
     */
    private fun updateDeliveryMode(
        view: LayoutCartConfirmDistributionExpressTimeBinding,
        isImmediate: Boolean
    ) {
        isDeliverNow = isImmediate
        applyExpressItemStyle(view.llDeliverNow, isImmediate, false)
        applyExpressItemStyle(view.llDeliverAppointment, !isImmediate, true)
    }
}
