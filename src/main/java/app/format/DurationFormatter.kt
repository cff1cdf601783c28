package app.format

import android.text.format.DateUtils
import kotlin.math.roundToInt

object DurationFormatter {
    /** Formats a duration given in milliseconds as "mm:ss". */
    fun formatDuration(duration: Long): String {
        // Minutes are not capped at 59. For example, 125,400 ms gives 2 min and 5.4 s, which
        // rounds to 5, so "02:05"; 119,600 ms rounds up to a whole minute, so "02:00".
        val roundedSeconds = ((duration % DateUtils.MINUTE_IN_MILLIS).toFloat() / DateUtils.SECOND_IN_MILLIS).roundToInt()
        val minutes = duration / DateUtils.MINUTE_IN_MILLIS + roundedSeconds / 60
        val remainingSeconds = roundedSeconds % 60
        return buildString {
            if (minutes < 10L) append('0')
            append(minutes)
            append(':')
            if (remainingSeconds < 10) append('0')
            append(remainingSeconds)
        }
    }
}
