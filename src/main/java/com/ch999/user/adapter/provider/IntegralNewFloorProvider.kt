/*
 * Builds a membership floor from the item's PointInfoBean, inflating one row per entry that
 * IntegralInfoBean.convert returns into integralLayout and then styling the header. Colours and
 * images come from getSelectLevel() and its pointsData. They are applied only when those are
 * non-null, so without a level the layout keeps its own styling. The two constructor callbacks
 * fire on taps on the points area and on the exchange area.
 */
package com.ch999.user.adapter.provider

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.widget.TextViewCompat
import app.image.ImageLoaderHelper
import com.ch999.lib.common.extension.openLink
import com.ch999.lib.common.extension.showText
import com.ch999.user.databinding.ItemVipFloorIntegralBinding
import com.ch999.user.databinding.ItemVipFloorIntegralItemBinding
import com.ch999.user.model.IntegralInfoBean
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean

class IntegralNewFloorProvider(private val onIntegralClick: () -> Unit, private val toExchangedTab: () -> Unit) : BaseVipProvider<ItemVipFloorIntegralBinding>(4){

    override val setThemeBg: Boolean
        get() = true

    override fun bindItem(binding: ItemVipFloorIntegralBinding, item: VipShowBean) {
        // An item whose object is not a PointInfoBean leaves the views untouched: no rows are
        // cleared and no listeners are set.
        val info = (item.`object` as? VipClubBean.PointInfoBean) ?: return
        // Rows are appended on every bind, so the old ones go first. Without this, a recycled view
        // would show the earlier item's rows as well as the new ones.
        binding.integralLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.root.context)
        binding.integralLayout.setOnClickListener { onIntegralClick() }
        binding.exchangeLayout.setOnClickListener { toExchangedTab() }
        IntegralInfoBean.convert(info).forEachIndexed { index, integralInfoBean ->
            val itemBinding = ItemVipFloorIntegralItemBinding.inflate(layoutInflater, binding.integralLayout, true)
            itemBinding.tvContent.text = integralInfoBean.content ?: ""
            itemBinding.tvLabel.text = integralInfoBean.label ?: ""
            // For three rows, the dividers show above rows two and three only.
            itemBinding.lineDivider.isGone = index == 0
            itemBinding.tvButton.showText(integralInfoBean.btnText)
            // Each listener captures its own entry, so a tap opens that row's link.
            itemBinding.tvButton.setOnClickListener { context.openLink(integralInfoBean.link) }
            // The divider image, button colours and button tint also need pointsData.
            getSelectLevel()?.let {
                itemBinding.tvContent.setTextColor(it.primaryTitleColorInt)
                itemBinding.indicatorView.setBackgroundColor(it.primaryTitleColorInt)
                itemBinding.tvLabel.setTextColor(it.primaryTitleColorInt)
                it.pointsData?.let { point ->
                    ImageLoaderHelper.loadImage(itemBinding.lineDivider, point.separateImage)
                    itemBinding.tvButton.setBackgroundColor(point.buttonBgColorInt)
                    itemBinding.tvButton.setTextColor(point.buttonTextColorInt)
                    TextViewCompat.setCompoundDrawableTintList(itemBinding.tvButton, ColorStateList.valueOf(point.buttonTextColorInt))
                }
            }
        }
        // The header uses the same level. The tag gradient and the three images are set only when
        // pointsData is present.
        getSelectLevel()?.let {
            binding.tvTitle.setTextColor(it.primaryTitleColorInt)
            TextViewCompat.setCompoundDrawableTintList(binding.tvTitle, ColorStateList.valueOf(it.primaryTitleColorInt))
            it.pointsData?.let { point ->
                binding.tvTag.setGradient(point.tagStartColorInt, point.tagEndColorInt)
                binding.tvTag.setTextColor(point.tagTextColorInt)
                ImageLoaderHelper.loadImage(binding.ivLeftBg, point.leftBackgroundImage)
                ImageLoaderHelper.loadImage(binding.exchangeLayout, point.rightBackgroundImage)
                ImageLoaderHelper.loadImage(binding.ivRightIcon, point.rightIcon)
            }
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemVipFloorIntegralBinding {
        return ItemVipFloorIntegralBinding.inflate(layoutInflater, parent, false)
    }

}
