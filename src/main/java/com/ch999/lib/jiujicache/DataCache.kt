/*
 * Stores objects as Gson JSON strings through CacheStore under the caller's key, sharing its file
 * and its remove.
 */
package com.ch999.lib.jiujicache

import com.google.gson.Gson

/** Objects stored as JSON beside [CacheStore]'s values. */
object DataCache {
    private val gson = Gson()

    @JvmStatic
    fun putObject(key: String, value: Any?) {
        // A null value deletes the key instead of storing JSON null.
        if (value == null) remove(key) else CacheStore.putString(key, gson.toJson(value))
    }

    /** null when nothing is stored or the stored JSON no longer fits [clazz]. */
    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = CacheStore.getString(key) ?: return null
        return runCatching { gson.fromJson(json, clazz) }.getOrNull()
    }

    @JvmStatic
    fun remove(key: String) {
        CacheStore.remove(key)
    }
}
