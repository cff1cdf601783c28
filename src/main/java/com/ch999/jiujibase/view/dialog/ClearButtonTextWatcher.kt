package com.ch999.jiujibase.view.dialog

import android.view.View
import android.widget.EditText

/**
 * Sets the clear button's visibility on each text change, then passes the text on to onChange if
 * one was given.
 */
class ClearButtonTextWatcher(
    private val clearButton: View,
    private val editText: EditText,
    private val onChange: ((CharSequence) -> Unit)?
) : (CharSequence?) -> Unit{
    override fun invoke(s: CharSequence?) {
        // The clear button is only shown while the field has text and focus
        clearButton.visibility =
            if (s.isNullOrEmpty() || editText.isFocused.not()) View.GONE else View.VISIBLE
        onChange?.invoke(s!!)
    }
}
