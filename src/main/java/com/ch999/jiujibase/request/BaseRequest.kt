/*
 * Gives requests the HostConfig host, looked up on every call.
 */
package com.ch999.jiujibase.request

import config.HostConfig

open class BaseRequest {
    fun getHost(): String = HostConfig.getHost()
}
