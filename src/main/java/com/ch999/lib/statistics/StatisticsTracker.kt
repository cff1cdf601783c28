package com.ch999.lib.statistics

import android.util.Log

/**
 * Records the events it is given. No analytics service is joined here.
 */
object StatisticsTracker {

    class Event(val eventId: String, val key: String, val value: String, val params: Map<String, Any?>)

    private val recorded = mutableListOf<Event>()

    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    @JvmStatic
    @JvmOverloads
    fun onEvent(eventId: String, key: String, value: String, params: Map<String, Any?> = emptyMap()) {
        synchronized(recorded) { recorded.add(Event(eventId, key, value, params.toMap())) }
        Log.d("StatisticsTracker", "$eventId $key $value $params")
    }

    @JvmStatic
    fun trackEvent(eventId: String, key: String, value: String, immediately: Boolean, params: Map<String, String?>) {
        onEvent(eventId, key, value, params)
    }
}
