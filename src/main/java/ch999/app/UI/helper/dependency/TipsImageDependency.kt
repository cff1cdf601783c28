/*
 * Implements TipsBinder by handing the tips JSON and image view straight to
 * CartSuspensionProxy.bindTips, with no logic of its own.
 */
package ch999.app.UI.helper.dependency

import android.widget.ImageView
import com.ch999.cart.CartSuspensionProxy
import com.ch999.jiujibase.helper.TipsBinder
import com.google.gson.JsonObject

class TipsImageDependency : TipsBinder {
    override fun bindTips(json: JsonObject?, ivTips: ImageView) {
        CartSuspensionProxy.bindTips(
            json,
            ivTips,
        )
    }
}
