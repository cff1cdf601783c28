/*
 * Installs TipsImageDependency and CartSuspensionDependency into TipsBinderDelegate and
 * CartSuspensionProxy, then checks the visible results. A tips ImageView is hidden for an empty
 * image value and shown for a non-empty one. A suspension cart row shows the item's text when
 * given data and hides its root when given null.
 */
package ch999.app.UI.helper.dependency

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.ch999.cart.CartSuspensionProxy
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.ch999.jiujibase.helper.TipsBinderDelegate
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TipsImageDependencyTest {
    @Test
    fun tipsImageAndSuspensionItemReachTheCartHandler() {
        val context = RuntimeEnvironment.getApplication()
        // Both setDependency calls come first because the bind calls below go through whatever
        // dependency each holder was given.
        CartSuspensionProxy.setDependency(CartSuspensionDependency())
        TipsBinderDelegate.setDependency(TipsImageDependency())
        val tips = ImageView(context)
        TipsBinderDelegate.bindTips(JsonObject().apply { addProperty("image", "") }, tips)
        assertEquals(View.GONE, tips.visibility)
        TipsBinderDelegate.bindTips(JsonObject().apply { addProperty("image", "file:///tips.png") }, tips)
        assertEquals(View.VISIBLE, tips.visibility)

        val binding = BottomSuspensionCartConfirmBinding.inflate(LayoutInflater.from(context))
        CartSuspensionProxy.bindItem(BottomSuspensionData(text = "以旧换新"), binding)
        assertEquals("以旧换新", binding.tvSuspensionText.text.toString())
        assertEquals(View.VISIBLE, binding.root.visibility)
        // Passing null is the only input that hides the row.
        CartSuspensionProxy.bindItem(null, binding)
        assertEquals(View.GONE, binding.root.visibility)
    }
}
