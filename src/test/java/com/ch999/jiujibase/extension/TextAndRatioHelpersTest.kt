/*
 * Tests two TextView extensions and DimensionRatioHelper. setFirstLineIndent indents only the
 * first line by the width of a tag view plus a gap, and setHighlightedText appends a coloured
 * required mark. applyImageRatio turns a comma-separated size string into a ConstraintLayout
 * dimension ratio and leaves the view untouched when it cannot apply one.
 */
package com.ch999.jiujibase.extension

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ch999.home.holder.base.DimensionRatioHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TextAndRatioHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstLineIndentAndRequiredMark() {
        // Laying the tag out by hand fixes its width at 40 px without a real layout pass.
        val tag = View(context).apply { layout(0, 0, 40, 10) }
        val text = TextView(context)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(text)
        text.setFirstLineIndent(tag, 8, "content")
        // The indent is applied in work posted to the main looper, so the span only exists after
        // idling.
        ShadowLooper.idleMainLooper()
        val span = (text.text as Spanned).getSpans(0, 7, LeadingMarginSpan.Standard::class.java).single()
        // 40 px of tag width plus the 8 px gap gives 48 px on the first line. Later lines get 0.
        assertEquals(48, span.getLeadingMargin(true))
        assertEquals(0, span.getLeadingMargin(false))

        // Passing true appends "*" at index 4 and colours just that character with one
        // ForegroundColorSpan.
        text.setHighlightedText("Name", true)
        assertEquals("Name*", text.text.toString())
        assertEquals(1, (text.text as Spanned).getSpans(4, 5, ForegroundColorSpan::class.java).size)
        text.setHighlightedText(null, false)
        // Null text with no mark leaves an empty string.
        assertEquals("", text.text.toString())
    }

    @Test
    fun imageSizeBecomesDimensionRatio() {
        val view = View(context).apply { layoutParams = ConstraintLayout.LayoutParams(0, 0) }
        DimensionRatioHelper.applyImageRatio(view, "16,9,1")
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // The first two numbers become width and height, and the third is not used.
        assertEquals("16:9", params.dimensionRatio)
        DimensionRatioHelper.applyImageRatio(view, "4")
        // A single number changes nothing: the params object and its ratio both stay the same.
        assertSame(params, view.layoutParams)
        assertEquals("16:9", params.dimensionRatio)
        val plain = View(context)
        DimensionRatioHelper.applyImageRatio(plain, "1,1")
        // A view without layout params still has none afterwards.
        assertNull(plain.layoutParams)
    }
}
