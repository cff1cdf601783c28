/*
 * Binds a section title row: it hides the "more" entry and returns when the item holds no
 * MoreWelfareButton or an empty one. Otherwise it colors the title and loads the background from
 * the selected level, then opens the button's URL on tap. selectLevel comes from the base
 * provider, so the styling follows whichever level it currently holds.
 */
package com.ch999.user.adapter.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ch999.jiujibase.util.RouterUtils
import com.ch999.jiujibase.util.applyImageStyle
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.user.R
import com.ch999.user.databinding.ItemVipSaletitleBinding
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean
import app.image.ImageLoaderHelper

class VipSaleTitleProvider : BaseVipProvider<ItemVipSaletitleBinding>(7) {
    override fun onCreateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): ItemVipSaletitleBinding {
        return ItemVipSaletitleBinding.inflate(layoutInflater, viewGroup, false)
    }

    override val setThemeBg: Boolean
        get() = true

    override fun onBindItem(binding: ItemVipSaletitleBinding, item: VipShowBean) {
        val moreWelfareButton =
            item.`object` as? VipClubBean.MoreWelfareButton
        // On this early return the title color and background image stay as a recycled row left
        // them.
        if (moreWelfareButton == null || moreWelfareButton.isEmpty()) {
            binding.layoutMore.visibility = View.GONE
            return
        }
        // Falls back to font_dark when no level is selected.
        binding.tvTitle.setTextColor(selectLevel?.primaryTitleColorInt ?: context.getColorCompat(R.color.font_dark))
        selectLevel?.pointsMallData?.let {
            // The loader is a member extension of ImageLoaderHelper; the placeholder keeps its default
            with(ImageLoaderHelper) {
                binding.bgVipSaleTitle.loadImage(it.backgroundImage)
            }
        }
        binding.layoutMore.visibility = View.VISIBLE
        binding.tvMore.text = moreWelfareButton.name
        // The listener captures this bind's button, so a recycled row opens the newest URL.
        binding.layoutMore.setOnClickListener {
            RouterUtils.openUrl(
                context,
                moreWelfareButton.url
            )
        }
        binding.bgVipSaleTitle.applyImageStyle()
    }
}
