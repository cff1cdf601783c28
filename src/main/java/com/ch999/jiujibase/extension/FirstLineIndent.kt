/*
 * Extensions for setting TextView text: one indents the first line by another view's width plus a
 * gap, and the other can add a primary-colored asterisk after the content. Null content becomes an
 * empty string.
 */
package com.ch999.jiujibase.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.jiujibase.R
import com.ch999.lib.view.span.SpannableTextBuilder

/**
 * 首行缩进 [view] 的宽度加上 [interval]
 */
fun TextView.setFirstLineIndent(view: View, interval: Int, content: String) {
    // The view's width is read inside post, after pending layout can run; read too early it may be
    // 0, leaving only the interval as indent.
    post {
        applyLeadingMargin(view, interval, content, this)
    }
}
private fun applyLeadingMargin(view: View, interval: Int, content: String, textView: TextView) {
    // Example: a 40px view and an interval of 8 give a 48px first-line margin, while later lines
    // get 0.
    val extraLeadingSpace = view.width  + interval
    val str = SpannableString(content).apply {
        setSpan(
            LeadingMarginSpan.Standard(
                extraLeadingSpace,
                0
            ), 0, content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    textView.text = str
}

fun TextView.setHighlightedText(content: String?, isRequired: Boolean) {
    text = if (isRequired) {
        SpannableTextBuilder {
            addText(content ?: "")
            // The asterisk uses colorPrimary and always follows the content.
            addColorText(
                ColorUtils.getColor(R.color.colorPrimary),
                "*"
            )
        }
    } else {
        content ?: ""
    }
}
