package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

object JiujiContextProvider {

    private fun runningApplication(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull()

    /** The running application; utilcodex is kept bound to it. */
    @JvmStatic
    fun getApplication(): Application {
        val app = runningApplication() ?: return Utils.getApp()
        Utils.init(app)
        return app
    }

    @JvmStatic
    fun currentActivity(): Activity? {
        getApplication()
        return ActivityUtils.getTopActivity()
    }
}
