/*
 * Binds the store name, address and distance for each row. The row whose id equals selectedId
 * shows red text and a check view. setSelectedId only stores the id, so rows already on screen
 * keep their look until the caller notifies the adapter.
 */
package com.ch999.cart.adapter

import android.content.Context
import com.ch999.cart.R
import com.ch999.jiujibase.data.StoreBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Store rows of the store picker; the row of [setSelectedId] is marked. */
class DialogStoreAdapter(context: Context, data: MutableList<StoreBean>) :
    BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_dialog_store, data) {

    /**
     * Starts at 0, so before setSelectedId only a store with id 0 is marked.
     */
    private var selectedId = 0

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        val selected = item.id == selectedId
        holder.setText(R.id.tv_store_name, item.name)
            .setTextColorRes(R.id.tv_store_name, if (selected) R.color.es_red1 else R.color.font_dark)
            .setText(R.id.tv_store_address, item.address)
            .setText(R.id.tv_store_distance, item.distance)
            .setVisible(R.id.iv_store_selected, selected)
    }
}
