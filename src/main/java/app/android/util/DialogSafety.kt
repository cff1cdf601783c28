/*
 * Nullable Dialog extensions that hand show and dismiss to SafeDialogHelper.
 */
package app.android.util

import android.app.Dialog
import com.monkeylu.fastandroid.safe.SafeDialogHelper

fun Dialog?.dismissSafely() {
    SafeDialogHelper.safeDismiss(this)
}

fun Dialog?.showSafely() {
    SafeDialogHelper.safeShow(this)
}
