package com.ch999.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One floor of the VIP club list: the provider of [itemType] binds [object]. */
class VipShowBean(
    override var itemType: Int = 0,
    var `object`: Any? = null
) : MultiItemEntity
