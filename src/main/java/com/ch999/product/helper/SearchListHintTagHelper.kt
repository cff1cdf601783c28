/*
 * Adapts the shared product hint-tag loader to search-list entries: it reads each entry's ppid as
 * the lookup key and stores the loaded tags back on that entry.
 */
package com.ch999.product.helper

import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.helper.tag.view.AbstractProductHintTagHelper
import com.ch999.product.data.ProducListSearchEntity

object SearchListHintTagHelper : AbstractProductHintTagHelper<ProducListSearchEntity.ProductBean.PorductListEntity>() {

    override fun getProductPpid(item: ProducListSearchEntity.ProductBean.PorductListEntity): String? {
        return item.ppid
    }

    override fun applyHintTags(
        item: ProducListSearchEntity.ProductBean.PorductListEntity,
        loadedHintTags: List<HintTag>,
    ) {
        item.loadedHintTags = loadedHintTags
    }
}
