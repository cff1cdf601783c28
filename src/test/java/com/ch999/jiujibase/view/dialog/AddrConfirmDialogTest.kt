/*
 * Tests AddrConfirmDialog's address field. Typing searches the supplied Geocoder and lists the
 * matches in a dropdown, and picking a match fills the field and closes the dropdown. The clear
 * icon empties the field, hides itself and removes the list adapter. Confirm passes the field's
 * current text to the callback. The shadow Geocoder is stubbed with one address, so every lookup
 * returns that result.
 */
package com.ch999.jiujibase.view.dialog

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AddrConfirmDialogTest {

    @Test
    fun searchAsYouTypeFillsDropdownAndClearEmptiesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val geocoder = Geocoder(activity)
        // Stubs the addresses that the shadow Geocoder returns.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "1 Huaxia Road") }))
        var confirmed: String? = null
        val dialog = AddrConfirmDialog(activity, null, geocoder) { confirmed = it }
        dialog.show()
        val b = dialog.binding
        b.etAddress.requestFocus()

        b.etAddress.setText("Huaxia")
        // The search result is delivered through the main looper, so it only shows after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.ivClear.visibility)
        // The text typed in the field is echoed in searchTextView.
        assertEquals("Huaxia", b.searchTextView.text.toString())
        assertEquals(View.VISIBLE, b.llDropdown.visibility)
        assertEquals(1, b.resultList.adapter!!.itemCount)

        // Picking a result fills the box and closes the dropdown.
        b.resultList.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
        b.resultList.layout(0, 0, 600, 400)
        b.resultList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 Huaxia Road", b.etAddress.text.toString())
        assertEquals(View.GONE, b.llDropdown.visibility)

        b.ivClear.performClick()
        assertEquals("", b.etAddress.text.toString())
        assertEquals(View.GONE, b.ivClear.visibility)
        // Clearing removes the adapter instead of leaving an empty list.
        assertNull(b.resultList.adapter)
        assertEquals(View.GONE, b.llDropdown.visibility)

        b.etAddress.setText("2 Road")
        b.btnConfirm.performClick()
        // Confirm sends the field text as typed, not a picked result.
        assertEquals("2 Road", confirmed)
    }
}
