/*
 * Wraps the library CommonDialog and adds getDialog, which returns this same instance typed as
 * Dialog.
 */
package com.ch999.commonUI

import android.app.Dialog
import android.content.Context
import com.ch999.lib.view.dialog.uiconfigurable.DialogParams

class CommonDialog(context: Context, params: DialogParams) :
    com.ch999.lib.view.dialog.common.CommonDialog(context, params) {
    fun getDialog(): Dialog = this
}
