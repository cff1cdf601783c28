/*
 * Tests ExpandedViewHelper on a plain view measured at 100 by 400 with a ratio of 0.5, so the
 * collapsed height is 400 × 0.5 = 200. A TextImageView serves as the label that switches between
 * the expand and collapse texts, and every expanded-state callback is recorded in states. The main
 * looper is advanced by hand through runFor, so posted work and animations only progress when a
 * test allows them to.
 */
package com.ch999.product.helper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.ch999.jiujibase.view.TextImageView
import com.ch999.product.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExpandedViewHelperTest {
    private val context = RuntimeEnvironment.getApplication().also { Utils.init(it) }
    private val view = View(context).apply {
        id = R.id.tvItemTitle
        layoutParams = ViewGroup.LayoutParams(100, 400)
        // The view is measured exactly because the helper reads its full 400 height from the
        // measurement.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
    }
    private val label = TextImageView(context)
    private val states = mutableListOf<Boolean>()
    /**
     * The callback may report the same state more than once, which is why collapseAndExpand
     * compares the distinct states.
     */
    private val helper = ExpandedViewHelper(view, 0.5f, expandClickTv = label) { states += it }

    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun collapseAndExpand() {
        helper.collapse(needAnim = false)
        runFor(10)
        assertEquals(200, view.layoutParams.height)
        assertEquals("展开", label.text.toString())

        helper.toggle(needAnim = false)
        runFor(10)
        assertEquals(400, view.layoutParams.height)
        assertTrue(helper.isExpanded)
        assertEquals("收起", label.text.toString())
        assertEquals(listOf(false, true), states.distinct())
    }

    @Test
    fun collapseIsLockedUntilItsAnimationEnds() {
        // An expand called while the collapse animation is still running is ignored, so isExpanded
        // stays false. After 600 ms the collapse has reached 200, and only then does expand take
        // effect; 900 ms is enough time for it to reach 400.
        helper.collapse()
        helper.expand()
        assertFalse(helper.isExpanded)
        runFor(600)
        assertEquals(200, view.layoutParams.height)

        helper.expand()
        assertTrue(helper.isExpanded)
        runFor(900)
        assertEquals(400, view.layoutParams.height)
    }
}
