/*
 * Each event call from Java or Kotlin ends up as one debug log line; trackEvent ignores
 * immediately and forwards everything else to onEvent.
 */
package com.ch999.lib.statistics

import android.util.Log

/**
 * Logs the events it is given. No analytics service is joined here.
 */
object StatisticsTracker {

    @JvmStatic
    @JvmOverloads
    fun onEvent(eventId: String, key: String, value: String, params: Map<String, Any?> = emptyMap()) {
        Log.d("StatisticsTracker", "$eventId $key $value $params")
    }

    @JvmStatic
    fun trackEvent(eventId: String, key: String, value: String, immediately: Boolean, params: Map<String, String?>) {
        onEvent(eventId, key, value, params)
    }
}
