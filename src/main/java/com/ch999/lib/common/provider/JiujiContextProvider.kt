/*
 * Static access, for Java and Kotlin callers, to utilcodex's application and its topmost activity;
 * currentActivity may return null.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

object JiujiContextProvider {

    /** The application AppContextHolder.init bound utilcodex to (before it, the running one). */
    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    fun currentActivity(): Activity? {
        getApplication()
        return ActivityUtils.getTopActivity()
    }
}
