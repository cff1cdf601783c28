/*
 * Wraps the logistics labels of many products, with one entry per ppid.
 */
package com.ch999.jiujibase.helper.tag.model.data

data class TimelinessLabelsData(var timelinessLabels: List<TimelinessLabelItemData>? = null)
