/*
 * Singleton that forwards tips binding to an injected implementation; until setDependency is
 * called, bindTips does nothing.
 */
package com.ch999.jiujibase.helper

import android.widget.ImageView
import com.google.gson.JsonObject

object TipsBinderDelegate : TipsBinder {
    private var dependency: TipsBinder? = null

    override fun bindTips(json: JsonObject?, ivTips: ImageView) {
        dependency?.bindTips(json, ivTips)
    }

    fun setDependency(dependency: TipsBinder) {
        this.dependency = dependency
    }
}
