/*
 * Carries a product's main-image mark, where the template and the mark each expose a flag for
 * whether they hold anything to show.
 */
package com.ch999.jiujibase.data

/** The marks shown over a product's main image, with the prices the mark shows. */
data class ProductMainImageMarkBean(
    var ppid: String? = null,
    var areaPrice: String? = null,
    var onHandPrice: String? = null,
    var mainImageTemplate: MainImageTemplate? = null,
    var mainImageMarkBO: MainImageMark? = null
) {
    data class MainImageTemplate(var image: String? = null) {
        val isDataEmpty: Boolean
            get() = image.isNullOrEmpty()
    }

    data class MainImageMark(
        var image: String? = null,
        var text: String? = null,
        var areaPrice: String? = null,
        var onHandPrice: String? = null
    ) {
        /**
         * Either an image or a text is enough, so a text-only mark counts; this flag is positive,
         * unlike the template's isDataEmpty.
         */
        val isDataNotEmpty: Boolean
            get() = !image.isNullOrEmpty() || !text.isNullOrEmpty()
    }
}
