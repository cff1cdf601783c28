/*
 * Stores the config type, store name and store id in one private SharedPreferences file; hasConfig
 * needs both a nonzero type and a store id.
 */
package com.ch999.jiujibase.selectphone.util

import android.content.Context
import android.content.SharedPreferences
import com.ch999.lib.common.provider.JiujiContextProvider

/** The phone-switch config (new or second-hand phones) and the chosen store, kept across starts. */
object ConfigUtil : ConfigApi {
    private const val KEY_TYPE = "configType"
    /**
     * Public so RouterUtil puts Bundle extras under the same names.
     */
    const val KEY_DP_ID = "dpId"
    const val KEY_STORES_NAME = "storesName"

    private val sp: SharedPreferences
        get() = JiujiContextProvider.getApplication().getSharedPreferences("select_phone_config", Context.MODE_PRIVATE)

    override fun getConfigType(): Int = sp.getInt(KEY_TYPE, 0)

    override fun setConfigType(type: Int) {
        sp.edit().putInt(KEY_TYPE, type).apply()
    }

    override fun saveStore(storesName: String?, dpId: String?, type: Int) {
        // One edit writes all three values, so they are applied together.
        sp.edit().putString(KEY_STORES_NAME, storesName).putString(KEY_DP_ID, dpId).putInt(KEY_TYPE, type).apply()
    }

    /**
     * saveStore("A", null, 1) leaves dpId as "", so there is still no config.
     */
    override fun hasConfig(): Boolean = getConfigType() != 0 && getDpId().isNotEmpty()

    fun getDpId(): String = sp.getString(KEY_DP_ID, null).orEmpty()
}
