/*
 * Parses an Int leniently: " 42 " gives 42, while "4.2", "" and null give 0.
 */
package com.ch999.jiujibase.util

object NumberUtil {
    /** The number in [value], or 0 when it holds none. */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
