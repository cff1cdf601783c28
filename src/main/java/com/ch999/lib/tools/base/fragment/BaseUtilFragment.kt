/*
 * Fragment base that forwards loading, message and alert calls to its host activity when that host
 * is a BaseUtilActivity. Under any other host these calls do nothing, and they throw if the
 * fragment is not attached.
 */
package com.ch999.lib.tools.base.fragment

import com.ch999.lib.tools.base.BaseUtilActivity
import kotlinx.coroutines.CoroutineScope

open class BaseUtilFragment : androidx.fragment.app.Fragment() {


    protected val utilActivity get() = requireActivity() as? BaseUtilActivity

    fun loadWithLoading(
        keepLoading: Boolean = false,
        load: suspend CoroutineScope.() -> Unit
    ) = utilActivity?.loadWithLoading(keepLoading, load)

    /**
     * Returns the same result unchanged and shows a failure's localized message as a side effect.
     */
    fun <T> checkResult(result: Result<T>): Result<T> = result.also {
        it.exceptionOrNull()?.let { e ->
            showError(e)
        }
    }

    fun showMessage(msg: String?) {
        utilActivity?.showMessage(msg)
    }

    fun showError(e: Throwable) {
        showMessage(e.localizedMessage)
    }

    fun showAlert(msg: String?) = utilActivity?.showAlert(msg)
}
