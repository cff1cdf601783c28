/*
 * Reads and writes string settings through CacheStore.
 */
package config

import com.ch999.lib.jiujicache.CacheStore

/** App-wide key/value settings (city, authorization, UUID, cookies, ...), kept in shared preferences. */
object AppConfig {
    /**
     * A null from CacheStore falls back to defValue, so callers never get null.
     */
    @JvmStatic
    fun getString(key: String, defValue: String): String = CacheStore.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) = CacheStore.putString(key, value)
}
