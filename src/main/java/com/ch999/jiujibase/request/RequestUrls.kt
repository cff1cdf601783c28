/*
 * Builds the upload token URL on the host that is current at call time.
 */
package com.ch999.jiujibase.request

import config.HostConfig

object RequestUrls {
    @JvmStatic
    fun uploadTokenUrl(): String = HostConfig.getHost() + "/web/api/upload/token/v1"
}
