/*
 * Lays out a real RecyclerView with a two-column grid, one full-width banner row followed by three
 * live rows, and reads back the offsets LiveModuleItemDecoration gives each child. Span sizes come
 * from each item's data type, so the decoration sees the banner at position 0 and live rows at
 * positions 1 to 3.
 */
package com.yy.mobile.ui.viewholder

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPBannerData
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.presenter.MultiLinePresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveModuleItemDecorationTest {
    /** Live rooms alternate column gaps counted from the first live row; other rows get none. */
    @Test
    fun liveColumnsGetTheirGaps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val live = MPLiveInfoData("a", "", "biz", "", "d", 1, 9, "n", 2, 0, 11, 0, 12, 0, "", 4, 5, 6, "", "")
        val adapter = HomeContentAdapter(MultiLinePresenter())
        adapter.items = listOf(LineDataMultiType(10000, 1, "", arrayListOf<MPBannerData>())) + List(3) { LineDataMultiType(10002, 3, "hot", live) }
        val grid = GridLayoutManager(activity, 2)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if ((adapter.items[position] as LineDataMultiType).data is MPLiveInfoData) 1 else 2
        }
        val decoration = LiveModuleItemDecoration(20)
        val list = RecyclerView(activity)
        list.layoutManager = grid
        list.adapter = adapter
        list.addItemDecoration(decoration)
        activity.setContentView(list)
        // Exact 320 by 5000 specs leave room for all four rows, so each one becomes a child whose
        // decoration offsets can be read.
        list.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(5000, EXACTLY))
        list.layout(0, 0, 320, 5000)

        val gaps = (0 until list.childCount).map { list.getChildAt(it) }
            .map { listOf(grid.getLeftDecorationWidth(it), grid.getRightDecorationWidth(it), grid.getBottomDecorationHeight(it)) }
        // With a gap of 20, the outer side of a column gets 20 and the inner side 10, so two
        // neighbours together leave 20 between them; positions 1 and 3 are left columns and
        // position 2 is the right one.
        assertEquals(listOf(listOf(0, 0, 0), listOf(20, 10, 20), listOf(10, 20, 20), listOf(20, 10, 20)), gaps)
        assertEquals(0, decoration.lastIndex)
    }
}
