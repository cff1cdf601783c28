/*
 * On invoke, reports action code 2 to the optional listener, runs the supplied close callback,
 * then hides the helper's chosen panel, in that order.
 */
package com.ch999.product.helper

import listener.InteractionListener

/**
 * 关闭操作回调
 */
class ChosenCloseAction(
    private val interactionListener: InteractionListener?,
    private val closeChosenDialog: () -> Unit,
    private val helper: ProductChosenDialogHelper
) : () -> Unit {
    override fun invoke() {
        interactionListener?.onChosenAction(2)
        closeChosenDialog()
        helper.showChosenPanel(false)
    }
}
