/*
 * Converts dp to whole pixels, rounding to nearest: 10dp at density 2.75 gives 28. dpToPx gives
 * the same result.
 */
@file:JvmName("Dimens")

package com.ch999.commonUI

import android.content.Context

fun dip2px(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun dpToPx(context: Context, dp: Float): Int = dip2px(context, dp)
