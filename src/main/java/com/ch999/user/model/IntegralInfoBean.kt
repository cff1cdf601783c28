/*
 * Builds the row models for the points floor from a PointInfoBean, always starting with the point
 * count as text, with pointInfo as button text and its link.
 */
package com.ch999.user.model

/** One row of the new points floor. */
class IntegralInfoBean(
    val label: String? = null,
    val content: String? = null,
    val btnText: String? = null,
    val link: String? = null
) {
    companion object {
        /** The points row, then the expiring-points row while the server shows it. */
        @JvmStatic
        fun convert(info: VipClubBean.PointInfoBean): List<IntegralInfoBean> {
            val rows = arrayListOf(IntegralInfoBean("可用积分", info.newPoints.toString(), info.pointInfo, info.link))
            val over = info.pointOverVO
            if (over?.isShow == true) {
                // The texts are joined with no separator, and a null list gives empty content; a
                // null pointOverVO fails the == true test above and adds nothing.
                rows.add(IntegralInfoBean("即将过期", over.texts?.joinToString("").orEmpty()))
            }
            return rows
        }
    }
}
