/*
 * Maps detail page floor types to int values; only the skeleton floor is defined.
 */
package com.ch999.product.data

enum class ProDetailFloorType(val value: Int) {
    FLOOR_SKELETON(-1)
}
