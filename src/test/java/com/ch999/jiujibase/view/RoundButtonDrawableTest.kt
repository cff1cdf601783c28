/*
 * Tests that RoundButton builds a RoundButtonDrawable background from its XML attributes. A single
 * bgColor gives a solid fill with a corner radius and stroke. A gradient from left to right is
 * used only when both the start and end colours are set, and per-corner radii take the place of
 * the shared radius.
 */
package com.ch999.jiujibase.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.ch999.jiujibase.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundButtonDrawableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds an AttributeSet through Robolectric from attribute ids and string values such as
     * "8px", so the button parses them as it would from inflated XML.
     */
    private fun button(vararg attrs: Pair<Int, String>): RoundButtonDrawable {
        val set = Robolectric.buildAttributeSet()
        attrs.forEach { (id, value) -> set.addAttribute(id, value) }
        return RoundButton(context, set.build()).background as RoundButtonDrawable
    }

    @Test
    fun solidColourRadiusAndStrokeFromAttributes() {
        val d = button(R.attr.bgColor to "#FF0000", R.attr.radius to "8px", R.attr.strokeWidth to "2px")
        assertEquals(Color.RED, d.color!!.defaultColor)
        assertEquals(8f, d.cornerRadius, 0f)
        // A solid fill leaves the gradient colour array null.
        assertNull(d.colors)
    }

    @Test
    fun gradientNeedsStartAndEndAndCornersOverrideRadius() {
        val d = button(
            R.attr.bgColorStart to "#FF0000", R.attr.bgColorEnd to "#0000FF",
            R.attr.radius to "16px", R.attr.topLeftRadius to "8px"
        )
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), d.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, d.orientation)
        // cornerRadii holds x and y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Setting only topLeftRadius gives 8, 8 followed by zeros, so the 16
        // px radius is not used for the other corners.
        assertArrayEquals(floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 0f, 0f), d.cornerRadii, 0f)
        // A start colour without an end colour gives no gradient.
        assertNull(button(R.attr.bgColorStart to "#FF0000").colors)
    }
}
