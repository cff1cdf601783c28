// Stand-in for the fastandroid library's SafeDialogHelper (not served by any registry): called members only.
package com.monkeylu.fastandroid.safe

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/** Shows or dismisses a dialog only while its activity is alive, so a late call can't crash. */
object SafeDialogHelper {

    private fun Dialog.ownerAlive(): Boolean {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        val activity = ctx as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun safeShow(dialog: Dialog?) {
        if (dialog != null && !dialog.isShowing && dialog.ownerAlive()) dialog.show()
    }

    @JvmStatic
    fun safeDismiss(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing && dialog.ownerAlive()) dialog.dismiss()
    }
}
