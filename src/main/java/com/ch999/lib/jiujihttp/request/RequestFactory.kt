/*
 * Creates a request builder for a config, a result type and an HTTP method.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.ClientConfig
import java.lang.reflect.Type

interface RequestFactory {
    fun <T> createRequest(config: ClientConfig, type: Type, method: String): RequestBuilder<T>
}
