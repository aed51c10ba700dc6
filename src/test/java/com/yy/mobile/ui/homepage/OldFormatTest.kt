/*
 * Checks the older data format. Tabs come from the server's navigation answer, or four built-in
 * tabs when it fails. A logged-in host sees a tip counting live followed anchors, and a host not
 * logged in sees none. Followed-anchor title, grid and margin rows are built directly on an
 * adapter, and clicks go to the host and are reported.
 */
package com.yy.mobile.ui.homepage

import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.yy.mobile.HomepageHost
import com.yy.mobile.data.follow.FollowTitle
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.ui.viewholder.DoubleLiveViewHolder
import com.yy.mobile.ui.viewholder.HomeContentAdapter
import com.yy.mobile.ui.viewholder.MarginViewHolder
import com.yy.mobile.ui.viewholder.TitleViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OldFormatTest {

    @After
    fun tearDown() = HomepageHost.stop()

    /**
     * Tabs come from the server's /navs, or the four built-in ones when it fails; a logged-in
     * host sees how many followed anchors are live, a host not logged in nothing.
     */
    @Test
    fun tabsFromServerAndSubscribeTips() {
        HomepageHost.serve()
        // serve() resets login, so it is set afterwards and before the homepage starts.
        HomepageHost.login = true
        val (activity, action) = HomepageHost.startHomepage()
        val tips = activity.findViewById<TextView>(R.id.hp_subscribe_tips)
        assertTrue(HomepageHost.idleUntil { tips.visibility == View.VISIBLE })
        // The served content has two followed anchors live.
        assertEquals("2位关注的主播正在直播", tips.text.toString())

        // The cast reaches the presenter, so navigation data can be asked for again.
        val home = action.YYHomeFragment as HomeFragment
        val pager = activity.findViewById<ViewPager>(R.id.hp_home_pager)
        val titles = { (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() } }
        home.presenter!!.requestNavData()
        // The served navigation answer holds two tabs.
        HomepageHost.idleUntil { pager.adapter!!.count == 2 }
        assertEquals(listOf("直播", "歌舞"), titles())
        // Stopping the server makes the next request fail, which brings in the four built-in tabs.
        HomepageHost.stop()
        home.presenter!!.requestNavData()
        HomepageHost.idleUntil { pager.adapter!!.count == 4 }
        assertEquals(listOf("推荐", "歌舞", "户外", "脱口秀"), titles())

        // Serving again sets login back to false, so the second homepage starts logged out.
        HomepageHost.serve()
        val (other, _) = HomepageHost.startHomepage()
        // Nothing is expected to change, so it idles the full time before checking that the tip
        // stayed hidden.
        HomepageHost.idleUntil { false }
        assertEquals(View.GONE, other.findViewById<View>(R.id.hp_subscribe_tips).visibility)
    }

    /**
     * Followed-anchor, title and margin rows show; a followed anchor enters its room and is
     * reported, and "manage follow" opens the host's personal center.
     */
    @Test
    fun followRowsShowAndOpen() {
        HomepageHost.serve()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The adapter and list are built by hand, without the fragment, so the rows come only from
        // the items below.
        val adapter = HomeContentAdapter(MultiLinePresenter())
        val anchors = listOf(4001L to "阿宝", 4002L to "小七").map { (sid, name) ->
            LiveInfoData().apply { this.sid = sid; ssid = sid; uid = sid + 2000; this.name = name; fromType = "2019"; type = 1 }
        }
        // Type 101 with FollowTitle(2) gives the title row, 2019 gives the anchor grid, and 108
        // gives the margin row.
        adapter.items = listOf(LineDataMultiType(101, 0, "", FollowTitle(2)), LineDataMultiType(2019, 10, "", anchors),
                LineDataMultiType(108))
        list.adapter = adapter
        activity.setContentView(list)
        HomepageHost.idleUntil { list.childCount == 3 }
        val rows = HomepageHost.rows(list)
        assertEquals(listOf(TitleViewHolder::class.java, DoubleLiveViewHolder::class.java, MarginViewHolder::class.java),
                rows.map { it.second.javaClass })
        assertEquals("正在直播(2)", rows[0].first.findViewById<TextView>(R.id.txt_living_title).text.toString())
        val grid = rows[1].first as RecyclerView
        assertEquals(listOf("阿宝", "小七"), (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString()
        })
        // Clicking the second anchor enters its room with sid and ssid 4002.
        grid.getChildAt(1).findViewById<View>(R.id.follow_live_rl_root).performClick()
        rows[0].first.findViewById<View>(R.id.txt_manager_follow).performClick()
        assertEquals(listOf("room 4002,4002", "personal"), HomepageHost.calls)
        // The click report carries the anchor's uid as key1, not its sid.
        assertTrue(ShadowLog.getLogsForTag("HiidoSDK").any { "eventId=10501 labelId=0002" in it.msg && "key1=6002" in it.msg })
    }
}
