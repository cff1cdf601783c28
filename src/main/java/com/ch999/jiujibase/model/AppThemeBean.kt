/*
 * Carries a skin's theme data, with a tab bar both at top level and under file.
 */
package com.ch999.jiujibase.model

/** A skin's theme: colours, background image and tab bar icons (plain images or animation files). */
class AppThemeBean(
    val backgroundImage: String? = null,
    val textColor: String? = null,
    val activeTextColor: String? = null,
    val startColor: String? = null,
    val endColor: String? = null,
    val tabBar: TabBarBean? = null,
    val file: FileBean? = null
) {
    class TabBarBean(val list: List<TabItemBean>? = null) {
        fun isDataEmpty(): Boolean = list.isNullOrEmpty()
    }

    class TabItemBean(val title: String? = null)

    class FileBean(val tabBar: TabBarBean? = null) {
        /**
         * A separate class from the outer TabBarBean despite the same shape, so the two are not
         * interchangeable; empty means a null or empty list.
         */
        class TabBarBean(val list: List<TabItemBean>? = null) {
            fun isDataEmpty(): Boolean = list.isNullOrEmpty()
        }
    }
}
