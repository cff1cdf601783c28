/*
 * Reads the manifest debuggable flag at runtime; infix "and" binds tighter than !=, so the flag is
 * masked first.
 */
package com.ch999.jiujibase.util

import android.content.pm.ApplicationInfo
import com.ch999.lib.common.provider.JiujiContextProvider

class BuildConfigUtil {
    companion object {
        /** A debuggable build of the app. */
        @JvmStatic
        fun isDebug(): Boolean =
            JiujiContextProvider.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
