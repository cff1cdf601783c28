/*
 * Shows a one-button message dialog built on the library CommonDialog, setting its views in
 * onBindDialog through the DialogConfigurator. Also offers a toast shortcut.
 */
package com.ch999.commonUI

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.ch999.lib.view.dialog.uiconfigurable.DialogConfigurator
import com.ch999.lib.view.dialog.uiconfigurable.DialogParamsBase

object DialogUtils {
    /** A message with one button; null when the activity is already finishing. */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        button: CharSequence?,
        cancelable: Boolean,
        listener: DialogInterface.OnClickListener?
    ): CommonDialog? {
        // Returns null without showing anything, so callers must handle a null result.
        if (context is Activity && context.isFinishing) return null
        val params = object : DialogParamsBase() {
            override fun onBindDialog(dialog: Dialog?, viewProvider: DialogConfigurator?) {
                if (dialog == null || viewProvider == null) return
                viewProvider.findTitleView()?.text = title
                viewProvider.findMessageView()?.text = message
                // Hides the input field and the cancel button, leaving the title, the message and
                // one confirm button.
                viewProvider.findInputView()?.visibility = View.GONE
                viewProvider.findCancelView()?.visibility = View.GONE
                viewProvider.findConfirmView()?.apply {
                    (this as? TextView)?.text = button
                    setOnClickListener {
                        // The listener runs before dismiss and always receives BUTTON_POSITIVE.
                        listener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        dialog.dismiss()
                    }
                }
            }
        }
        return CommonDialog(context, params).apply {
            setCancelable(cancelable)
            show()
        }
    }

    @JvmStatic
    fun showToast(context: Context, msg: String?) = Toasts.show(context, msg)
}
