/*
 * Contract for the phone-switch config store that ConfigUtil implements.
 */
package com.ch999.jiujibase.selectphone.util

interface ConfigApi {
    fun getConfigType(): Int
    fun setConfigType(type: Int)
    fun saveStore(storesName: String?, dpId: String?, type: Int)
    fun hasConfig(): Boolean
}
