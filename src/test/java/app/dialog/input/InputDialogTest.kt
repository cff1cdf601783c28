/*
 * Shows a CommonDialog built from InputDialog settings in a Robolectric activity and checks the
 * input field they configure. It also checks that the Done key confirms only a one-line input.
 */
package app.dialog.input

import android.app.Activity
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.ch999.lib.view.dialog.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(lines: Int): Pair<CommonDialog, EditText> {
        val params = InputDialog().apply {
            inputHint = "name"
            inputText = "abc"
            inputType = InputType.TYPE_CLASS_NUMBER
            maxLines = lines
        }
        val dialog = CommonDialog(activity, params).apply { show() }
        // Runs the main looper's queued work so the shown dialog's views are in place before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to dialog.findViewById(android.R.id.input)
    }

    @Test
    fun oneLineInputTakesSettingsAndDoneConfirms() {
        val (dialog, input) = show(1)
        assertEquals("name", input.hint.toString())
        assertEquals("abc", input.text.toString())
        // 3 is the length of "abc", so the cursor starts after the given text.
        assertEquals(3, input.selectionStart)
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.inputType)
        // maxLines 1 sets the IME action to Done.
        assertEquals(EditorInfo.IME_ACTION_DONE, input.imeOptions)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun otherMaxLinesLeaveDoneAlone() {
        val (dialog, input) = show(3)
        // With three lines, Done does nothing, so the dialog stays open.
        assertEquals(3, input.maxLines)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(dialog.isShowing)
    }
}
