/*
 * Shows a horizontal list of welfare menu entries, and a tap on an entry navigates to that entry's
 * link. One lazily built NewWelfareAdapter is attached to every RecyclerView this provider
 * inflates. bindItem replaces that adapter's data with the item's menu list, then styles the title
 * and background from the selected level.
 */
package com.ch999.user.adapter.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoaderHelper
import com.ch999.commonUI.dip2px
import com.ch999.jiujibase.util.RouterUtils
import com.ch999.jiujibase.view.HorizontalScrollBarDecoration
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.user.R
import com.ch999.user.adapter.NewWelfareAdapter
import com.ch999.user.databinding.ItemNewWelfareBinding
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean

class WelfareProvider : BaseVipProvider<ItemNewWelfareBinding>(22) {

    override val setThemeBg: Boolean
        get() = true

    /**
     * A tap on a position outside the data, or on an entry with a null link, does nothing.
     */
    private val welfareAdapter by lazy {
        NewWelfareAdapter().apply {
            setOnItemClickListener { _, _, position ->
                data.getOrNull(position)?.link?.let {
                    RouterUtils.navigate(this@WelfareProvider.context, it)
                }
            }
        }
    }

    override fun bindItem(binding: ItemNewWelfareBinding, item: VipShowBean) {
        @Suppress("UNCHECKED_CAST")
        val menuList = item.`object` as? List<VipClubBean.MenuBean> ?: arrayListOf()
        //是否大于2个，大于则显示分页，小于不显示
        val padding = dip2px(context, 10f)
        // A rebound view drops the scroll bar of its earlier bind.
        while (binding.rvWelfare.itemDecorationCount > 0) binding.rvWelfare.removeItemDecorationAt(0)
        // Example: three entries get the scroll bar and a 20dp bottom padding to fit it, while two
        // entries get no bar and 10dp.
        if (menuList.size > 2) {
            binding.rvWelfare.addItemDecoration(HorizontalScrollBarDecoration())
            binding.rvWelfare.setPadding(padding, 0, 0, dip2px(context, 20f))
        } else binding.rvWelfare.setPadding(padding, 0, 0, padding)
        welfareAdapter.setList(menuList)
        // Without a selected level, the title falls back to font_dark.
        binding.tvTitle.setTextColor(getSelectLevel()?.primaryColorInt ?: getColorCompat(context, R.color.font_dark))
        ImageLoaderHelper.loadUrl(binding.ivBg, getSelectLevel()?.activityBgImage, R.drawable.bg_ffffff_corner8)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemNewWelfareBinding {
        return ItemNewWelfareBinding.inflate(layoutInflater, parent, false).apply {
            rvWelfare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvWelfare.adapter = welfareAdapter
        }
    }

}
