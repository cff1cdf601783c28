/*
 * Suspends until the recommend endpoint under the base URL answers, then returns its body read as
 * a boxed Int.
 */
package com.ch999.user.request

import jiujihttp.JiujiHttp
import config.ApiConfig

class PermissionsManagementRepository {
    suspend fun getRecommend() = JiujiHttp.request(Int::class.javaObjectType, ApiConfig.getBaseUrl() + "recommend/getRecommend")
        .awaitResult()
}
