/*
 * Shows sub-navigation tags for multi-line type 1011 as a four-column grid. The constructor
 * configures the root RecyclerView once and creates a single TagRecyclerViewAdapter seeded with
 * the presenter's nav info. Each bind only swaps the adapter's data and toggles visibility.
 */
package com.yy.mobile.ui.viewholder

import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AbsListView

import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.main.SubNavInfoData as NavInfo
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.utils.DensityUtil
import com.yy.mobile.utils.FP

@MultiLineType(type = [1011], contentClass = LineDataMultiType::class, xml = R.layout.hp_item_living_horizontal_recyclerview)
class SubNavViewHolder(view: View, callback: IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {
    private var tagView: RecyclerView? = null
    private var tagAdapter: TagRecyclerViewAdapter? = null
    /**
     * Setup runs once per holder. The root must be a RecyclerView and the presenter must be a
     * MultiLinePresenter, or the casts here throw.
     */
    init {
        tagView = view as RecyclerView
        val params = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)
        tagView?.layoutParams = params
        tagView?.setBackgroundColor(Color.WHITE)
        tagView?.setHasFixedSize(true)
        tagView?.layoutManager = GridLayoutManager(tagView?.context, 4)
        // This 10dp vertical padding lasts only until the first bind with tags, which replaces it
        // with 4dp horizontal and 7dp vertical padding.
        tagView?.setPadding(0, DensityUtil.dp2px(10f), 0, DensityUtil.dp2px(10f))
        tagAdapter = TagRecyclerViewAdapter(tagView?.context)
        tagAdapter?.setNavInfo((multiLinePresenter as MultiLinePresenter).getNavInfo(), "")
    }

    override fun onBindViewHolder(lineData: LineDataMultiType) {
        HPLog.info("SubNavViewHolder", "onBindViewHolder: data = ${lineData}")
        // The safe cast yields null when data is not a List. Element types are not checked, so a
        // list of other objects still passes through to the adapter.
        val tagInfoSet: List<NavInfo>? = lineData.data as? List<NavInfo>
        tagAdapter?.setData(tagInfoSet)
        tagView?.adapter = tagAdapter
        if (!FP.empty(tagInfoSet)) {
            tagView?.visibility = View.VISIBLE
            val paddingX = DensityUtil.dp2px(4f)
            val paddingY = DensityUtil.dp2px(7f)
            tagView?.setPadding(paddingX, paddingY, paddingX, paddingY)
        } else {
            tagView?.visibility = View.GONE
        }
    }

}
