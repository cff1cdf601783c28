/*
 * Concrete envelope type that the executor decodes every reply into.
 */
package com.ch999.lib.jiujihttp.response

open class GenericResponse<T> : BaseGenericResponse<T>()
