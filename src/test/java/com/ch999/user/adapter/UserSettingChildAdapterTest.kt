/*
 * Binds UserSettingChildAdapter rows into one reused holder to check that a recycled row is reset
 * for each item. The items are two switch rows marked with action 1, an about row and a "tel:"
 * row. The settings the switches write are read back through isWebNoCache and isNginxDebug. The
 * about row's red dot depends on the latest version stored under
 * UpgradeManager.KEY_LATEST_VERSION.
 */
package com.ch999.user.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.model.PageConfigBean
import com.ch999.jiujibase.util.isNginxDebug
import com.ch999.jiujibase.util.isWebNoCache
import com.ch999.lib.jiujicache.CacheStore
import com.ch999.lib.view.recyclerview.BindingViewHolder
import com.ch999.upgrade.UpgradeManager
import com.ch999.user.databinding.ItemUserSettingChildBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSettingChildAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = UserSettingChildAdapter(mutableListOf(
        PageConfigBean(title = "网页无缓存", link = "https://m.shop.example/member/web-nocache", action = 1),
        PageConfigBean(title = "Nginx调试", link = "https://m.shop.example/member/nginx-nocache", action = 1),
        PageConfigBean(title = "关于我们", link = "https://m.shop.example/member/app-about"),
        PageConfigBean(title = "客服电话", link = "tel:12345")
    ))

    @Suppress("UNCHECKED_CAST")
    private fun holder(): BindingViewHolder<ItemUserSettingChildBinding> {
        // The holder is created under a real RecyclerView that uses this adapter, as a recycled
        // row would be.
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        return adapter.onCreateViewHolder(list, 0) as BindingViewHolder<ItemUserSettingChildBinding>
    }

    @Test
    fun switchesWriteTheirOwnSettingAndRecycledRowsKeepNoOldListener() {
        val row = holder()
        adapter.onBindViewHolder(row, 0)
        // Rows with action 1 show a switch, and checking the first one turns the web no-cache
        // setting on.
        assertEquals(View.VISIBLE, row.viewBinding.switchButton.visibility)
        row.viewBinding.switchButton.isChecked = true
        assertTrue(isWebNoCache())

        adapter.onBindViewHolder(row, 1)
        // After rebinding to position 1, the switch shows the Nginx setting, which is off.
        // Rebinding must not fire the previous row's listener, so the web no-cache setting stays
        // on.
        assertFalse(row.viewBinding.switchButton.isChecked)
        assertTrue(isWebNoCache())
        row.viewBinding.switchButton.isChecked = true
        assertTrue(isNginxDebug())
        // Toggling the second row only writes the Nginx setting.
        row.viewBinding.switchButton.isChecked = false
        assertFalse(isNginxDebug())
        assertTrue(isWebNoCache())
    }

    @Test
    fun aboutRowShowsVersionAndRedDotWhileAnUpgradeWaitsAndTelRowItsNumber() {
        val row = holder()
        adapter.onBindViewHolder(row, 2)
        assertEquals(View.GONE, row.viewBinding.viewRedDot.visibility)
        // With no newer version stored, the red dot stays hidden and the description shows the app
        // version.
        assertEquals("Android V1.0.0", row.viewBinding.tvDesc.text.toString())

        // Storing a latest version above the installed one makes the red dot appear on the next
        // bind.
        CacheStore.putString(UpgradeManager.KEY_LATEST_VERSION, "999.0")
        adapter.onBindViewHolder(row, 2)
        assertEquals(View.VISIBLE, row.viewBinding.viewRedDot.visibility)

        adapter.onBindViewHolder(row, 3)
        // The tel row has to undo everything the about row set. It hides the red dot and the
        // switch and shows the number after "tel:" in red.
        assertEquals(View.GONE, row.viewBinding.viewRedDot.visibility)
        assertEquals("12345", row.viewBinding.tvDesc.text)
        assertEquals(activity.getColor(com.ch999.user.R.color.es_red1), row.viewBinding.tvDesc.currentTextColor)
        assertEquals(View.GONE, row.viewBinding.switchButton.visibility)
    }
}
