/*
 * Holds one shared log tag constant, IMOA_LOG_TAG.
 */
package com.torvinor.bauhinia.helper

object IMHelper {
    const val IMOA_LOG_TAG = "IMOA"
}
