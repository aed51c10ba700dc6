/*
 * Checks the homepage's navigation icons and the sub-navigation page. Five icons fit the screen
 * width, and each icon opens a room, a web page, a channel or the sub-navigation activity. That
 * activity shows its title and its own feed. A 1011 tag row built on a bare adapter opens the page
 * for the tag clicked, carrying the tab's and the tag's data.
 */
package com.yy.mobile.ui.subnav

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.yy.mobile.HomepageHost
import com.yy.mobile.data.main.SubNavInfoData
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.ui.viewholder.HomeContentAdapter
import com.yy.mobile.ui.viewholder.NavigationViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubNavTest {

    @After
    fun tearDown() = HomepageHost.stop()

    /**
     * The icons share the width, five at most; each opens its room, page or channel, and 501
     * opens the sub-navigation page with its title and the feed served for it.
     */
    @Test
    fun navigationIconsOpenTheirTargets() {
        HomepageHost.serve()
        val (activity, _) = HomepageHost.startHomepage()
        // The navigation row is itself a horizontal RecyclerView of icons.
        val icons = HomepageHost.rows(HomepageHost.feed(activity)!!).first { it.second is NavigationViewHolder }.first as RecyclerView
        val width = activity.resources.displayMetrics.widthPixels
        // Only the icons laid out are counted; each is one fifth of the screen width, truncated.
        assertEquals(List(5) { width / 5 }, (0 until icons.childCount).map { icons.getChildAt(it).width })
        (0..5).forEach {
            // Icons past the fifth have no view until scrolled into place, so each is scrolled to
            // and waited for before its click.
            icons.scrollToPosition(it)
            HomepageHost.idleUntil { icons.findViewHolderForAdapterPosition(it) != null }
            icons.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        }
        // Six clicks yield five host calls; the remaining icon starts the sub-navigation activity
        // instead.
        assertEquals(listOf("room 1002,2002", "h5 https://www.example.com/rank", "h5 yymobile://Channel/Games",
                "h5 yymobile://Discovery/Nearby", "channel 88002"), HomepageHost.calls)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubNavActivity::class.java.name, intent.component!!.className)
        // The item carries the name "舞蹈" and the biz "dance", with zeros elsewhere.
        assertEquals(SubLiveNavItem(0, "舞蹈", "dance", 0, 0), intent.getParcelableExtra("live_sub_nav_info"))
        // The page is built from the started intent, so it reads the same extras.
        val page = Robolectric.buildActivity(SubNavActivity::class.java, intent).setup().get()
        assertEquals("舞蹈", page.findViewById<TextView>(R.id.hp_sub_nav_title).text.toString())
        // The page loads its own feed from the server before the rows are checked.
        HomepageHost.idleUntil { HomepageHost.feed(page)?.adapter?.itemCount ?: 0 > 0 }
        // the dance line's two rooms, then the footer
        assertEquals(listOf(10002, 10002, 109), (HomepageHost.feed(page)!!.adapter as HomeContentAdapter).items.map { (it as LineDataMultiType).type })
    }

    /**
     * A 1011 row shows one tag per sub-navigation, and a tag opens its own page.
     */
    @Test
    fun tagRowOpensItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The presenter's navigation info supplies the "yylive" biz that the started page
        // receives.
        val adapter = HomeContentAdapter(MultiLinePresenter().navInfo(LiveNavInfo(0, "yylive")))
        adapter.items = listOf(LineDataMultiType(1011, 9, "tags", listOf("舞蹈" to "dance", "唱歌" to "sing").map { (name, biz) ->
            SubNavInfoData().apply { this.name = name; this.biz = biz }
        }))
        list.adapter = adapter
        activity.setContentView(list)
        HomepageHost.idleUntil { list.childCount > 0 }
        // The tag row is a RecyclerView whose children are plain TextViews, one per
        // sub-navigation.
        val tags = list.getChildAt(0) as RecyclerView
        assertEquals(listOf("舞蹈", "唱歌"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // Clicking the second tag must open "sing", not the first tag's page.
        tags.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubNavActivity::class.java.name, intent.component!!.className)
        assertEquals("yylive", intent.getParcelableExtra<LiveNavInfo>("live_nav_info")!!.biz)
        assertEquals("sing", intent.getParcelableExtra<SubLiveNavItem>("live_sub_nav_info")!!.biz)
        // The tab name extra is the clicked tag's name.
        assertEquals("唱歌", intent.getStringExtra("live_tab_name"))
    }
}
