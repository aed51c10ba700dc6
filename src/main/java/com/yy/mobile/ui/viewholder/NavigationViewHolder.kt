/*
 * Binds multi-line type 10001 by turning its root view into a horizontal list backed by a
 * NavigationViewAdapter built from the line data. Attaching to the window logs and sends an
 * exposure report. Detaching logs and stores the first and last visible adapter positions in first
 * and end, which start at -1.
 */
package com.yy.mobile.ui.viewholder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.statistic.HiidoReportHelper

@MultiLineType(type = [10001], contentClass = LineDataMultiType::class, xml = R.layout.hp_item_navigation_recyclerview)
class NavigationViewHolder(val view: View, callback: IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {
    private var first = -1
    private var end = -1

    override fun onBindViewHolder(data: LineDataMultiType) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = NavigationViewAdapter(view.context, data)
        view.adapter.notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        HPLog.info("exposure", "Navigation onViewDetachedFromWindow")
        first = ((view as RecyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        end = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        HPLog.info("exposure", "Navigation onViewAttachedToWindow")
        HiidoReportHelper.exposure()
    }

}
