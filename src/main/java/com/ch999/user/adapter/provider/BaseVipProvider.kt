/*
 * Shared base for the VIP club list item providers whose rows are VipShowBean items. It reaches
 * its adapter by casting getAdapter() to VipClubAdapter. When that cast fails, every lookup here
 * returns null, so level and colour data come only from that adapter. convert paints the row
 * background before the base binding runs, but only when a subclass turns on setThemeBg.
 */
package com.ch999.user.adapter.provider

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.lib.view.recyclerview.provider.BaseBindingItemProvider
import com.ch999.user.R
import com.ch999.user.adapter.VipClubAdapter
import com.ch999.user.model.AllLevelDataBean
import com.ch999.user.model.VipShowBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseVipProvider<VB: ViewBinding>(itemViewType: Int):
    BaseBindingItemProvider<VB, VipShowBean>(itemViewType) {

    /**
     * 默認選中的等級
     */
    fun getSelectLevel(): AllLevelDataBean? {
        return getVipClubAdapter()?.getSelectedLevel()
    }

    val selectLevel: AllLevelDataBean?
        @JvmName("selectLevel") get() = getSelectLevel()

    fun getVipClubAdapter(): VipClubAdapter? {
        return getAdapter() as? VipClubAdapter
    }

    /**
     * Gives TRANSPARENT only when the adapter reports a transparent background. Null tells convert
     * to fall back to the level colour.
     */
    open fun getBgColor(): Int? {
        return if (getVipClubAdapter()?.isTransparentBackground() == true) {
            Color.TRANSPARENT
        } else {
            null
        }
    }

    /**
     * 獲取 currentLevel
     */
    fun getCurrentLevel(): AllLevelDataBean? {
        val vipClubAdapter = getVipClubAdapter() ?: return null
        val userGlorySystemBean = vipClubAdapter.getUserGlorySystem() ?: return null
        val allLevelData = userGlorySystemBean.allLevelData ?: return null
        // validIndex picks the user's own level. An index outside allLevelData yields null through
        // getOrNull instead of throwing.
        val index = userGlorySystemBean.validIndex
        return allLevelData.getOrNull(index)
    }

    /** Floors that take the level's background colour override this. */
    open val setThemeBg: Boolean
        get() = false

    /**
     * convert reads this method rather than the property, so subclasses may override either one.
     */
    open fun isSetThemeBg(): Boolean {
        return setThemeBg
    }

    override fun convert(helper: BaseViewHolder, item: VipShowBean) {
        if (isSetThemeBg()) {
            // Colour priority is the transparent override, then the selected level's colour, then
            // the day/night default resource. Rows that do not opt in keep whatever background
            // they already had.
            helper.itemView.setBackgroundColor(
                getBgColor()
                    ?: (getSelectLevel()?.getBackgroundColorInt()
                        ?: getColorCompat(context, R.color.c_bg_f7f8fa_day_night)))

        }
        // The base binding runs after the background has been set.
        super.convert(helper, item)
    }

    override val itemDataClass: Class<VipShowBean>
        get() = VipShowBean::class.java
}
