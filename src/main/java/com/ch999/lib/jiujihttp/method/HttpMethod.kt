/*
 * Holds the HTTP method name strings as constants in a companion object.
 */
package com.ch999.lib.jiujihttp.method

interface HttpMethod {
    companion object {
        const val POST_METHOD = "POST"
        const val GET_METHOD = "GET"
    }
}
