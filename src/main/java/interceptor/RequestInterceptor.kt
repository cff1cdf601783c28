/*
 * A hook that edits a request builder in place and returns nothing.
 */
package interceptor

import com.ch999.lib.jiujihttp.request.RequestBuilder

/** Runs on every request before it is sent. */
fun interface RequestInterceptor {
    fun intercept(requestBuilder: RequestBuilder<*>)
}
