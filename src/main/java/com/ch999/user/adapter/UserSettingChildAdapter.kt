/*
 * Binds each settings row from a PageConfigBean into an icon, a title and one of two trailing
 * controls: a switch when action is 1, or an arrow with an optional description otherwise. The
 * switch path reads and writes two debug flags through shared helper functions, and the link's
 * substrings pick which flag. Because rows are recycled, every bind resets the visibility, colors
 * and listeners that an earlier item may have changed.
 */
package com.ch999.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.ch999.jiujibase.model.PageConfigBean
import com.ch999.jiujibase.util.deformCookie
import com.ch999.jiujibase.util.isNginxDebug
import com.ch999.jiujibase.util.isWebNoCache
import com.ch999.jiujibase.util.setNginxDebug
import com.ch999.jiujibase.util.setWebNoCache
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.lib.view.recyclerview.adapter.JiujiViewBindingAdapter
import com.ch999.upgrade.UpgradeManager
import com.ch999.user.R
import com.ch999.user.databinding.ItemUserSettingChildBinding
import com.scorpio.mylib.Tools.AppInfoUtils
import app.image.ImageLoaderHelper

class UserSettingChildAdapter(
    data: MutableList<PageConfigBean>
) : JiujiViewBindingAdapter<ItemUserSettingChildBinding, PageConfigBean>(data) {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemUserSettingChildBinding {
        return ItemUserSettingChildBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: ItemUserSettingChildBinding, item: PageConfigBean) {
        // A non-empty image URL wins, with the default mipmap as placeholder; otherwise a local
        // resource is used, and an iconResId of 0 falls back to the same default.
        val icon = item.image
        if (!icon.isNullOrEmpty()) {
            ImageLoaderHelper.loadUrl(binding.ivIcon, item.image, R.mipmap.ic_setting_default)
        } else {
            ImageLoaderHelper.loadResId(
                binding.ivIcon,
                if (item.iconResId == 0) R.mipmap.ic_setting_default else item.iconResId
            )
        }
        binding.ivIcon.deformCookie()
        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(context.getColorCompat(R.color.c_333333_day_night))
        if (item.action == 1) {
            binding.tvDesc.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            binding.switchButton.visibility = View.VISIBLE
            // Detaching the old listener first stops setChecked below from firing a listener left
            // by a recycled row, which would write the wrong flag. If the link matches neither
            // case, the switch keeps its prior checked state and has no listener.
            binding.switchButton.setOnCheckedChangeListener(null)
            when {
                item.link?.contains("member/web-nocache") == true -> {
                    binding.switchButton.setChecked(isWebNoCache())
                    binding.switchButton.setOnCheckedChangeListener(this::onWebNoCacheChecked)
                }
                item.link?.contains("member/nginx-nocache") == true -> {
                    binding.switchButton.setChecked(isNginxDebug())
                    binding.switchButton.setOnCheckedChangeListener(this::onNginxNoCacheChecked)
                }
            }
        } else {
            binding.switchButton.visibility = View.GONE
            binding.ivArrow.visibility = View.VISIBLE
            // Reset on every bind because the tel branch turns this text red, and a recycled row
            // would otherwise keep that color.
            binding.tvDesc.setTextColor(context.getColorCompat(R.color.font_sub))
            // The branches are checked in order and only the first match shows a description, so a
            // row with that exact title never shows the version or phone text.
            if ("深色模式" == item.title) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = item.description
            } else if (item.link?.contains("member/app-about") == true) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = "Android V" + AppInfoUtils.getVersionName(context)
            } else if (item.link?.startsWith("tel:") == true) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.setTextColor(context.getColorCompat(R.color.es_red1))
                // Shows the number without its scheme, e.g. "tel:4008" becomes "4008".
                binding.tvDesc.text = item.link!!.replace("tel:", "")
            } else {
                binding.tvDesc.visibility = View.GONE
            }
        }
        // The dot does not depend on action; it shows only while an upgrade is pending and this
        // row links to the about page.
        binding.viewRedDot.visibility = if (UpgradeManager.hasNewVersion() && item.link?.contains("member/app-about") == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Both handlers ignore the button and pass the new checked state straight to the flag setter.
     */
    private fun onWebNoCacheChecked(button: CompoundButton?, isChecked: Boolean) {
        setWebNoCache(isChecked)
    }

    private fun onNginxNoCacheChecked(button: CompoundButton?, isChecked: Boolean) {
        setNginxDebug(isChecked)
    }
}
