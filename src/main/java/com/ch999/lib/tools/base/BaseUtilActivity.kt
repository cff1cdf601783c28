/*
 * Activity base with a main-thread coroutine scope, a lazily created loading dialog, and toast and
 * alert helpers. loadWithLoading shows the dialog and then launches the work; a finally block
 * hides it on success, failure or cancellation. onDestroy first cancels the scope, which stops
 * pending loads, then dismisses any dialog still showing.
 */
package com.ch999.lib.tools.base

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.Toasts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseUtilActivity : AppCompatActivity() {
    private val scope = MainScope()
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Runs [load] on the main thread behind the loading dialog. The dialog closes when it ends,
     * unless [keepLoading] (e.g. when the page goes on to close itself).
     */
    fun loadWithLoading(
        keepLoading: Boolean = false,
        load: suspend CoroutineScope.() -> Unit
    ): Job {
        loadingDialog.show()
        return scope.launch {
            try {
                load()
            } finally {
                if (!keepLoading) loadingDialog.dismiss()
            }
        }
    }

    fun showMessage(msg: String?) {
        Toasts.show(this, msg)
    }

    fun showAlert(msg: String?): AlertDialog? {
        // Nothing is shown for empty text or for a finishing activity; in those cases the caller
        // gets null.
        if (msg.isNullOrEmpty() || isFinishing) return null
        return AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onDestroy() {
        scope.cancel()
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }
}
