/*
 * Java-callable null-or-empty text checks and an app version lookup.
 */
package com.scorpio.mylib.Tools

import android.content.Context

object AppInfoUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * Any lookup failure or a null versionName gives an empty string.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull().orEmpty()
}
