/*
 * Gives repositories the current host, read from HostConfig on every call.
 */
package com.ch999.jiujibase.request

import config.HostConfig

open class BaseRepository {
    fun baseUrl(): String = HostConfig.getHost()
}
