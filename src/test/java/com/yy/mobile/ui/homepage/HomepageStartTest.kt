/*
 * Runs the homepage against served content in Robolectric. The sample yields one tab and a
 * seven-row feed whose first live rooms sit two to a line. Scrolling to the end appends pages
 * until a footer arrives, and refreshing rebuilds the feed. An empty answer or a failed request
 * shows the no-data view with loading hidden.
 */
package com.yy.mobile.ui.homepage

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.yy.mobile.HomepageHost
import com.yy.mobile.api.HPApiBrige
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.ui.viewholder.HomeContentAdapter
import com.yy.mobile.ui.viewholder.LiveModuleViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomepageStartTest {

    /**
     * The server is started per test by serve(), so each test stops it afterwards.
     */
    @After
    fun tearDown() = HomepageHost.stop()

    /**
     * The tab and the feed computed from the sample content; scrolling to the end appends the
     * next page, the footer comes with the last one; refreshYYHomepage loads it all anew.
     */
    @Test
    fun feedPagesToItsFooterAndReloads() {
        HomepageHost.serve()
        val (activity, action) = HomepageHost.startHomepage()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.hp_home_pager).adapter!!.count)
        val list = HomepageHost.feed(activity)!!
        val types = { (list.adapter as HomeContentAdapter).items.map { (it as LineDataMultiType).type } }
        // Two banner types (10000, 10010), one navigation row (10001) and four live rooms (10002).
        assertEquals(listOf(10000, 10001, 10010, 10002, 10002, 10002, 10002), types())
        val live = HomepageHost.rows(list).filter { it.second is LiveModuleViewHolder }.map { it.first }
        assertTrue(live.size >= 2)
        // The first two live rooms share a line: the first is narrower than half the list, and the
        // second starts at the middle or beyond.
        assertTrue(live[0].width < list.width / 2 && live[1].left >= list.width / 2)
        assertEquals("今晚唱到十二点", live[0].findViewById<TextView>(R.id.tv_live_title).text.toString())
        // a recycled row bound to a room of no known live type shows no status
        val holder = HomepageHost.rows(list).first { it.second is LiveModuleViewHolder }.second as LiveModuleViewHolder
        val row = (list.adapter as HomeContentAdapter).items[3] as LineDataMultiType
        // Rebinding the on-screen holder twice checks that the second bind, with liveType 0,
        // leaves neither the text nor the background that the liveType 3 bind may have set.
        holder.onBindViewHolder(row.copy(data = (row.data as MPLiveInfoData).copy(liveType = 3, pageId = "")))
        holder.onBindViewHolder(row.copy(data = (row.data as MPLiveInfoData).copy(liveType = 0, pageId = "")))
        val status = live[0].findViewById<TextView>(R.id.tv_live_status)
        assertEquals("" to null, status.text.toString() to status.background)

        // Counts how many rows each scroll to the end adds.
        val pages = mutableListOf<Int>()
        repeat(4) {
            val before = types().size
            list.scrollBy(0, 100000)
            // When no page is left, idleUntil gives up after about five seconds and the count
            // recorded is 0.
            HomepageHost.idleUntil { types().size > before }
            pages += types().size - before
        }
        // line 3 pages 2 and 3 (4 and 2 rooms), then the held-back line 4 (3 rooms) with the footer
        assertEquals(listOf(4, 2, 4, 0), pages)
        // 109 is the footer's type, and it is the last row.
        assertEquals(109, types().last())
        // 4 first-page rooms + 4 + 2 + 3 = 13 live rows.
        assertEquals(13, types().count { it == 10002 })

        action.refreshYYHomepage()
        // A refresh builds a new list view, so the wait checks for a different RecyclerView, not
        // just a filled one.
        HomepageHost.idleUntil { HomepageHost.feed(activity)?.let { it !== list && it.adapter!!.itemCount > 0 } == true }
        assertEquals(7, HomepageHost.feed(activity)!!.adapter!!.itemCount)
        // A class with no registered action gives null.
        assertNull(HPApiBrige.getAction(String::class.java))
    }

    /**
     * An empty answer and a failed request each show the no-data view.
     */
    @Test
    fun emptyOrFailedAnswerShowsNoData() {
        // Content with an empty tabs object produces no feed.
        HomepageHost.serve("""{"tabs": {}}""")
        val (activity, action) = HomepageHost.startHomepage()
        val noData = { activity.findViewById<View>(R.id.hp_content_no_data).visibility == View.VISIBLE }
        assertTrue(HomepageHost.idleUntil(noData))

        // With the server gone, the refresh request fails.
        HomepageHost.stop()
        action.refreshYYHomepage()
        // Idles the full five seconds so that the failed request has settled before checking the
        // views.
        HomepageHost.idleUntil { false }
        assertTrue(noData())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hp_content_loading).visibility)
    }
}
