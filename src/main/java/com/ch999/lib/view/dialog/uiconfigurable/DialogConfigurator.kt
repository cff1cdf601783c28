/*
 * Lets DialogParams reach a dialog's title, message, input and buttons without knowing its layout;
 * UiConfigurableDialog hands one to onBindDialog.
 */
package com.ch999.lib.view.dialog.uiconfigurable

import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Finds the parts of a dialog's content; null where the content has no such view. */
interface DialogConfigurator {
    fun findTitleView(): TextView?

    fun findMessageView(): TextView?

    fun findInputView(): EditText?

    fun findConfirmView(): View?

    fun findCancelView(): View?
}
