/*
 * Maps multi-line type 109 to the broadcast footer layout and adds no behaviour beyond its base
 * class.
 */
package com.yy.mobile.ui.viewholder

import android.view.View

import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R

@MultiLineType(type = [109], contentClass = LineDataMultiType::class, xml = R.layout.hp_item_mobile_broadcast_footer)
class NoMoreViewHolder(view: View, callback: IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {
    /**
     * Binding is left empty, so whatever the footer shows comes from the inflated layout alone and
     * the line data is ignored.
     */
    override fun onBindViewHolder(data: LineDataMultiType) {

    }
}
