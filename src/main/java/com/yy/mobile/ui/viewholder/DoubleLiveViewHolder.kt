/*
 * Shows a line of live items as a nested two-column grid inside the holder's RecyclerView. The
 * constructor builds the grid, its spacing and a MultiTypeAdapter once. Every binder from the
 * multi-line factory is registered for LiveInfoData, and a linker chooses among them. Each bind
 * only swaps the adapter's items and refreshes them.
 */
package com.yy.mobile.ui.viewholder

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.homeapi.ui.multiline.MultiLineFactory
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.ui.viewholder.factory.ViewBinderMappingEx
import com.yy.mobile.utils.DensityUtil
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Linker
import me.drakeet.multitype.MultiTypeAdapter

@MultiLineType(type = [1005, 1007, 1008,
    2019, 2026], xml = R.layout.layout_double_live, contentClass = LineDataMultiType::class)
class DoubleLiveViewHolder(view: View, callback : IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {
    val view = view
    private var recyclerView = view as RecyclerView
    init {
        recyclerView.layoutManager = GridLayoutManager(view.context,2)
        val space = DensityUtil.dp2px(10f)
        recyclerView.addItemDecoration(SpaceItemDecoration(space, 0))
        val multiLinePresenter = MultiLinePresenter()
        val adapter = MultiTypeAdapter()
        val lMultiViewFactory = MultiLineFactory.getInstance(ViewBinderMappingEx(multiLinePresenter))
        adapter.register(LiveInfoData::class.java).to(*(lMultiViewFactory.binders as Array<out ItemViewBinder<LiveInfoData, *>>)).withLinker(object : Linker<LiveInfoData> {
            // Maps each item to a binder index. It tries the item's own type first and falls back
            // to type 1 when the factory reports a negative position. When fromType is "2019", it
            // uses 20251, the type FollowLivingViewHolder declares, overriding both. For example,
            // an unknown type 7 with fromType "2019" ends at 20251's index.
            override fun index(position: Int, data: LiveInfoData) : Int {
                var pos = lMultiViewFactory.getPosition(data.type)
                if (pos < 0) {
                    pos = lMultiViewFactory.getPosition(1)
                }
                if (data.fromType == "2019") {
                    pos = lMultiViewFactory.getPosition(20251)
                }
                return pos
            }
        })
        recyclerView.adapter = adapter

    }

    override fun onBindViewHolder(data: LineDataMultiType) {
        HPLog.info("DoubleLiveViewHolder", "onBindViewHolder: data = $data")
        val adapter = recyclerView.adapter as MultiTypeAdapter
        // Reuses the adapter built in init, so these items replace the previous list and
        // notifyDataSetChanged rebinds every cell.
        adapter.items = data.data as List<LiveInfoData>
        adapter.notifyDataSetChanged()
    }
}
