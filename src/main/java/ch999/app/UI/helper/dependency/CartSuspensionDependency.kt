/*
 * Fills the cart page's floating bar and its tips image from server data. bindItem shows the bar
 * only when it has text or an icon and opens its link on a tap. bindTips shows an image whose tap
 * opens its own link. Both load images through ImageLoadUtils.
 */
package ch999.app.UI.helper.dependency

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ch999.cart.CartSuspensionHandler
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.ch999.lib.common.extension.openLink
import com.google.gson.JsonObject
import com.scorpio.mylib.utils.ImageLoadUtils

/** The app's cart suspension binding, handed to CartSuspensionProxy at start. */
class CartSuspensionDependency : CartSuspensionHandler {
    override fun bindItem(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?) {
        binding ?: return
        // Visibility is set before the null return, so a null item, or one with neither text nor
        // icon, still hides a bar left over from an earlier bind.
        binding.root.isVisible = item != null && !(item.text.isNullOrEmpty() && item.icon.isNullOrEmpty())
        item ?: return
        binding.tvSuspensionText.text = item.text
        binding.ivSuspensionIcon.isVisible = !item.icon.isNullOrEmpty()
        ImageLoadUtils.displayImage(item.icon, binding.ivSuspensionIcon)
        binding.root.setOnClickListener { it.context.openLink(item.link) }
    }

    /** The JSON's "image" is shown in [ivTips] and its "link" opens on a tap; no image hides [view] or [ivTips]. */
    override fun bindTips(json: JsonObject?, ivTips: ImageView, view: View?) {
        val image = json.string("image")
        (view ?: ivTips).isVisible = !image.isNullOrEmpty()
        if (image.isNullOrEmpty()) return
        ImageLoadUtils.displayImage(image, ivTips)
        val link = json.string("link")
        // An empty link clears any earlier listener, so the image stops reacting instead of
        // opening an old link.
        ivTips.setOnClickListener(if (link.isNullOrEmpty()) null else View.OnClickListener { it.context.openLink(link) })
    }

    /**
     * Objects, arrays and JSON null read as null here rather than making asString throw.
     */
    private fun JsonObject?.string(key: String): String? =
        this?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
