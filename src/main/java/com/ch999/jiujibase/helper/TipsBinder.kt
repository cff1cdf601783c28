/*
 * Contract for filling a tips image view from optional JSON.
 */
package com.ch999.jiujibase.helper

import android.widget.ImageView
import com.google.gson.JsonObject

interface TipsBinder {
    fun bindTips(json: JsonObject?, ivTips: ImageView)
}
