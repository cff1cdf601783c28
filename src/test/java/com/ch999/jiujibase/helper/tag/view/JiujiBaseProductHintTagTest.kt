package com.ch999.jiujibase.helper.tag.view

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The requests and rows of job 20 are tested through the product helpers (ProductHintTagTest).
@RunWith(RobolectricTestRunner::class)
class JiujiBaseProductHintTagTest {

    @Test
    fun textTagShowsMainOrBackupText() {
        val tag = TextView(RuntimeEnvironment.getApplication())
        TagTextViewHelper.applyTextTag(tag, SpannableStringBuilder(), "", "Backup", android.R.color.black, false)
        assertEquals("Backup", tag.text.toString())
        assertEquals(View.VISIBLE, tag.visibility)
        assertEquals(0xFF000000.toInt(), (tag.background as ColorDrawable).color)
        TagTextViewHelper.applyTextTag(tag, SpannableStringBuilder(), "Main", "Backup", null, false)
        assertEquals("Main", tag.text.toString())
        TagTextViewHelper.applyTextTag(tag, SpannableStringBuilder(), null, null, null, true)
        assertEquals(View.GONE, tag.visibility)
    }
}
