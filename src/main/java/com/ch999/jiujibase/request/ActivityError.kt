package com.ch999.jiujibase.request

import android.app.Activity
import com.ch999.commonUI.UITools
import com.ch999.lib.common.provider.JiujiContextProvider

/**
 * Shows the failure, if any, on the current activity and returns the result unchanged.
 */
fun <T> Result<T>.reportFailure(): Result<T>{
    // With no current activity the failure is not shown, but the result is still returned.
    exceptionOrNull()?.run {
        JiujiContextProvider.currentActivity()?.showError(this)
    }
    return this
}

fun Activity.showMessage(msg: String?){
    if(!msg.isNullOrEmpty()) UITools.showMsg(this, msg, false)
}

fun Activity.showError(e: Throwable?){
    // Ignored errors and null or empty messages show nothing.
    if (!ErrorFilter.isIgnored(e)) {
        showMessage(e?.localizedMessage)
    }
}
