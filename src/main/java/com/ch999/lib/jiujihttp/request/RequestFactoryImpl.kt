/*
 * Creates request builders by constructing a RequestImpl from the client config, the response Type
 * and the method name.
 */
package com.ch999.lib.jiujihttp.request

import com.ch999.lib.jiujihttp.config.ClientConfig
import java.lang.reflect.Type

class RequestFactoryImpl : RequestFactory {
    override fun <T> createRequest(config: ClientConfig, type: Type, method: String): RequestBuilder<T> {
        return RequestImpl<T>(config, type, method)
    }
}
