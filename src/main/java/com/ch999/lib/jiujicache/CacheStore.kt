/*
 * Thin wrapper over one private SharedPreferences file named by NAME, opened through
 * JiujiContextProvider's application. Writes use apply, so they return at once and reach disk
 * later, while a read right after already sees the new value.
 */
package com.ch999.lib.jiujicache

import android.content.Context
import android.content.SharedPreferences
import com.ch999.lib.common.provider.JiujiContextProvider

/** Plain values kept in SharedPreferences, so they outlive the app's process. */
object CacheStore {
    private const val NAME = "jiuji_cache"

    /**
     * Looked up on every access; Android returns the same instance for the same name.
     */
    internal val prefs: SharedPreferences
        get() = JiujiContextProvider.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
