/*
 * Helpers for the messaging UI: coloring a range of text, parsing numbers that fall back to zero,
 * showing seconds as minutes and seconds, and removing a conversation from the cached
 * sendFailForConv map.
 */
package com.torvinor.bauhinia.tools

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import cache.CacheUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ImKitUtils {
    fun changeTextColor(text: String?, color: Int, start: Int, end: Int): SpannableString? {
        val spannableString = SpannableString(text)
        // start and end must lie within the text, or setSpan throws. With EXCLUSIVE_EXCLUSIVE,
        // text inserted at either edge is not colored.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun parseToLong(str: String?): Long {
        var v: Long = 0
        try {
            // Null gives 0, and so does any unparsable string; for example "12.5" fails toLong and
            // yields 0.
            v = str?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return v
    }

    fun parseToDouble(str: String?): Double {
        var v: Double = 0.0
        try {
            v = str?.toDouble() ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return v
    }

    fun secondToMinuteStr(second: Int): String? {
        return try {
            // The Long literal stops second * 1000 from overflowing Int.
            val date = Date(second * 1000L)
            val simpleDateFormat: DateFormat = SimpleDateFormat("mm:ss")
            // A GMT zone keeps the local offset from shifting the time. For example, 125 gives
            // "02:05", and minutes wrap at 60, so 3725 also gives "02:05".
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+0:00")
            simpleDateFormat.format(date)
        } catch (e: Exception) {
            println(e.message)
            "00:00"
        }
    }

    fun checkAndRemoveSendFail(convId: String) {
        val map: MutableMap<String, String>? = CacheUtils.getMap("sendFailForConv")
        map?.let {
            if (it.containsKey(convId)) {
                it.remove(convId)
                // The changed map is written back to the cache only when the key was there.
                CacheUtils.putMap("sendFailForConv", map)
            }
        }
    }
}
