/*
 * Server reply envelope holding a status code, messages and the typed payload.
 */
package com.ch999.lib.jiujihttp.response

/** The server's envelope: a zero (or missing) code is success, with [data]. */
open class BaseGenericResponse<T> {
    var code: Int? = null
    var msg: String? = null
    var userMsg: String? = null
    var data: T? = null
}
