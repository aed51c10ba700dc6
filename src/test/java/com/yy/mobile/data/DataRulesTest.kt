/*
 * Checks data-class rules. Navigation rows and items survive a Parcel round trip, and a row's
 * filter keeps only some of its entries. Banner and navigation actions split into sid, ssid or MP
 * sid according to their action type, and a banner's end time decides whether it is shown.
 */
package com.yy.mobile.data

import android.os.Parcel
import android.os.Parcelable
import com.yy.mobile.data.meipai.MPBannerData
import com.yy.mobile.data.meipai.MPNavigationData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.LiveNavRowData
import com.yy.mobile.data.nav.NavExtendInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    /**
     * Writes the value, rewinds and reads it back with its creator; equality holds only if every
     * written field is read back in the same order.
     */
    private fun <T : Parcelable> assertParcels(value: T, creator: Parcelable.Creator<T>) {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding, reading would start after the written data.
        parcel.setDataPosition(0)
        assertEquals(value, creator.createFromParcel(parcel))
    }

    @Test
    fun navDataParcelsAndFilters() {
        val nav = LiveNavInfo(1, "index", "推荐", 11, "u", 10, 1, "p")
        val row = LiveNavRowData(2, "ok", mutableListOf(nav, LiveNavInfo(2, "subscribe")), NavExtendInfo(1, 0, "t", 3))
        assertParcels(row, LiveNavRowData.CREATOR)
        assertParcels(SubLiveNavItem(3, "n", "lol", 4, 1, 11, "u", "p"), SubLiveNavItem.CREATOR)
        // Of the row's two entries, only the full one survives getFilterData; the entry built from
        // just id 2 and "subscribe" is dropped.
        assertEquals(listOf(nav), row.getFilterData())
    }

    @Test
    fun bannerAndNavigationActions() {
        // The end argument defaults to 1, a time long past, so default banners are outside their
        // show time.
        fun banner(action: String, type: Int, end: Long = 1) = MPBannerData(action, type, 1, "", 0, end, 0, 0, "", 0, "")
        fun nav(action: String, type: Int) = MPNavigationData(action, type, 0, 1, 1, "", 0, 0, "", 0, "")
        val b = listOf(banner("7,8", 100), banner("7,8", 200), banner("m9,x", 1400))
        val n = listOf(nav("7,8", 100), nav("7,8", 200), nav("m9,x", 1400))
        // Three values per item. Type 100 with "7,8" gives sid 7, ssid 8 and no MP sid. Type 200
        // gives 0, 0 and "". Type 1400 with "m9,x" gives 0, 0 and the MP sid "m9", taken from
        // before the comma.
        val ids = listOf(7L, 8L, "", 0L, 0L, "", 0L, 0L, "m9")
        assertEquals(ids, b.flatMap { listOf(it.getSid(), it.getSsid(), it.getMpSid()) })
        assertEquals(ids, n.flatMap { listOf(it.getSid(), it.getSsid(), it.getMpSid()) })
        assertFalse(b[0].isInShowTime())
        // An end of Long.MAX_VALUE keeps the banner in its show time.
        assertTrue(banner("", 0, Long.MAX_VALUE).isInShowTime())
    }
}
