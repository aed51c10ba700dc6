/*
 * Drives the homepage under Robolectric and checks its two banner rows end to end. The rows are
 * picked from the feed by their holder type and sized against the list width. The first row's
 * gallery is then stepped through main-looper time, clicked, and clicked again with no active
 * network. Every click outcome is read back from HomepageHost.calls, so the list checked at each
 * point holds all clicks made so far.
 */
package com.yy.mobile.ui.viewholder

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.yy.mobile.HomepageHost
import com.yy.mobile.ui.widget.hpbanner.HPTopBannerGallery
import com.yy.mobile.ui.widget.hpbanner.TopBanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class BannerRowTest {

    @After
    fun tearDown() = HomepageHost.stop()

    /**
     * The 10000 and 10010 rows show their banners in time, five at most, moving on by themselves
     * while in the window; a click enters the banner's room, channel or page, and offline none.
     */
    @Test
    fun bannersShowMoveOnAndOpenTheirTarget() {
        HomepageHost.serve()
        val (activity, _) = HomepageHost.startHomepage()
        val list = HomepageHost.feed(activity)!!
        val banners = HomepageHost.rows(list).filter { it.second is BannerViewHolder }.map { it.first as TopBanner }
        assertEquals(2, banners.size)
        val width = list.width
        // Heights follow the list width: at a width of 375 the first row is 103 px and the second
        // 60 px.
        assertEquals((0.27466667f * width).roundToInt(), banners[0].height)
        assertEquals((0.16f * width).roundToInt(), banners[1].height)
        val gallery = banners[0].getChildAt(0) as HPTopBannerGallery
        assertEquals(listOf(11, 12, 13, 15, 16), gallery.data.map { it.id })

        val main = shadowOf(Looper.getMainLooper())
        assertEquals(0, gallery.displayedChild)
        main.idleFor(Duration.ofMillis(TopBanner.SCROLL_INTERVAL))
        assertEquals(1, gallery.displayedChild)
        banners[0].inWindow = false
        // Two more intervals pass with inWindow false and the child index stays at 1, so moving on
        // depends on that flag.
        main.idleFor(Duration.ofMillis(TopBanner.SCROLL_INTERVAL * 2))
        assertEquals(1, gallery.displayedChild)

        (0..2).forEach { gallery.performItemClick(gallery, it, it.toLong()) }
        assertEquals(listOf("room 1001,2001", "channel 88001", "h5 https://www.example.com/event/summer"), HomepageHost.calls)

        val network = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(network).setActiveNetworkInfo(null)
        gallery.performItemClick(gallery, 0, 0)
        // The count staying at 3 means the offline click added no call.
        assertEquals(3, HomepageHost.calls.size)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络不可用"))
    }
}
