/*
 * Registers line type 108 with the hp_item_living_module_margin layout; binding does nothing, so
 * each such row shows the inflated layout unchanged whatever its data.
 */
package com.yy.mobile.ui.viewholder

import android.view.View

import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R

@MultiLineType(type = [108], xml = R.layout.hp_item_living_module_margin, contentClass = LineDataMultiType::class)
class MarginViewHolder(view: View, callback: IMultiLinePresenter) :
        BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {

    override fun onBindViewHolder(data: LineDataMultiType) {

    }

}
