package com.ch999.jiujibase.data

/** A hint tag shown on a product row, such as a logistics label. */
data class HintTag(var text: String? = null)
