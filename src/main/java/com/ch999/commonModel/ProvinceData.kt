package com.ch999.commonModel

/** An area level (province, city, ...) and the areas under it. */
class ProvinceData(
    var code: Int = 0,
    var name: String? = null,
    var children: List<ProvinceData>? = null
)
