/*
 * Small Android helpers. Int.dp multiplies a dp count by the system display density and rounds it.
 * The TextView setters turn null into empty text. The color and link calls forward to
 * ContextCompat and RouterUtils. Each top-level twin carries @JvmName because it would otherwise
 * have the same JVM signature as the extension it wraps.
 */
package com.ch999.lib.common.extension

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.util.RouterUtils
import kotlin.math.roundToInt

/**
 * Example: 16.dp at density 2.75 is 44.0, which rounds to 44.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.dp2px(): Int = dp

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("colorCompatOf")
fun getColorCompat(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

fun Context.getColorRes(colorRes: Int): Int = getColorCompat(colorRes)

/** Opens [link] in the app page whose route matches, else hands it to the system. */
fun Context.openLink(link: String?) {
    RouterUtils.openLink(this, link)
}

@JvmName("openLinkIn")
fun openLink(context: Context, link: String?) = context.openLink(link)

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.text = text ?: ""
}

fun TextView.setTextValue(text: CharSequence?) {
    this.text = text ?: ""
}

fun TextView.showText(text: CharSequence?) = setTextOrHide(text)

fun TextView.bindButtonText(text: CharSequence?) = setTextOrHide(text)
