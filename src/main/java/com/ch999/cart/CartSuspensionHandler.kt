/*
 * Declares how a cart-confirm bottom bar binding is filled from an item, and how tips from a JSON
 * object are shown on an image view.
 */
package com.ch999.cart

import android.view.View
import android.widget.ImageView
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.google.gson.JsonObject

interface CartSuspensionHandler {
    fun bindItem(
        item: BottomSuspensionData?,
        binding: BottomSuspensionCartConfirmBinding?
    )

    /**
     * Callers may leave out view, because it defaults to null.
     */
    fun bindTips(json: JsonObject?, ivTips: ImageView, view: View? = null)
}
