/*
 * Declares how a list's hint tags are bound to adapter rows, and shares one text-tag renderer that
 * picks a text, shows or hides the view, and animates on change.
 */
package com.ch999.jiujibase.helper.tag.view

import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

/** Loads the hint tags of a list's products and puts them onto the adapter's rows. */
interface ProductHintTagHelper<T> {

    fun bindHintTags(data: List<T>?, adapter: BaseQuickAdapter<T, *>)

    companion object {
        /**
         * Shows [mainText], or [backupText] when it is empty, on [tagView] with the colour
         * [bgColorRes] as background; hides the view when both are empty. The background fades in
         * when the text changes, or always with [forceBgAnima].
         */
        @JvmStatic
        fun applyTextTag(
            tagView: TextView?,
            builder: SpannableStringBuilder,
            mainText: String?,
            backupText: String?,
            bgColorRes: Int?,
            forceBgAnima: Boolean,
        ) {
            if (tagView == null) return
            // The main text wins unless it is null or empty: main "" with backup "Next day" shows
            // "Next day", and a blank " " still counts as text.
            val text = if (mainText.isNullOrEmpty()) backupText else mainText
            if (text.isNullOrEmpty()) {
                tagView.visibility = View.GONE
                return
            }
            // Compared before the new text is set, so a view already showing the same text skips
            // the fade.
            val changed = tagView.text?.toString() != text
            // Clearing first stops text or spans left in the caller's reused builder from piling
            // up.
            builder.clear()
            builder.append(text)
            tagView.text = builder
            tagView.visibility = View.VISIBLE
            if (bgColorRes != null) {
                tagView.setBackgroundColor(ContextCompat.getColor(tagView.context, bgColorRes))
            }
            // The fade runs on the whole view, text included, from invisible to opaque over 300
            // ms.
            if (forceBgAnima || changed) {
                tagView.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
            }
        }
    }
}
