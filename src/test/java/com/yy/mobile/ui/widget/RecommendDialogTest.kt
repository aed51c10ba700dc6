/*
 * Exercises the recommend dialog on a homepage served with recommend data, finding the dialog by
 * its fragment tag. Main-looper time is advanced by hand to run the countdown. Outcomes are read
 * from the dialog's views, the default shared preferences and HomepageHost.calls.
 */
package com.yy.mobile.ui.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.yy.mobile.HomepageHost
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.ui.viewholder.LiveModuleViewHolder
import com.yy.mobile.utils.SharedPreferencesUtils
import com.yy.mobile.utils.StringUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecommendDialogTest {

    @After
    fun tearDown() = HomepageHost.stop()

    private fun dialog(activity: Activity) =
            activity.fragmentManager.findFragmentByTag(RecommendAuthorDialog.TAG) as RecommendAuthorDialog?

    /**
     * After noClickTime without a click the dialog shows a recommended room and counts down into
     * it; the close icon closes it, and today's popups stop at popupTimes.
     */
    @Test
    fun dialogCountsDownIntoARoomOncePerDay() {
        HomepageHost.serve(recommend = true)
        val (activity, action) = HomepageHost.startHomepage()
        assertTrue(HomepageHost.idleUntil { dialog(activity)?.view != null })
        val view = dialog(activity)!!.view!!
        assertEquals("为你推荐", view.findViewById<TextView>(R.id.tv_recommend_title).text.toString())
        val room = view.findViewById<TextView>(R.id.tv_live_title).text.toString()
        assertTrue(room in listOf("睡前故事", "手游直播"))
        assertEquals("去观看(5s)", view.findViewById<TextView>(R.id.tv_go_watching).text.toString())
        // The stored value pairs today's date with a count, 1 after this first popup; the refresh
        // at the end then expects no new dialog while that value stays.
        assertEquals("${StringUtil.date}_1", SharedPreferencesUtils.getDefaultPrf(activity)
                .getString("sp_recommend_author_dialog_times_key", ""))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second later the countdown in the button text drops from 5 to 4.
        assertEquals("去观看(4s)", view.findViewById<TextView>(R.id.tv_go_watching).text.toString())
        // Idles a second at a time for at most 30 seconds, stopping once a call is recorded.
        repeat(30) { if (HomepageHost.calls.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(listOf(if (room == "睡前故事") "room 3018,3018" else "channel 3019"), HomepageHost.calls)
        // Comparing isAdded to true lets a null dialog pass as well as a removed one.
        assertFalse(dialog(activity)?.isAdded == true)

        action.refreshYYHomepage()
        // The condition never holds, so this idles as long as idleUntil allows, giving the refresh
        // time to finish.
        HomepageHost.idleUntil { false }
        assertEquals(null, dialog(activity))
    }

    /**
     * The close icon closes the dialog without entering a room; a click in the feed before the
     * time runs out keeps it from showing.
     */
    @Test
    fun closeIconAndEarlyClick() {
        HomepageHost.serve(recommend = true)
        val (activity, action) = HomepageHost.startHomepage()
        assertTrue(HomepageHost.idleUntil { dialog(activity)?.view != null })
        dialog(activity)!!.view!!.findViewById<View>(R.id.iv_close).performClick()
        // Thirty seconds is well past the five-second countdown, so a closed dialog has had time
        // to enter a room if it still could.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(dialog(activity)?.isAdded == true)
        assertEquals(emptyList<String>(), HomepageHost.calls)

        // Clearing the preferences removes the stored popup count, so the count from the first
        // dialog cannot block a second one.
        SharedPreferencesUtils.getDefaultPrf(activity).edit().clear().commit()
        action.refreshYYHomepage()
        HomepageHost.idleUntil { HomepageHost.feed(activity)?.childCount ?: 0 > 0 }
        repeat(5) { HomepageHost.idleUntil { true }; Thread.sleep(100) } // the countdown has started
        HomepageHost.rows(HomepageHost.feed(activity)!!).first { it.second is LiveModuleViewHolder }
                .first.findViewById<View>(R.id.cl_live_container).performClick()
        HomepageHost.idleUntil { false }
        assertEquals(null, dialog(activity))
        // single() fails unless exactly one call was made, the one from the feed click.
        assertEquals("room 3001,3001", HomepageHost.calls.single())
    }
}
