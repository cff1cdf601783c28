/*
 * Builds the flow-layout items for trade-in recover options: each item inflates a tips binding,
 * shows the option label, and styles itself as selected or plain. Building also writes shared
 * state back into the helper, so a selected option sets hasSelected and selectedValue there, and
 * each binding is stored in the caller's array by position.
 */
package com.ch999.product.helper

import android.view.View

import androidx.core.content.ContextCompat

import com.ch999.jiujibase.view.widget.AutoFlowLayout
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.databinding.ItemTipsBinding
import com.example.library.b_2

class RecoverOptionAdapter(
    private val list: List<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>,
    private val helper: ProductChosenDialogHelper,
    private val layout: AutoFlowLayout<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>,
    private val view: View,
    private val bindings: Array<ItemTipsBinding>
) : b_2<DetailNoCacheEntity.TradeInBean.tradeInOptionBean.selectRecoverBean>(list) {

    override fun c(i: Int): View {
        val itemSpecTipsBinding = ItemTipsBinding.inflate(helper.layoutInflater)
        itemSpecTipsBinding.tvRank.visibility = View.GONE
        val selectRecoverBean = list[i]

        // 设置内容
        itemSpecTipsBinding.tvItemTitle.text = selectRecoverBean.label

        // 处理选中状态
        if (selectRecoverBean.isSelected) {
            itemSpecTipsBinding.root.isSelected = true
            itemSpecTipsBinding.tvItemTitle.background = ContextCompat.getDrawable(helper.context, R.drawable.product_spec_selected)
            // This method sets the flag to true but never back to false.
            helper.hasSelected = true
            helper.selectedValue = selectRecoverBean.isValue
        }

        // 设置布局
        helper.updateSkuFlow(itemSpecTipsBinding, selectRecoverBean.isSelected, layout)

        // 设置文字颜色
        itemSpecTipsBinding.tvItemTitle.setTextColor(
            ContextCompat.getColor(
                helper.context, 
                if (itemSpecTipsBinding.root.isSelected) R.color.es_red1 
                else if (!view.isEnabled) R.color.es_gr4 
                else R.color.font_dark
            )
        )

        // Storing by index lets the caller reach each option's binding later; the array needs at
        // least list.size slots.
        bindings[i] = itemSpecTipsBinding
        return itemSpecTipsBinding.root
    }
}
