/*
 * Tells which failures to hide.
 */
package com.ch999.jiujibase.request

import java.io.IOException
import java.util.concurrent.CancellationException

/** Errors that are not shown to the user: none at all, and requests that were cancelled. */
object ErrorFilter {
    /**
     * Kotlin coroutine cancellations are this CancellationException on the JVM; the IOException
     * message must be exactly "Canceled".
     */
    @JvmStatic
    fun isIgnored(e: Throwable?): Boolean =
        e == null || e is CancellationException || (e is IOException && e.message == "Canceled")
}
