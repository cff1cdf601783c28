package cache

import android.content.Context
import app.android.util.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** String maps kept as JSON in the app's preferences, so they outlive the process. */
object CacheUtils {
    private const val PREFS = "cache_utils"

    private fun prefs() = AppContextHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getMap(key: String): MutableMap<String, String>? {
        val json = prefs().getString(key, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<MutableMap<String, String>>() {}.type)
    }

    @JvmStatic
    fun putMap(key: String, map: Map<String, String>) {
        prefs().edit().putString(key, Gson().toJson(map)).apply()
    }
}
