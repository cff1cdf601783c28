/*
 * Checks what OrderRecommendProductDialog shows after bindData: the picture list, a product name
 * led by a centred tag image span, the profile line, price and SKU text. Tag images load
 * asynchronously, so the tests wait on the main looper until the name text changes. The second
 * test binds products in quick succession. It checks that a tag image still loading for an earlier
 * product never reaches a later product's name, and that only the last bind's name is shown.
 */
package com.ch999.cart.view.dialog

import app.test.waitOnMainLooper
import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.cart.R
import com.ch999.cart.model.OrderAddGroupInfoDetailBean
import com.ch999.util.CenterAlignImageSpan
import com.bumptech.glide.request.transition.Transition
import com.scorpio.mylib.utils.ImageLoadUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderRecommendProductDialogTest {
    @Test
    fun showsPicturesTagImagesProfileLinkAndPriceAndDropsFailedTag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = OrderRecommendProductDialog(activity)
        // Inline data URIs load without a network; the empty first tag entry is expected to fail
        // and add nothing.
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAYAAAACCAIAAAD0PzoJAAAAEUlEQVR4nGP4z8CAhtD5QAQA7zYL9bpHqfQAAAAASUVORK5CYII="
        dialog.bindData(
            OrderAddGroupInfoDetailBean(
                pictures = listOf("a.png", "b.png"), tagList = listOf("", png), productNameTxt = "手机",
                skuName = "黑色", price = "5999",
                profile = OrderAddGroupInfoDetailBean.ProfileBean("简介", "详情", "https://example.com/p")
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.getDialog()
        assertTrue(dialog.isShowing())
        assertEquals(2, window.findViewById<RecyclerView>(R.id.rvProductImages).adapter!!.itemCount)
        val name = window.findViewById<TextView>(R.id.tvProductName)
        // Waits until the image has been placed, which makes the name eight characters: six
        // leading spaces then the two-character name.
        waitOnMainLooper { name.text.length >= 8 }
        assertEquals("      手机", name.text.toString())
        // Exactly one image span lies within the leading spaces, so the failed empty tag adds
        // none.
        assertEquals(1, (name.text as Spanned).getSpans(0, 5, CenterAlignImageSpan::class.java).size)
        val profile = window.findViewById<TextView>(R.id.tvProfile)
        assertEquals(View.VISIBLE, profile.visibility)
        assertEquals("简介 详情", profile.text.toString())
        assertTrue(window.findViewById<TextView>(R.id.tvPrice).text.contains("5999"))
        // The SKU line appends a quantity of 1 to the SKU name.
        assertEquals("黑色 1件", window.findViewById<TextView>(R.id.tvSkuName).text.toString())
    }

    @Test
    fun tagImagesOfAnEarlierProductNeverReachTheNextOne() {
        val dialog = OrderRecommendProductDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        val name = dialog.getDialog().findViewById<TextView>(R.id.tvProductName)
        val blue = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAYAAAACCAIAAAD0PzoJAAAAD0lEQVR4nGNgYPiPgTCEANdOC/UUsKYZAAAAAElFTkSuQmCC"
        val green = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAYAAAACCAIAAAD0PzoJAAAAD0lEQVR4nGNgWMCAjjCFAI6mB4Ha0ftNAAAAAElFTkSuQmCC"
        dialog.bindData(OrderAddGroupInfoDetailBean(tagList = listOf(blue), productNameTxt = "一"))
        // The second product has no tags, so its name must stay plain even after the first
        // product's tag image finishes loading.
        dialog.bindData(OrderAddGroupInfoDetailBean(productNameTxt = "二"))
        var loaded = false
        // Loading the same URI and waiting for it gives the earlier request time to finish before
        // the name is checked.
        ImageLoadUtils.loadBitmap(blue, object : ImageLoadUtils.Callback<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                loaded = true
            }
        })
        waitOnMainLooper { loaded }
        assertEquals("二", name.text.toString())

        dialog.bindData(OrderAddGroupInfoDetailBean(tagList = listOf(green), productNameTxt = "三"))
        dialog.bindData(OrderAddGroupInfoDetailBean(tagList = listOf("", green), productNameTxt = "四"))
        val shown = mutableListOf<String>()
        // Registered after both binds, so it records only later changes, made by tag image loads.
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                shown += s.toString()
            }
        })
        waitOnMainLooper { shown.isNotEmpty() && (name.text as Spanned).getSpans(0, 5, CenterAlignImageSpan::class.java).size == 1 }
        // Exactly one change, to the fourth product's name, so the third product's image load
        // never wrote to the view.
        assertEquals(listOf("      四"), shown)
    }
}
