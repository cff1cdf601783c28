/*
 * Serves page decoration images and a user theme skin cached on disk, all through one singleton.
 * loadPageConfigs fills an in-memory list that getPageImage and hasPageImage search by PageKey
 * value. For the cart key, both methods first check the skin's background image. loadThemeSettings
 * decides whether the theme menu is shown, then either clears the cached skin or stores the
 * selected one, and posts bus event 11001 when it changes. Every skin getter and callback helper
 * reads the cache again on each access, so nothing from the skin is held in memory.
 */
package com.ch999.jiujibase.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.ThemeSettingBean
import com.ch999.jiujibase.model.AppThemeBean
import com.ch999.jiujibase.model.PageConfigBean
import com.ch999.jiujibase.request.JiujiCommonRepository
import app.color.ColorParser
import com.ch999.jiujibase.util.ScreenUtil
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.lib.jiujicache.DataCache
import com.ch999.lib.jiujihttp.callback.ResultCallback
import com.ch999.lib.view.drawable.DrawableUtils
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.BusProvider

object JiujiPageConfigHelper {
    /**
     * Empty until a load succeeds, so lookups before then return "" or false, except for the cart
     * skin case.
     */
    private val pageConfigs = mutableListOf<PageConfigBean>()

    @JvmStatic
    fun loadPageConfigs() {
        val repo = JiujiCommonRepository()
        repo.loadPageConfigs("other-ad", "atmosphere", object : ResultCallback<List<PageConfigBean>>() {
            override fun onSuccess(result: List<PageConfigBean>) {
                // Clearing first makes a reload replace the list rather than append to it; only
                // onSuccess is handled, so a failed load leaves the old list in place.
                pageConfigs.clear()
                pageConfigs.addAll(result)
            }
        })
    }

    @JvmStatic
    fun getPageImage(key: PageKey) : String {
        // The cart key prefers the skin background: if it is non-empty it is returned even when a
        // page config also matches.
        if (PageKey.CART == key) {
            if (hasBgSkinImage) {
                return bgSkinImage ?: ""
            }
        }
        // The first entry whose subTitle equals key.value and whose image is non-empty wins; with
        // no match the result is "".
        return pageConfigs.firstOrNull { it.subTitle == key.value && !it.image.isNullOrEmpty() }?.image ?: ""
    }

    @JvmStatic
    fun hasPageImage(key: PageKey): Boolean {
        if (PageKey.CART == key) {
            if (hasBgSkinImage) {
                return true
            }
        }
        return pageConfigs.any { it.subTitle == key.value && !it.image.isNullOrEmpty() }
    }

    /**
     * Only loadThemeSettings and clearVipSkin change this.
     */
    var showThemeMenu: Boolean = false
        private set

    @JvmStatic
    fun loadThemeSettings() {
        // Returns early and leaves both the menu flag and the cached skin unchanged.
        if (ScreenUtil.isThemeUnsupported()) {
            return
        }
        val repo = JiujiCommonRepository()
        repo.loadThemeSetting(object : ResultCallback<ThemeSettingBean>() {
            override fun onSuccess(result: ThemeSettingBean) {
                showThemeMenu = result.display
                if (!showThemeMenu) {
                    clearVipSkin()
                } else {
                    // If no theme is marked selected, nothing is saved and any previously cached
                    // skin stays.
                    result.themeList?.find { it.selected }?.apply {
                        saveUserSkin(this)
                    }
                }
            }
        })
    }

    @JvmStatic
    fun clearVipSkin() {
        // The flag lets one event cover both changes, so at most one event is posted, and none
        // when nothing changed.
        var needNotify = false
        if (showThemeMenu) {
            showThemeMenu = false
            needNotify = true
        }
        if (userSkin != null) {
            DataCache.remove("KEY_VIP_SKIN")
            needNotify = true
        }
        if (needNotify) {
            // tell listeners that the user skin changed
            BusProvider.getInstance().post(BusEvent<Any>(11001))
        }
    }

    @JvmStatic
    val userSkin: ThemeSettingBean.SkinBean?
        get() {
            return DataCache.getObject("KEY_VIP_SKIN", ThemeSettingBean.SkinBean::class.java)
        }

    fun saveUserSkin(skin: ThemeSettingBean.SkinBean?) {
        DataCache.putObject("KEY_VIP_SKIN", skin)
        // Unlike clearVipSkin, this posts the event on every call, even if the skin is unchanged.
        BusProvider.getInstance().post(BusEvent<Any>(11001))
    }

    @JvmStatic
    val bgSkinImage: String?
        get() {
            return userSkin?.theme?.backgroundImage
        }

    @JvmStatic
    val hasBgSkinImage: Boolean
        get() {
            return !bgSkinImage.isNullOrEmpty()
        }

    @JvmStatic
    val hasUserMainTabSkin: Boolean
        get() {
            // The skin has a tab-bar style if either its plain tabBar or its file tabBar holds
            // data.
            val user = userSkin ?: return false
            val tabBar = user.theme?.tabBar
            if (tabBar != null && !tabBar.isDataEmpty()) {
                return true
            }
            val fileTabbar = user.theme?.file?.tabBar
            if (fileTabbar != null && !fileTabbar.isDataEmpty()) {
                return true
            }
            return false
        }

    @JvmStatic
    fun fetchThemeColors(context: Context, callback: (selectedColor: Int, normalColor: Int) -> Unit) {
        val theme = userSkin?.theme
        if (theme != null) {
            // Each theme color string is parsed with the matching resource color given as the
            // fallback.
            callback(
                ColorParser.parseColor(theme.activeTextColor, getColorCompat(context, R.color.es_red1)),
                ColorParser.parseColor(theme.textColor, getColorCompat(context, R.color.font_dark))
            )
        } else {
            callback(
                getColorCompat(context, R.color.es_red1),
                getColorCompat(context, R.color.font_dark)
            )
        }
    }

    @JvmStatic
    fun getTabBarStyles(
        callback: (lottieTab: AppThemeBean.FileBean.TabBarBean?, tab: AppThemeBean.TabBarBean?, bgDrawable: Drawable?) -> Unit,
    ) {
        val theme = userSkin?.theme
        if (theme != null) {
            val gradient = DrawableUtils.createGradientDrawable(
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                startColor = with(ColorParser) { theme.startColor.toColorOrDefault() },
                endColor = with(ColorParser) { theme.endColor.toColorOrDefault() }
            )
            // The file tab bar has priority over the plain one, so at most one of the first two
            // arguments is non-null; the gradient is passed whenever a theme exists.
            if (theme.file?.tabBar != null && !theme.file.tabBar.isDataEmpty()) {
                callback(theme.file.tabBar, null, gradient)
            } else if(theme.tabBar != null && !theme.tabBar.isDataEmpty()){
                callback(null, theme.tabBar, gradient)
            }  else {
                callback(null, null, gradient)
            }
        } else {
            callback(null, null, null)
        }
    }

}
