/*
 * Builds one spec option chip for a SKU spec row and wires its click handling. Stock state comes
 * from ItemSpecSkuColorAdapter, either getSpecStatus in trade-in mode or the bean's own fields
 * otherwise. The label joins value, tips and helper.getSkuTexts, is measured and passed to
 * helper.updateSkuFlow. Selection is shared through the caller's views array and the list's
 * selected flags, which a click rewrites before calling updateSkuSelected.
 */
package com.ch999.product.helper

import android.text.SpannableString
import android.view.View

import androidx.core.content.ContextCompat

import com.ch999.jiujibase.data.ProductSkusBean
import com.ch999.jiujibase.util.JiujiTextUtils
import com.ch999.lib.statistics.StatisticsTracker
import com.ch999.product.R
import com.ch999.product.adapter.ItemSpecSkuColorAdapter
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.ProductSpecEntity
import com.ch999.product.databinding.ItemProductSpecBinding
import com.ch999.product.databinding.ItemTipsBinding
import com.example.library.b_2
import com.scorpio.mylib.Tools.AppInfoUtils

import kotlin.math.roundToInt

class SkuSpecAdapter(
    private val list: List<ProductSpecEntity.SkuBean.ListBeanX>,
    private val helper: ProductChosenDialogHelper,
    private val skuList: List<ProductSkusBean>?,
    private val entity: DetailNoCacheEntity?,
    private val productSpecBinding: ItemProductSpecBinding,
    private val views: Array<View?>,
    private val title: String
) : b_2<ProductSpecEntity.SkuBean.ListBeanX>(list) {

    override fun c(i: Int): View {
        val itemSpecTipsBinding = ItemTipsBinding.inflate(helper.layoutInflater)
        val listBeanX = list[i]
        val rank = listBeanX.rank

        // 计算实际的库存状态和tips
        val tipsText: String
        val isBackorder: Boolean
        val enable: Boolean
        val skuValue: String

        // Trade-in mode derives back-order, enabled state and tips from the helper's current spec
        // and SKU selections, so an option can render differently as other specs change.
        if (helper.isTradeInMode) {
            val map = ItemSpecSkuColorAdapter.getSpecStatus(
                helper.selectedSpecs,
                helper.selectedSkus,
                skuList,
                listBeanX.standId,
                listBeanX.detailId,
                listBeanX.tipsList
            )
            // The map must hold Boolean values under isBackOrder and isEnable and a String under
            // tips; a missing key or other type makes these casts throw.
            isBackorder = map["isBackOrder"] as Boolean
            enable = map["isEnable"] as Boolean
            tipsText = map["tips"] as String
            skuValue = listBeanX.value ?: ""
        } else {
            isBackorder = ItemSpecSkuColorAdapter.isBackOrder(skuList, listBeanX.ppid)
            enable = listBeanX.enable
            // The leading space is added only here, so non-trade-in tips such as hot become " hot"
            // while trade-in tips stay as returned.
            tipsText = if (!listBeanX.tips.isNullOrEmpty()) " " + listBeanX.tips else ""
            skuValue = listBeanX.value ?: ""
        }

        // The handler captures enable and isBackorder as computed at build time; in trade-in mode
        // enabled options go to selectSku and disabled ones to clearSkuSelection.
        itemSpecTipsBinding.itemLayout.setOnClickListener { view ->
            if (helper.isTradeInMode) {
                if (enable) {
                    helper.selectSku(list, i, view, views, title, isBackorder)
                } else {
                    helper.clearSkuSelection(list, skuList, listBeanX)
                }
                return@setOnClickListener
            }
            // Outside trade-in mode, clicks on the already selected or a disabled option are
            // ignored; these checks read the bean's current fields, not the snapshot.
            if (listBeanX.selected) return@setOnClickListener
            if (!listBeanX.enable) return@setOnClickListener
            if (itemSpecTipsBinding.ivMoreSpecName.visibility == View.VISIBLE) {
                helper.showSpecTips(itemSpecTipsBinding.tvItemTitle, itemSpecTipsBinding.ivMoreSpecName)
            }
            helper.setViewSelected(view, true)
            // views holds the item layouts stored as each item is built, so every other slot is
            // set unselected while this one is selected.
            views.forEachIndexed { index, v ->
                if (index != i) {
                    helper.setViewSelected(v, false)
                }
            }
            list.forEachIndexed { index, bean ->
                bean.selected = index == i
            }
            helper.updateSkuSelected(listBeanX.ppid.toString(), true, listBeanX.diy)

            // The event label joins title and value, so title Color and value Black give
            // Color-Black, with outOfStock carrying the build-time back-order flag.
            StatisticsTracker.onEvent(
                "changeSku",
                listBeanX.ppid.toString(),
                String.format("%s-%s", title, listBeanX.value),
                params = mutableMapOf<String, Any>().apply { this["outOfStock"] = isBackorder }
            )
        }

        // 设置缺货标签显示
        itemSpecTipsBinding.backOrderTag.visibility = if (isBackorder) View.VISIBLE else View.GONE
        itemSpecTipsBinding.ivBackOrderLeft.visibility = if (isBackorder) View.VISIBLE else View.GONE
        itemSpecTipsBinding.ivBackOrderRight.visibility = if (isBackorder) View.VISIBLE else View.GONE

        var specValue = skuValue
        if (listBeanX.selected) {
            itemSpecTipsBinding.itemLayout.isSelected = true

            // Tips are appended to the selected label in both modes; with value 256G and tips "
            // hot", specValue becomes "256G  hot" with two spaces.
            if (tipsText.isNotEmpty()) {
                specValue = listBeanX.value + " " + tipsText
            }

            itemSpecTipsBinding.tvItemTitle.background = ContextCompat.getDrawable(
                helper.context,
                R.drawable.product_spec_selected
            )

            if (isBackorder) {
                itemSpecTipsBinding.ivBackOrderLeft.setImageResource(R.drawable.bg_product_sku_tag_left_selected)
                itemSpecTipsBinding.ivBackOrderRight.setImageResource(R.mipmap.bg_product_sku_tag_right_selected)
            }
        } else {
            // Unselected items show tips only in trade-in mode and get their enabled state and
            // normal background set here.
            if (helper.isTradeInMode && tipsText.isNotEmpty()) {
                specValue = listBeanX.value + " " + tipsText
            }

            if (!enable) {
                itemSpecTipsBinding.root.isEnabled = false
                itemSpecTipsBinding.tvItemTitle.isEnabled = false
            } else {
                itemSpecTipsBinding.root.isEnabled = true
                itemSpecTipsBinding.tvItemTitle.isEnabled = true
            }

            itemSpecTipsBinding.tvItemTitle.setBackgroundResource(R.drawable.product_spec_normal)

            if (isBackorder) {
                itemSpecTipsBinding.ivBackOrderLeft.setImageResource(R.drawable.bg_product_sku_tag_left_backorder)
                itemSpecTipsBinding.ivBackOrderRight.setImageResource(R.mipmap.bg_product_sku_tag_right_backorder)
            }
        }

        val skuTexts = helper.getSkuTexts(specValue, entity)
        val spannableString: SpannableString

        // Without an extra sku text, everything after the value is drawn at size 11; for "256G
        // hot" the span covers indexes 4 to 9, and the width is "256G" measured with the view's
        // paint plus "  hot" at 11.
        val measuredWidth = if (AppInfoUtils.isEmpty(skuTexts.first)) {
            spannableString = JiujiTextUtils.getSizeSpannable(specValue, 11, listBeanX.value.length, specValue.length)
            itemSpecTipsBinding.tvItemTitle.paint.measureText(listBeanX.value).roundToInt() + JiujiTextUtils.getTextWidth(
                helper.context,
                specValue.substring(listBeanX.value.length, specValue.length),
                11f,
                false
            )
        } else {
            // With an extra sku text, it is appended and only that suffix is sized 10; the width
            // adds the value and that suffix measured at 10.
            specValue += skuTexts.first
            spannableString = JiujiTextUtils.getSizeSpannable(specValue, 10, specValue.length - skuTexts.first.length, specValue.length)
            (itemSpecTipsBinding.tvItemTitle.paint.measureText(listBeanX.value).roundToInt() + JiujiTextUtils.getTextWidth(
                helper.context,
                specValue.substring(specValue.length - skuTexts.first.length, specValue.length),
                10f,
                false
            ))
        }

        itemSpecTipsBinding.tvItemTitle.text = spannableString

        // 更新AutoFlowLayout
        helper.updateSkuFlow(
            itemSpecTipsBinding,
            selected = listBeanX.selected,
            flowLayout = productSpecBinding.afl,
            measuredWidth = measuredWidth
        )

        if (AppInfoUtils.isEmpty(skuTexts.second)) {
            itemSpecTipsBinding.tvSkuTips.visibility = View.GONE
        } else {
            itemSpecTipsBinding.tvSkuTips.visibility = View.VISIBLE
            itemSpecTipsBinding.tvSkuTips.text = skuTexts.second
        }

        // A rank of 3 shows No.3; rank 0 hides the badge with INVISIBLE, which still reserves its
        // space unlike GONE.
        if (rank != 0) {
            itemSpecTipsBinding.tvRank.visibility = View.VISIBLE
            itemSpecTipsBinding.tvRank.text = "No.$rank"
        } else {
            itemSpecTipsBinding.tvRank.visibility = View.INVISIBLE
        }

        // Selected items are red even if disabled; among unselected ones, the computed enable
        // value picks gray or dark text.
        itemSpecTipsBinding.tvItemTitle.setTextColor(
            ContextCompat.getColor(
                helper.context,
                when {
                    itemSpecTipsBinding.itemLayout.isSelected -> R.color.es_red1
                    !enable -> R.color.gray_999999
                    else -> R.color.font_dark
                }
            )
        )

        // 将view添加到数组中
        views[i] = itemSpecTipsBinding.itemLayout

        // The itemLayout stored in views[i] just above is what later clicks on sibling items
        // deselect.
        return itemSpecTipsBinding.root
    }

}
