package com.ch999.product.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A floor of the product detail page. margin: left, top, right, bottom; connerRadius: four corners. */
open class ProDetailFloorBean(
    override var itemType: Int = 0,
    var margin: IntArray = IntArray(4),
    var bgColor: Int = 0,
    var connerRadius: IntArray = IntArray(4)
) : MultiItemEntity
