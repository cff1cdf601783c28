package com.ch999.jiujibase.helper.tag.model.data

import com.ch999.jiujibase.data.HintTag

/** The logistics label of one product (by ppid). */
data class TimelinessLabelItemData(
    var ppid: String? = null,
    var hintTag: HintTag? = null
)
