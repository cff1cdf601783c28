/*
 * Saves and loads string maps by key through CacheStore, with Gson turning each map into JSON text
 * and back.
 */
package cache

import com.ch999.lib.jiujicache.CacheStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** String maps kept as JSON in the app's preferences, so they outlive the process. */
object CacheUtils {
    @JvmStatic
    fun getMap(key: String): MutableMap<String, String>? {
        // When CacheStore has no string for the key, the result is null, not an empty map.
        val json = CacheStore.getString(key) ?: return null
        return Gson().fromJson(json, object : TypeToken<MutableMap<String, String>>() {}.type)
    }

    @JvmStatic
    fun putMap(key: String, map: Map<String, String>) = CacheStore.putString(key, Gson().toJson(map))
}
