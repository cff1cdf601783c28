/*
 * Hides the address dialog's dropdown when invoked as a callback.
 */
package com.ch999.jiujibase.view.dialog

class DismissDropdownAction(
    private val dialog: AddrConfirmDialog
): ()->Unit{
    override fun invoke() {
        dialog.setDropdownVisible(false)
    }
}
