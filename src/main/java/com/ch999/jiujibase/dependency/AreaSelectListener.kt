/*
 * Callback for a picked area; the id may be null.
 */
package com.ch999.jiujibase.dependency

interface AreaSelectListener {
    fun onAreaSelected(areaId: String?)
}
