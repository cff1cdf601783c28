/*
 * Forwards dp-to-pixel conversion to commonUI's dip2px.
 */
package dimen

import android.content.Context
import com.ch999.commonUI.dip2px

object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dip2px(context, dp)
}
