/*
 * Builds a fresh store picker on each call, passing the stored listener and an optional
 * preselected store before showing it.
 */
package com.ch999.jiujibase.helper

import android.content.Context
import com.ch999.cart.widget.StoreSelectDialog
import com.ch999.jiujibase.util.NumberUtil

/** Opens the cart's store picker for an area; picks reach [listener]. */
class CartChoseStoreDialogHelper(
    private val context: Context,
    private val listener: StoreSelectDialog.StoreSelectListener?
) {
    fun showStoreDialog(areaId: String, cityName: String?, selectedStoreId: Int?) {
        val dialog = StoreSelectDialog(context, NumberUtil.parseInt(areaId), cityName)
        dialog.setListener(listener)
        // A null id leaves the dialog's default selection untouched.
        selectedStoreId?.let(dialog::setSelectedStoreId)
        dialog.showStores()
    }
}
