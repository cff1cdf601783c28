/*
 * Lists payment methods for order confirmation, keeping the choice on the PayBean items
 * themselves. A tap marks only the tapped row selected and redraws the list, then calls onSelect.
 * By then getSelectedPayId already returns the new choice.
 */
package com.ch999.cart.adapter

import android.view.View
import android.widget.ImageView
import com.ch999.cart.R
import com.ch999.cart.model.StockStateTimeData.PayBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scorpio.mylib.utils.ImageLoadUtils

/** The order's pay rows; a tap selects that row alone, then [onSelect] is told. */
class CartConfirmPaymentAdapter(private val onSelect: () -> Unit) :
    BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_cart_confirm_payment) {

    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Clearing every other row keeps at most one selected, even if the data arrived
                // with several marked.
                data.forEachIndexed { index, pay -> pay.isSelected = index == position }
                notifyDataSetChanged()
                onSelect()
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: PayBean) {
        holder.setText(R.id.tv_pay_name, item.name)
            .setVisible(R.id.iv_pay_selected, item.isSelected == true)
        ImageLoadUtils.displayImage(item.icon, holder.getView<ImageView>(R.id.iv_pay_icon))
    }

    /** The selected row's pay id, 0 with none. */
    fun getSelectedPayId(): Int = data.firstOrNull { it.isSelected == true }?.id ?: 0
}
