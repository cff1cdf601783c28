/*
 * Read-only contract between a request builder and an executor. It covers where and how to send,
 * what to send, timeouts and cache rules, and how to turn the answer into a result through
 * responseType, the converter, wholeResponse or responseSink. The params and headers maps may hold
 * null values.
 */
package com.ch999.lib.jiujihttp.request

import converter.ResponseBodyConverter
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type

/** What an executor needs to send one request and parse its answer. Timeouts of 0 keep the client's. */
interface BaseRequest {
    val url: String
    val method: String
    val responseType: Type
    val tag: String?
    val params: Map<String, Any?>
    val headers: Map<String, Any?>
    val body: Any?
    val file: File?
    val timeoutMillis: Long
    val connectTimeoutMillis: Long
    val readTimeoutMillis: Long
    val writeTimeoutMillis: Long
    /** Seconds a response may be cached for, whatever the server says; null keeps the server's headers. */
    val cacheSeconds: Long?
    /** True when the whole envelope, not its data, is the result. */
    val wholeResponse: Boolean
    val responseBodyConverter: ResponseBodyConverter
    /** When set, the raw body goes here instead of being parsed; its return value is the result. */
    val responseSink: ((InputStream) -> Any?)?
}
