/*
 * Shows the VIP club page as one list whose rows are drawn by the providers registered in init.
 * Each row's provider is picked by its bean's itemType. The adapter also holds the user's glory
 * system data and a transparent-background flag, and exposes both through getters. Changing either
 * one redraws every row.
 */
package com.ch999.user.adapter

import android.view.View
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.user.adapter.provider.AdvBannerFloorProvider
import com.ch999.user.adapter.provider.IntegralFloorProvider
import com.ch999.user.adapter.provider.IntegralNewFloorProvider
import com.ch999.user.adapter.provider.VipSaleTitleProvider
import com.ch999.user.adapter.provider.WelfareProvider
import com.ch999.user.model.AllLevelDataBean
import com.ch999.user.model.UserGlorySystemBean
import com.ch999.user.model.VipShowBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/** The VIP club floors; the new theme shows the new points floor in place of the old one. */
class VipClubAdapter(
    onIntegralClick: () -> Unit = {},
    toExchangedTab: () -> Unit = {},
    highLightBirthday: (view: View, link: String?) -> Unit = { _, _ -> },
    newTheme: Boolean = DeviceUtil.isNewVersion()
) : BaseProviderMultiAdapter<VipShowBean>() {
    private var userGlorySystem: UserGlorySystemBean? = null
    private var transparentBackground = false

    init {
        addItemProvider(AdvBannerFloorProvider())
        // The points provider is picked once, here. newTheme defaults to
        // DeviceUtil.isNewVersion(), read when the adapter is built, so a later change needs a new
        // adapter.
        addItemProvider(
            if (newTheme) IntegralNewFloorProvider(onIntegralClick, toExchangedTab)
            else IntegralFloorProvider(onIntegralClick, highLightBirthday)
        )
        addItemProvider(VipSaleTitleProvider())
        addItemProvider(WelfareProvider())
    }

    override fun getItemType(data: List<VipShowBean>, position: Int): Int = data[position].itemType

    /** The user's own level. */
    fun getSelectedLevel(): AllLevelDataBean? =
        userGlorySystem?.let { it.allLevelData?.getOrNull(it.validIndex) }

    fun getUserGlorySystem(): UserGlorySystemBean? = userGlorySystem

    fun setUserGlorySystem(glorySystem: UserGlorySystemBean?) {
        // This value also feeds getSelectedLevel, which returns null when the data or its level
        // list is missing, or when validIndex is outside that list.
        userGlorySystem = glorySystem
        notifyDataSetChanged()
    }

    fun isTransparentBackground(): Boolean = transparentBackground

    fun setTransparentBackground(transparent: Boolean) {
        transparentBackground = transparent
        notifyDataSetChanged()
    }
}
