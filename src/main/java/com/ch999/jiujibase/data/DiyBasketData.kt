/*
 * Holds one count, which defaults to 0 when none is given.
 */
package com.ch999.jiujibase.data

data class DiyBasketData(val count: Int = 0)
