/*
 * Applies the optional input text, hint, input type and line limit to the configurator's input
 * view when the dialog is bound, skipping any value left null. When maxLines is 1, the keyboard's
 * Done action clicks the confirm view.
 */
package app.dialog.input

import android.app.Dialog
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.ch999.lib.view.dialog.uiconfigurable.DialogConfigurator
import com.ch999.lib.view.dialog.uiconfigurable.DialogParamsBase

class InputDialog : DialogParamsBase(), InputDialogConfig {

    override var inputText: CharSequence? = null

    override var inputHint: CharSequence? = null

    override var inputType: Int? = null

    override var maxLines: Int? = null


    private fun moveCursorToEnd(etInput: EditText) {
        // Setting the selection at the text length puts the caret after the last character, so a
        // length of 5 gives position 5.
        etInput.setSelection(etInput.text.toString().length)
    }

    private fun handleEditorAction(
        viewProvider: DialogConfigurator, // 闭包捕获
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        var action = false
        // Only Done is consumed, and only when a confirm view exists; returning false leaves other
        // actions to their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewProvider.findConfirmView()?.let {
                it.performClick()
                action = true
            }
        }
        return action
    }

    override fun onBindDialog(dialog: Dialog?, viewProvider: DialogConfigurator?) {
        super.onBindDialog(dialog, viewProvider)
        if (dialog == null) return
        if (viewProvider == null) return
        viewProvider.findInputView()?.let { etInput ->
            inputHint?.let { v ->
                etInput.hint = v
            }

            inputText?.let { v ->
                etInput.setText(v)
                // This is posted to the view's queue, so the caret moves after the current binding
                // pass.
                etInput.post {
                    moveCursorToEnd(etInput)
                }
            }

            inputType?.let { v ->
                etInput.inputType = v
            }

            maxLines?.let { v ->
                etInput.maxLines = v
                // Done handling is attached only when maxLines is exactly 1.
                if (v == 1) {
                    etInput.imeOptions = EditorInfo.IME_ACTION_DONE
                    etInput.setOnEditorActionListener { view, actionId, event ->
                        handleEditorAction(viewProvider, view, actionId, event)
                    }
                }
            }
        }
    }

}
