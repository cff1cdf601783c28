/*
 * Binds each menu entry to item_new_welfare_menu, showing a null title as empty text and passing
 * the image URL to loadUrl.
 */
package com.ch999.user.adapter

import android.widget.ImageView
import app.image.ImageLoaderHelper.loadUrl
import com.ch999.user.R
import com.ch999.user.model.VipClubBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The welfare menu of the VIP club: icon and title of each entry. */
class NewWelfareAdapter : BaseQuickAdapter<VipClubBean.MenuBean, BaseViewHolder>(R.layout.item_new_welfare_menu) {
    override fun convert(holder: BaseViewHolder, item: VipClubBean.MenuBean) {
        holder.setText(R.id.tv_welfare_name, item.title.orEmpty())
        holder.getView<ImageView>(R.id.iv_welfare_icon).loadUrl(item.image)
    }
}
