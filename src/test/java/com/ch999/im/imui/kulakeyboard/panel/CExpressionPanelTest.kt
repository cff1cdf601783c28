/*
 * Tests that CExpressionPanel keeps its emoticon pager and its toolbar in step. A PageSetAdapter
 * supplies page sets, the pager shows all their pages one after another, and the toolbar has one
 * button per set. Selecting either the pager or the toolbar updates the other. A second test
 * checks that the panel height comes from the stored keyboard height plus a fixed margin.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity
import com.ch999.im.imui.kulakeyboard.utils.EmoticonsHolder
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView
import keyboard.KeyboardHeightUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CExpressionPanelTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The panel is placed inside a LinearLayout that is the content of a set-up activity. This
     * gives it a parent and LinearLayout.LayoutParams, which the height test reads.
     */
    private fun attachedPanel() = CExpressionPanel(context).also {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(LinearLayout(context).apply { addView(it) })
    }

    @Test
    fun toolBarAndPagesFollowEachOther() {
        val smileys = PageSetEntity("smileys", listOf(PageEntity(listOf("a", "b")), PageEntity(listOf("c"))))
        val animals = PageSetEntity("animals", listOf(PageEntity(listOf("d"))))
        val adapter = PageSetAdapter(listOf(smileys, animals))
        val panel = attachedPanel()
        panel.setAdapter(adapter)
        val funcView = panel.findViewById<EmoticonsFuncView>(R.id.emoticonsFuncView)
        val buttons = (panel.findViewById<EmoticonsToolBarView>(R.id.emoticonsToolBarView).getChildAt(0) as LinearLayout)
        // Two page sets give two toolbar buttons.
        assertEquals(2, buttons.childCount)

        // Pages are counted across sets: smileys fills items 0 and 1, so animals starts at item 2.
        // That is where a click on its button lands.
        buttons.getChildAt(1).performClick()
        assertEquals(2, funcView.currentItem)
        assertTrue(buttons.getChildAt(1).isSelected)
        assertFalse(buttons.getChildAt(0).isSelected)

        // Item 1 is the second smileys page, so the first button becomes selected.
        funcView.currentItem = 1
        assertTrue(buttons.getChildAt(0).isSelected)

        // The shared holder is pointed at this adapter, so the panelHidden flag checked below is
        // read from the same object that reset works on.
        EmoticonsHolder.emoticonsAdapter = adapter
        panel.reset()
        // Hiding is finished only after the main looper runs its pending work.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertTrue(adapter.panelHidden)
    }

    @Test
    fun panelHeightFollowsKeyboardHeight() {
        val panel = attachedPanel()
        // Converts 22 dp to pixels, rounding by adding 0.5 before truncating. At density 1 this
        // gives 22, so the stored 600 yields 622.
        val margin = (22 * context.resources.displayMetrics.density + 0.5f).toInt()
        context.getSharedPreferences(KeyboardHeightUtil.PREFS, Context.MODE_PRIVATE).edit()
            .putInt(KeyboardHeightUtil.KEY_HEIGHT, 600).commit()
        assertEquals(600 + margin, panel.panelHeight)
        // Changing visibility applies the computed height to the layout params.
        panel.visibility = View.INVISIBLE
        assertEquals(600 + margin, panel.layoutParams.height)
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, panel.layoutParams.width)
    }
}
