/*
 * Tests DepositOrderProcessHelper.renderProcess, which fills a deposit-process layout with one
 * inflated row per ProcessInfo step. Each row shows the step text, in the step's own colour when
 * one is given. The first row has no top line and the last row has no bottom line. A type 2 step
 * is shown bold, with its dot and connecting lines dimmed to half alpha. A list with no steps
 * hides the whole layout.
 */
package com.ch999.jiujibase.helper

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.ch999.jiujibase.data.OrderDepositProcessInfoBean
import com.ch999.jiujibase.data.OrderDepositProcessInfoBean.ProcessInfo
import com.ch999.jiujibase.databinding.ItemDepositOrderProcessBinding
import com.ch999.jiujibase.databinding.LayoutDepositOrderProcessBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DepositOrderProcessHelperTest {
    /**
     * One binding is inflated without a parent and reused, so rendering twice acts on the same
     * rows.
     */
    private val binding = LayoutDepositOrderProcessBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

    @Test
    fun rendersOneRowPerStep() {
        // Only the third step has a colour and type 2, so it is the one expected to be bold and
        // dimmed.
        val steps = listOf(ProcessInfo("Paid", type = 1), ProcessInfo("Shipped", type = 1), ProcessInfo("Return", "#00FF00", 2))
        val data = OrderDepositProcessInfoBean(processInfoList = steps)
        // Rendered twice: the rows are replaced, not appended.
        with(DepositOrderProcessHelper) { repeat(2) { binding.renderProcess(data, false) } }

        assertEquals(View.VISIBLE, binding.root.visibility)
        // With false as the second argument, the arrow stays hidden.
        assertEquals(View.GONE, binding.ivArrow.visibility)
        assertEquals(3, binding.llRecord.childCount)
        val rows = (0 until 3).map { ItemDepositOrderProcessBinding.bind(binding.llRecord.getChildAt(it)) }
        assertEquals("Shipped", rows[1].tvContent.text.toString())
        // "#00FF00" is parsed as opaque green, 0xFF00FF00.
        assertEquals(0xFF00FF00.toInt(), rows[2].tvContent.currentTextColor)
        assertEquals(Typeface.DEFAULT_BOLD, rows[2].tvContent.typeface)
        assertEquals(View.GONE, rows[0].lineTop.visibility)
        assertEquals(View.GONE, rows[2].lineBottom.visibility)
        // A line below a step follows the next step's type.
        assertEquals(1f, rows[0].lineBottom.alpha)
        // Row 0 leads to a type 1 step and keeps full alpha. Row 1 leads to the type 2 step, so
        // its bottom line drops to 0.5.
        assertEquals(0.5f, rows[1].lineBottom.alpha)
        // The type 2 step's own dot and top line are dimmed as well.
        assertEquals(0.5f, rows[2].viewDot.alpha)
        assertEquals(0.5f, rows[2].lineTop.alpha)
    }

    @Test
    fun noStepsHidesTheProcess() {
        // Even with true passed, an empty step list hides the root.
        with(DepositOrderProcessHelper) { binding.renderProcess(OrderDepositProcessInfoBean(), true) }
        assertEquals(View.GONE, binding.root.visibility)
    }
}
