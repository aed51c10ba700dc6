/*
 * Shows a row of navigation cells built from one module line whose data is a list of
 * MPNavigationData. Each cell gets a share of the screen width, a title and a Glide-loaded image.
 * A click routes by actionType to a live room, an H5 page, a sub-navigation activity or an MP live
 * room, and unknown types do nothing.
 */
package com.yy.mobile.ui.viewholder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPNavigationData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.ui.subnav.SubNavActivity
import com.yy.mobile.utils.ScreenUtil

class NavigationViewAdapter(val context: Context, private val moduleData: LineDataMultiType) :
        RecyclerView.Adapter<NavigationViewAdapter.ViewHolder>() {
    /**
     * Read once at construction; a non-List value throws here, while a list holding other element
     * types fails only when an element is used.
     */
    private val data = moduleData.data as List<MPNavigationData>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.hp_item_navigation, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This local shadows the field, so this.data below means the whole list.
        val data = data[position]
        val rootView = holder.rootView
        val layoutParams = rootView.layoutParams
        // Width is the screen width divided by the item count, capped at five: with a 1080px
        // screen, 3 items get 360px each and 8 items get 216px, so lists longer than five exceed
        // the screen width. An empty list never reaches here, so there is no division by zero.
        layoutParams.width =
                ScreenUtil.getScreenWidth(holder.rootView.context) / (if (this.data.size < 5) this.data.size else 5)
        rootView.layoutParams = layoutParams

        // The listener keeps the position it was bound with and reads the list at that index when
        // clicked.
        rootView.setOnClickListener {
            when (this.data[position].actionType) {
                100 -> {//直播间
                    HPBasicActionHandler.handleEnterLiveRoom(data.getSid(), data.getSsid(), rootView.context)
                }
                200,
                500,
                1100//H5的话跳转到H5详情页面
                -> {
                    HPBasicActionHandler.handleEnterH5(data.action, rootView.context)
                }
                // Sends the module's biz as the nav bar, the item's title and action as the
                // sub-nav entry, and the title as the tab name.
                501 -> {//二级导航
                    rootView.context.startActivity(
                            Intent(rootView.context, SubNavActivity::class.java)
                                    .apply {
                                        //直播间导航栏
                                        putExtra("live_nav_info", LiveNavInfo(0, moduleData.biz))
                                        //二级导航每一项的内容
                                        putExtra("live_sub_nav_info", SubLiveNavItem(0, data.title, data.action, 0, 0))
                                        //标题text
                                        putExtra(
                                                "live_tab_name",
                                                data.title
                                        )
                                    }
                    )
                    // Only the sub-navigation route sets this flag, and it is set after the
                    // activity is started.
                    HPBasicActionHandler.hasClick.value = true
                }
                1400 -> {//美拍直播
                    HPBasicActionHandler.handleEnterMPLiveRoom(data.getMpSid(), rootView.context)
                }
            }
        }
        holder.ivNavTitle.text = this.data[position].title
        Glide.with(holder.ivNavImage)
                .load(this.data[position].image)
                .apply(
                        RequestOptions
                                .placeholderOf(R.drawable.hp_living_default_bg)
                )
                .into(holder.ivNavImage)
    }

    /**
     * Looks up the image and title views once per inflated cell so binds reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val ivNavImage = view.findViewById<ImageView>(R.id.iv_nav_image)
        val ivNavTitle = view.findViewById<TextView>(R.id.tv_nav_title)

    }
}
