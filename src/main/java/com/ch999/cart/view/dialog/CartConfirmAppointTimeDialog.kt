/*
 * A bottom sheet for picking an appointment day and a time slot. showAppointTimes fills the day
 * list, selects the first day and shows the sheet. Tapping a day replaces the slot list with that
 * day's items; tapping a slot dismisses the sheet and passes the chosen day and slot to onSelect.
 * selectedDay links the two lists, because the slot click reads the day from it.
 */
package com.ch999.cart.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.cart.R
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean.ItemBeanX
import com.ch999.commonUI.CustomViewDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Days on the left, their slots on the right; a tapped slot and its day reach [onSelect]. */
class CartConfirmAppointTimeDialog(
    context: Context,
    title: String,
    private val onSelect: (AppointToShopTimeBean, ItemBeanX) -> Unit
) : CustomViewDialog(context) {

    /**
     * Index into dayAdapter.data; it must be reset whenever the day list changes, and
     * showAppointTimes does this through selectDay(0).
     */
    private var selectedDay = 0
    private val dayAdapter = LabelAdapter<AppointToShopTimeBean> { it.label }
    private val timeAdapter = LabelAdapter<ItemBeanX> { it.label }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_cart_confirm_appoint_time, null)
        view.findViewById<TextView>(R.id.tv_appoint_title).text = title
        view.findViewById<View>(R.id.iv_appoint_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_appoint_day).adapter = dayAdapter
        view.findViewById<RecyclerView>(R.id.rv_appoint_time).adapter = timeAdapter
        dayAdapter.setOnItemClickListener(clickListener { selectDay(it) })
        timeAdapter.setOnItemClickListener(clickListener {
            // Dismisses before calling onSelect, so the callback runs with the sheet already
            // closing.
            dismiss()
            onSelect(dayAdapter.data[selectedDay], timeAdapter.data[it])
        })
        val metrics = context.resources.displayMetrics
        setDialogWidth(metrics.widthPixels)
        // Full screen width and 47.3% of the screen height: on a 2400-pixel-tall screen, 2400 ×
        // 0.473 = 1135.2, truncated to 1135.
        setDialogHeight((metrics.heightPixels * 0.473f).toInt())
        setGravity(Gravity.BOTTOM)
        setAnimations(R.style.ProductDetailDialogAnimation)
        setCustomView(view)
        // CustomViewDialog applies its setters only in create, so every setter call must come
        // before this line.
        create()
    }

    fun showAppointTimes(times: List<AppointToShopTimeBean>) {
        dayAdapter.setList(times)
        selectDay(0)
        show()
    }

    private fun selectDay(position: Int) {
        selectedDay = position
        dayAdapter.selected = position
        // getOrNull and orEmpty turn an empty day list, or a day whose items are null, into an
        // empty slot list instead of an exception.
        timeAdapter.setList(dayAdapter.data.getOrNull(position)?.item.orEmpty())
    }

    private fun clickListener(onClick: (Int) -> Unit) = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onClick(position)
    }

    private class LabelAdapter<T>(private val label: (T) -> String?) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_cart_appoint_time) {
        /**
         * -1 marks no selected row; every assignment redraws the whole list, so both the old and
         * the new row update their colour.
         */
        var selected = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: T) {
            (holder.itemView as TextView).apply {
                text = label(item)
                isSelected = holder.bindingAdapterPosition == selected
                setTextColor(context.getColor(if (isSelected) R.color.es_red1 else R.color.font_dark))
            }
        }
    }
}
