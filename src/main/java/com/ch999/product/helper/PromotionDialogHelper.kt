/*
 * Forwards a promotion dialog request to the given ChosenDialog, with type defaulting to 2333.
 */
package com.ch999.product.helper

object PromotionDialogHelper {

    fun showPromotionDialogByChosen(
        chosenDialog: ProductChosenDialogHelper.ChosenDialog,
        type: Int = 2333,
        content: String? = null
    ) {
        chosenDialog.showPromotionDialogByChosen(type, content)
    }
}
