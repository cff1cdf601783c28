/*
 * Adapts the shared hint-tag loader to waterfall products: it uses ppid as the key, stores the
 * loaded tags on the item, and turns main-image marks on.
 */
package com.ch999.product.helper

import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.data.ProductMainImageMarkBean
import com.ch999.jiujibase.helper.tag.view.AbstractProductHintTagHelper
import com.ch999.product.data.ProductWaterFallBean

object WaterFallHintTagHelper : AbstractProductHintTagHelper<ProductWaterFallBean>() {

    override val needMainImgMark: Boolean
        get() = true

    override fun getProductPpid(item: ProductWaterFallBean): String {
        return  item.ppid
    }

    override fun applyHintTags(item: ProductWaterFallBean, loadedHintTags: List<HintTag>) {
        item.loadedHintTags = loadedHintTags
    }

    // 瀑布流都需要显示
    override fun isMainImageMarkSkipped(
        item: ProductWaterFallBean,
        specialPriceBean: ProductMainImageMarkBean
    ) : Boolean {
        // Stores the mark on the item and returns false, so no waterfall item is skipped.
        item.mainImageMark = specialPriceBean
        return false
    }
}
