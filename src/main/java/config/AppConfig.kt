package config

import android.content.Context
import com.ch999.lib.common.provider.JiujiContextProvider

/** App-wide key/value settings (city, authorization, UUID, cookies, ...), kept in shared preferences. */
object AppConfig {
    private val prefs
        get() = JiujiContextProvider.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
