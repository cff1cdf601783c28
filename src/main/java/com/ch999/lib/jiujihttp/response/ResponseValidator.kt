/*
 * Check the executor runs on each parsed reply envelope.
 */
package com.ch999.lib.jiujihttp.response

/** Throws when the envelope reports a failure. */
fun interface ResponseValidator<in R> {
    fun validate(response: R)
}
