// Stand-in for the fastandroid library's DialogSafety (not served by any registry): called members only.
package com.monkeylu.fastandroid.safe

import android.app.Dialog

object DialogSafety {
    fun safeShow(dialog: Dialog?) = SafeDialogHelper.safeShow(dialog)

    fun safeDismiss(dialog: Dialog?) = SafeDialogHelper.safeDismiss(dialog)
}
