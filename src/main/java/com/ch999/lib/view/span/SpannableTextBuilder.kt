/*
 * Runs the build lambda during construction, so the builder is complete as soon as it exists.
 */
package com.ch999.lib.view.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Builds styled text in [build]; the result is the text itself. */
class SpannableTextBuilder(build: SpannableTextBuilder.() -> Unit) : SpannableStringBuilder() {
    init {
        build()
    }

    fun addText(text: CharSequence) {
        append(text)
    }

    fun addColorText(@ColorInt color: Int, text: CharSequence) {
        // Start is recorded before appending, and exclusive ends keep later text uncoloured. So
        // "Price: " followed by a coloured "99" colours offsets 7 to 9 only.
        val start = length
        append(text)
        setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
