/*
 * Opens the store dialog for the selected area, turning a null area ID into an empty string first.
 */
package ch999.app.UI.helper

import com.ch999.jiujibase.dependency.AreaSelectListener
import com.ch999.jiujibase.helper.CartChoseStoreDialogHelper

class CartStoreAreaCallback(private val helper: CartChoseStoreDialogHelper) : AreaSelectListener {
    override fun onAreaSelected(areaId: String?) {
        helper.showStoreDialog(areaId ?: "", null, null)
    }
}
