/*
 * Shows a grey circle as the end compound drawable exactly while the field holds text, rechecking
 * after each change, and treats a touch released over the end padding as a tap on it.
 */
package com.ch999.lib.view.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/** An input with a clear mark at its end while it holds text; tapping the mark empties it. */
class JiujiClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#CCCCCC"))
        // setCompoundDrawablesRelative uses existing bounds, so they are set here: 16dp square,
        // e.g. 48px at density 3.0.
        val size = (16 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearMark()
        })
        // Covers text from XML attributes, which the superclass sets before this listener is
        // added.
        updateClearMark()
    }

    private fun updateClearMark() {
        val d = compoundDrawablesRelative
        val mark = if (text.isNullOrEmpty()) null else clearDrawable
        // Indexes are start, top, end, bottom; only the end slot changes, so the other drawables
        // are kept.
        setCompoundDrawablesRelative(d[0], d[1], mark, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // totalPaddingEnd includes the end drawable, so with width 600 and totalPaddingEnd 60, a
        // release at x 540 or more clears.
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() &&
            event.x >= width - totalPaddingEnd
        ) {
            // Emptying the text fires afterTextChanged, which removes the mark.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
