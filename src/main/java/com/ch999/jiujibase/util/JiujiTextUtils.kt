/*
 * Builds styled text for prices, mixed-size labels and dialog messages, and measures text width.
 * Every span is set EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges stays unstyled.
 * buildContentText colours the whole dialog content and makes each link text clickable through
 * RouterUtils. showDialogInfo puts that text into a system alert, then enables link taps on the
 * alert's message view. Sizes given as textSize are dp, turned into pixels by the span or by
 * TypedValue.
 */
package com.ch999.jiujibase.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.R
import com.ch999.jiujibase.model.DialogBean
import kotlin.math.roundToInt

object JiujiTextUtils {

    /**
     * Delegates to RouterUtils.openUrl, which sends the URL to a routed app page or to the system;
     * the navigate result is dropped.
     */
    @JvmStatic
    fun openUrl(context: Context?, url: String?) = RouterUtils.openUrl(context, url)

    /** Joins [texts]; the one at [sizedIndex] is set at [textSize] dp. */
    @JvmStatic
    fun formatTexts(texts: List<String>?, textSize: Int, sizedIndex: Int): CharSequence {
        val builder = SpannableStringBuilder()
        // A null list gives an empty builder. start is taken before each append so the span covers
        // only that item: ["¥", "199"] with sizedIndex 1 sizes chars 1 to 4. A sizedIndex outside
        // the list leaves all the text unsized.
        texts.orEmpty().forEachIndexed { i, text ->
            val start = builder.length
            builder.append(text)
            if (i == sizedIndex) {
                builder.setSpan(AbsoluteSizeSpan(textSize, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /** The whole-number part of the price in [text] at [textSize] dp, e.g. "199" of "¥199.50". */
    @JvmStatic
    fun formatPriceText(text: String?, textSize: Int): CharSequence {
        val value = text.orEmpty()
        val span = SpannableString(value)
        // For "¥1,299.00" the first digit is at 1 and the dot at 6, so "1,299" is sized, comma
        // included. With no dot the span runs to the end, and text with no digit comes back
        // unstyled.
        val start = value.indexOfFirst { it.isDigit() }
        if (start < 0) return span
        val end = value.indexOf('.', start).let { if (it < 0) value.length else it }
        span.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** [text] with the chars from [start] to [end] set at [textSize] dp. */
    @JvmStatic
    fun getSizeSpannable(text: String, textSize: Int, start: Int, end: Int): SpannableString {
        val span = SpannableString(text)
        // setSpan throws IndexOutOfBoundsException unless 0 <= start <= end <= text.length, so
        // callers must keep the range inside text.
        span.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** Width in px of [text] drawn at [textSize] dp. */
    @JvmStatic
    fun getTextWidth(context: Context, text: String?, textSize: Float, bold: Boolean): Int {
        val paint = Paint()
        // The dp size is converted with the context's density, so 14 dp at density 3 gives 42 px.
        // Null text is measured as empty and gives 0.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, context.resources.displayMetrics)
        paint.isFakeBoldText = bold
        return paint.measureText(text.orEmpty()).roundToInt()
    }

    /** The dialog's content in [contentColor]; each link's text in it, in [linkColor], opens that link. */
    @JvmStatic
    fun buildContentText(
        context: Context, data: DialogBean?, contentColor: Int, linkColor: Int,
        underline: Boolean, bold: Boolean
    ): CharSequence {
        val content = data?.content.orEmpty()
        val builder = SpannableStringBuilder(content)
        // Null data or null content gives an empty builder, and no link text can match inside it.
        builder.setSpan(ForegroundColorSpan(contentColor), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        data?.links.orEmpty().forEach { link ->
            val text = link.text
            // Empty link text is skipped because indexOf("") matches at the current position, so
            // end would equal start and the loop would never advance.
            if (text.isNullOrEmpty()) return@forEach
            var start = content.indexOf(text)
            // Every occurrence gets its own spans, and the search resumes at end. For content "A
            // or A" and link text "A", spans land on 0..1 and 5..6.
            while (start >= 0) {
                val end = start + text.length
                builder.setSpan(object : ClickableSpan() {
                    // Each span captures its own link's target and routes it through RouterUtils
                    // with the given context.
                    override fun onClick(widget: View) = RouterUtils.openLink(context, link.link)

                    override fun updateDrawState(ds: TextPaint) {
                        // Overriding updateDrawState replaces the default link look, so only
                        // linkColor and the underline flag decide how the link is drawn.
                        ds.color = linkColor
                        ds.isUnderlineText = underline
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = content.indexOf(text, end)
            }
        }
        return builder
    }

    /** Shows [data] as an alert with its buttons; nothing when it is empty. */
    @JvmStatic
    fun showDialogInfo(
        context: Context, data: DialogBean?,
        onConfirm: DialogInterface.OnClickListener?, onCancel: DialogInterface.OnClickListener?
    ): Dialog? {
        // Null data, or data that its own isDataNotEmpty rejects, shows nothing and returns null.
        if (data == null || !data.isDataNotEmpty()) return null
        val message = buildContentText(
            context, data, ContextCompat.getColor(context, R.color.font_dark),
            ContextCompat.getColor(context, R.color.es_red1), false, false
        )
        val builder = AlertDialog.Builder(context).setTitle(data.title).setMessage(message)
        // Without confirm text the positive button falls back to the platform's OK string. The
        // negative button appears only when cancel text is given.
        if (data.confirmBtnText.isNullOrEmpty()) builder.setPositiveButton(android.R.string.ok, onConfirm)
        else builder.setPositiveButton(data.confirmBtnText, onConfirm)
        if (!data.cancelBtnText.isNullOrEmpty()) builder.setNegativeButton(data.cancelBtnText, onCancel)
        val dialog = builder.show()
        // The message TextView exists only after show() has built the dialog. Without
        // LinkMovementMethod the ClickableSpans get no taps. If the view is missing, this step is
        // skipped.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }
}
