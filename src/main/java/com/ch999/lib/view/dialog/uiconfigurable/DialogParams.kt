/*
 * UiConfigurableDialog calls createContentView, sets its result or a default layout, then calls
 * onBindDialog with a configurator over that content.
 */
package com.ch999.lib.view.dialog.uiconfigurable

import android.app.Dialog
import android.content.Context
import android.view.View

interface DialogParams {
    /** The dialog's content; null keeps the dialog's default view. */
    fun createContentView(context: Context): View?

    fun onBindDialog(dialog: Dialog?, viewProvider: DialogConfigurator?)
}
