/*
 * Lays out VipClubAdapter floors in a RecyclerView that is big enough to create every row, then
 * reads the bound views. The club bean is parsed from JSON, and floors() lists advert, points,
 * more-welfare and menu floors by item type, which fixes their child indexes at 0 to 3. The tests
 * cover the old and new themes, colours taken from the user's glory level, switching to a
 * transparent background, and the gaps VipClubItemDecoration leaves in a grid.
 */
package com.ch999.user.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.user.R
import com.ch999.user.model.UserGlorySystemBean
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipShowBean
import com.ch999.user.widget.VipClubItemDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipClubFloorsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val club = Gson().fromJson(
        """{"advertisement":[{"imageSize":"750,150"},{}],"menu":[{},{},{}],
          "pointInfo":{"newPoints":120,"pointOverVO":{"isShow":true,"texts":["30","积分将过期"]}},
          "moreWelfareButton":{"name":"更多福利","url":"https://m.shop.example/vip"}}""", VipClubBean::class.java)

    /**
     * The list is laid out at 320 by 4000 so every floor gets laid out and child i is adapter
     * position i. layOut is called again after a change so the rows are bound once more.
     */
    private fun RecyclerView.layOut() = apply {
        measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(4000, EXACTLY))
        layout(0, 0, 320, 4000)
    }

    private fun show(adapter: RecyclerView.Adapter<*>, manager: RecyclerView.LayoutManager) =
        RecyclerView(activity).also {
            it.layoutManager = manager
            it.adapter = adapter
            // The list is set as the activity's content, so its rows are attached to a window.
            activity.setContentView(it)
        }.layOut()

    /**
     * Each VipShowBean's first argument is the item type that picks the floor layout, and its
     * second argument is the part of the club bean that the floor shows.
     */
    private fun floors(newTheme: Boolean) = VipClubAdapter(newTheme = newTheme).apply {
        setList(listOf(VipShowBean(6, club.advertisement), VipShowBean(4, club.pointInfo),
            VipShowBean(7, club.moreWelfareButton), VipShowBean(22, club.menu)))
    }

    @Test
    fun floorsShowBannerRollingPointsSaleTitleAndWelfare() {
        val list = show(floors(false), LinearLayoutManager(activity))
        val width = activity.resources.displayMetrics.widthPixels
        // The banner height comes from imageSize 750,150. 150 / 750 is 0.2, so the height is 0.2 ×
        // the screen width.
        assertEquals((width * 0.2f).toInt(), list.getChildAt(0).findViewById<View>(R.id.bannerAdList).layoutParams.height)
        // Idling for three seconds lets the points floor finish its delayed work before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("120", list.getChildAt(1).findViewById<TextView>(R.id.tvPoints).text.toString())
        // The expiry texts are joined with no separator.
        assertEquals("30积分将过期", list.getChildAt(1).findViewById<TextView>(R.id.tvPointOver).text.toString())
        assertEquals("更多福利", list.getChildAt(2).findViewById<TextView>(R.id.tvMore).text)
        // The menu had three entries, so the welfare grid shows three items.
        assertEquals(3, list.getChildAt(3).findViewById<RecyclerView>(R.id.rvWelfare).adapter!!.itemCount)
    }

    @Test
    fun newThemeRowsAndBackgroundsFollowTheLevel() {
        val adapter = floors(true)
        // validIndex 0 picks the first level, whose background and title colours are then applied
        // to the new-theme floors.
        adapter.setUserGlorySystem(Gson().fromJson(
            """{"validIndex":0,"allLevelData":[{"backgroundColor":"#112233","primaryTitleColor":"#445566"}]}""",
            UserGlorySystemBean::class.java))
        val list = show(adapter, LinearLayoutManager(activity))
        val rows = list.getChildAt(1).findViewById<LinearLayout>(R.id.integralLayout)
        // In the new theme, the points floor is built from two rows inside integralLayout, and the
        // first row shows the 120 new points.
        assertEquals(2, rows.childCount)
        assertEquals("120", rows.getChildAt(0).findViewById<TextView>(R.id.tvContent).text)
        assertEquals(0xFF445566.toInt(), list.getChildAt(2).findViewById<TextView>(R.id.tvTitle).currentTextColor)
        assertEquals(0xFF112233.toInt(), (list.getChildAt(2).background as ColorDrawable).color)
        adapter.setTransparentBackground(true)
        // The transparent background only shows up after layOut rebinds the row.
        assertEquals(Color.TRANSPARENT, (list.layOut().getChildAt(2).background as ColorDrawable).color)
    }

    @Test
    fun gridGapsAreWideAtTheOuterEdgesOnly() {
        // The adapter is a minimal one in which both types share one layout, so only the
        // decoration's offsets are being measured.
        val adapter = object : BaseMultiItemQuickAdapter<VipShowBean, BaseViewHolder>() {
            init {
                addItemType(16, R.layout.item_new_welfare_menu)
                addItemType(7, R.layout.item_new_welfare_menu)
            }

            override fun convert(holder: BaseViewHolder, item: VipShowBean) {}
        }
        adapter.setList(listOf(VipShowBean(7)) + List(3) { VipShowBean(16) })
        val list = show(adapter, GridLayoutManager(activity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 spans all three columns, and the three type-16 items share the next
                // row.
                override fun getSpanSize(position: Int) = if (position == 0) 3 else 1
            }
        })
        val offsets = (0 until 4).map { i ->
            Rect().also { VipClubItemDecoration().getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        val dp = activity.resources.displayMetrics.density.toInt()
        // The full-width item gets no offset. Each grid cell gets 10 dp on top. The outer edge of
        // the first and last cells gets 10 dp and the inner sides get 5 dp; dp is the display
        // density truncated to an Int.
        assertEquals(listOf(Rect(), Rect(10 * dp, 10 * dp, 5 * dp, 0), Rect(5 * dp, 10 * dp, 5 * dp, 0),
            Rect(5 * dp, 10 * dp, 10 * dp, 0)), offsets)
    }
}
