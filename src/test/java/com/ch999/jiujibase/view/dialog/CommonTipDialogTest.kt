/*
 * Tests CommonTipDialog.showDialog. Data with only a button text returns false and shows nothing.
 * With a title and content it shows the dialog and returns true. It also turns each link's text in
 * the content into a ClickableSpan, hides the cancel button when no cancel text is given, and
 * makes the dialog not cancelable. The confirm button runs onConfirm, closes the dialog and then
 * calls the dismiss callback passed to the constructor.
 */
package com.ch999.jiujibase.view.dialog

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ch999.jiujibase.R
import com.ch999.jiujibase.model.DialogBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonTipDialogTest {

    @Test
    fun showsTipWithLinksAndClosesOnButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var dismissed = false
        var confirmed = false
        // The constructor's lambda runs when the dialog is dismissed.
        val dialog = CommonTipDialog(activity) { dismissed = true }
        // Empty data shows nothing.
        assertFalse(dialog.showDialog(DialogBean(confirmBtnText = "OK")))
        assertFalse(dialog.isShowing())

        val data = DialogBean(
            title = "Notice", content = "Read the rules first", confirmBtnText = "OK",
            links = listOf(DialogBean.LinkBean("rules", "https://example.test/rules"))
        )
        assertTrue(dialog.showDialog(data, onConfirm = { confirmed = true }))
        assertTrue(dialog.isShowing())
        val root = dialog.getDialog().window!!.decorView
        assertEquals("Notice", root.findViewById<TextView>(R.id.tvTitle).text.toString())
        val content = root.findViewById<TextView>(R.id.tvContent).text as Spanned
        // One LinkBean gives exactly one ClickableSpan, placed over the word "rules" in the
        // content.
        val link = content.getSpans(0, content.length, ClickableSpan::class.java).single()
        assertEquals("rules", content.subSequence(content.getSpanStart(link), content.getSpanEnd(link)).toString())
        // No cancel text is given, so the cancel button is gone.
        assertEquals(View.GONE, root.findViewById<View>(R.id.btnCancel).visibility)
        // The dialog is not cancelable, so back and outside touches do not dismiss it.
        assertFalse(shadowOf(dialog.getDialog()).isCancelable)

        root.findViewById<View>(R.id.btnConfirm).performClick()
        // The close and dismiss callback finish only after the main looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing())
        assertTrue(dismissed)
    }
}
