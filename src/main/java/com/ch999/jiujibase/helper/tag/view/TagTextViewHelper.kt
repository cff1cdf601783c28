/*
 * Passes text-tag arguments unchanged to ProductHintTagHelper.applyTextTag; the class's type
 * parameter plays no part in that call.
 */
package com.ch999.jiujibase.helper.tag.view

import android.text.SpannableStringBuilder
import android.widget.TextView

class TagTextViewHelper<T> {

    companion object {
        /**
         * Lets Java callers write TagTextViewHelper.applyTextTag(...) without going through
         * Companion.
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
            ProductHintTagHelper.applyTextTag(tagView, builder, mainText, backupText, bgColorRes, forceBgAnima)
        }
    }

}
