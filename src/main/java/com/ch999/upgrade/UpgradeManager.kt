/*
 * Tells whether the version name cached under KEY_LATEST_VERSION is newer than the installed app's
 * version name.
 */
package com.ch999.upgrade

import com.ch999.lib.common.provider.JiujiContextProvider
import com.ch999.lib.jiujicache.CacheStore
import com.scorpio.mylib.Tools.AppInfoUtils

object UpgradeManager {
    /** The newest version name that the upgrade check stored. */
    const val KEY_LATEST_VERSION = "key_upgrade_latest_version"

    /** True while the stored newest version is above the installed one ("2.10.0" > "2.9.1"). */
    @JvmStatic
    fun hasNewVersion(): Boolean {
        val latest = CacheStore.getString(KEY_LATEST_VERSION)?.split(".") ?: return false
        val installed = AppInfoUtils.getVersionName(JiujiContextProvider.getApplication()).split(".")
        for (i in 0 until maxOf(latest.size, installed.size)) {
            // Parts are compared as numbers, with a missing or non-numeric part counting as 0, so
            // "3.1" equals "3.1.0" and the result is false.
            val diff = (latest.getOrNull(i)?.toIntOrNull() ?: 0) - (installed.getOrNull(i)?.toIntOrNull() ?: 0)
            if (diff != 0) return diff > 0
        }
        return false
    }
}
