/*
 * Sends both handler calls to one registered implementation. Until setDependency runs, the calls
 * do nothing, and a later registration replaces the earlier one.
 */
package com.ch999.cart

import android.view.View
import android.widget.ImageView
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.google.gson.JsonObject

object CartSuspensionProxy : CartSuspensionHandler {

    /**
     * Stays null until setDependency is called. The safe calls below skip all work while it is
     * null.
     */
    private var dependency: CartSuspensionHandler? = null

    override fun bindItem(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?) {
        dependency?.bindItem(item, binding)
    }

    override fun bindTips(json: JsonObject?, ivTips: ImageView, view: View?) {
        dependency?.bindTips(json, ivTips, view)
    }

    fun setDependency(dependency: CartSuspensionHandler) {
        this.dependency = dependency
    }
}
