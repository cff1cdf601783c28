/*
 * Renders a deposit order's process steps as a vertical timeline in a bound layout. The block is
 * hidden when the bean or its step list is missing or empty. Otherwise the background and the
 * arrow tint come from the bean's colors, with defaults when parsing fails, and one row is
 * inflated for each step. Each row's dot and connecting lines change opacity according to its step
 * type and the type of the next step.
 */
package com.ch999.jiujibase.helper

import android.graphics.Color
import android.graphics.Typeface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.ch999.jiujibase.data.OrderDepositProcessInfoBean
import com.ch999.jiujibase.databinding.ItemDepositOrderProcessBinding
import com.ch999.jiujibase.databinding.LayoutDepositOrderProcessBinding
import com.ch999.jiujibase.util.DeviceUtil
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.lib.common.extension.dp

class DepositOrderProcessHelper {

    companion object {

        /**
         * 渲染押金订单流程信息
         *
         * @param data  流程数据
         * @param showArrow 是否显示箭头图标
         */
        fun LayoutDepositOrderProcessBinding.renderProcess(
            data: OrderDepositProcessInfoBean?,
            showArrow: Boolean
        ) {
            // The early return skips all row building, so rows from an earlier render stay in the
            // hidden layout.
            if (data == null || data.processInfoList.isNullOrEmpty()) {
                root.visibility = View.GONE
                return
            }
            root.visibility = View.VISIBLE
            ivArrow.isVisible = showArrow
            // This color is the fallback for every text color and the arrow tint, and the base for
            // the default background.
            val defaultTextColor = Color.parseColor("#FE5400")
            // The default background is the same color at 6% opacity, drawn with 4dp corners.
            root.background = RoundButtonDrawable.createWithRadius(
                4.dp.toFloat(),
                DeviceUtil.toColorOrDef(data.bgColor, DeviceUtil.colorWithAlpha(defaultTextColor, 0.06f))
            )
            val textColor = DeviceUtil.toColorOrDef(data.textColor, defaultTextColor)
            ImageViewCompat.setImageTintList(ivArrow, ColorStateList.valueOf(textColor))
            // Rows are cleared first, so rendering again does not stack rows from an earlier call.
            llRecord.removeAllViews()
            data.processInfoList.forEachIndexed { index, processInfo ->
                val layout = ItemDepositOrderProcessBinding.inflate(
                    LayoutInflater.from(root.context), llRecord, true
                )
                layout.tvContent.text = processInfo.text ?: ""
                layout.tvContent.setTextColor(DeviceUtil.toColorOrDef(processInfo.textColor, defaultTextColor))
                // Type 2 marks a bolded step, type 1 a full-opacity dot; every other type gets a
                // dot at half opacity.
                layout.tvContent.typeface = if (processInfo.type == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                layout.viewDot.alpha = if (processInfo.type == 1) 1f else 0.5f
                // The first row has no line above its dot, and each top line matches its own dot's
                // opacity.
                layout.lineTop.isVisible = index != 0 //显示圆点上面的线
                layout.lineTop.alpha = layout.viewDot.alpha
                // The bottom line takes the next step's opacity and is hidden on the last row; for
                // types [1,1,0], row 0 gets 1, row 1 gets 0.5 and row 2 has none.
                if (index < data.processInfoList.size - 1) {
                    layout.lineBottom.visibility = View.VISIBLE
                    val next = data.processInfoList[index + 1]
                    layout.lineBottom.alpha = if (next.type == 1) 1f else 0.5f
                } else {
                    layout.lineBottom.visibility = View.GONE
                }
            }
        }
    }
}
