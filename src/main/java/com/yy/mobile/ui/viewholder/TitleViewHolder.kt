/*
 * Fills the header row of multi-line type 101 from a FollowTitle. It shows a title that includes
 * the live count, a white container that cannot be clicked, and a hidden more icon. A
 * manage-follow link appears only when the live count is above zero.
 */
package com.yy.mobile.ui.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.data.follow.FollowTitle
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R

@MultiLineType(type = [101], contentClass = LineDataMultiType::class, xml = R.layout.hp_item_living_module_title)
class TitleViewHolder(val view: View, callback: IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {

    private val decoration: ImageView = view.findViewById(R.id.live_title_decoration)
    private val title: TextView = view.findViewById(R.id.txt_living_title)
    private val more: ImageView = view.findViewById(R.id.img_living_more)
    private val line: View = view.findViewById(R.id.living_module_seperator)
    private val container: View = view.findViewById(R.id.rl_living_title_container)
    /**
     * Unlike the other views, this one is looked up through the base class's itemView rather than
     * the constructor's view.
     */
    private val managerFollow: TextView = itemView.findViewById(R.id.txt_manager_follow)

    override fun onBindViewHolder(data: LineDataMultiType) {
        // Throws ClassCastException if the line data is not a FollowTitle.
        val actualData = data.data as FollowTitle
        // With liveCount 3 the text becomes the fixed prefix followed by (3). The color is reset
        // on every bind because holders are reused.
        title.text = "正在直播" + '(' + actualData.liveCount + ')'
        title.setTextColor(Color.parseColor("#000000"))
        container.isEnabled = false
        container.setBackgroundResource(R.color.hp_color_white)
        more.visibility = View.GONE
        if (actualData.liveCount > 0) {
            managerFollow.visibility = View.VISIBLE
        } else {
            managerFollow.visibility = View.GONE
        }
        managerFollow.setOnClickListener { HPBasicActionHandler.handleEnterFollow() }
    }

}
