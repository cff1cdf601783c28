package com.scorpio.mylib.ottoBusProvider

import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusProviderSharedTest {
    private val received = mutableListOf<Pair<Int, Any?>>()

    @Subscribe
    fun onEvent(event: BusEvent<*>) {
        received += event.action to event.content
    }

    @Test
    fun deliversCodeAndContentAlsoFromOtherThreads() {
        BusProvider.getInstance().register(this)
        try {
            BusProvider.getInstance().post(BusEvent(10112, "ok"))
            Thread { BusProvider.getInstance().post(BusEvent<Any>(11001)) }.apply { start(); join() }
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(10112 to "ok", 11001 to null), received)
        } finally {
            BusProvider.getInstance().unregister(this)
        }
    }
}
