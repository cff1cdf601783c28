/*
 * Holds the theme menu's visibility and the skin list, and each skin pairs a selected flag with
 * its theme.
 */
package com.ch999.jiujibase.data

import com.ch999.jiujibase.model.AppThemeBean

/** Whether the theme menu is shown, and the skins the user can pick (one of them selected). */
data class ThemeSettingBean(
    var display: Boolean = false,
    var themeList: List<SkinBean>? = null
) {
    data class SkinBean(
        var selected: Boolean = false,
        var theme: AppThemeBean? = null
    )
}
