package com.ch999.jiujibase.data

/** A floating bar at the bottom of the order confirm page. */
class BottomSuspensionData(
    var icon: String? = null,
    var text: String? = null,
    var link: String? = null
)
