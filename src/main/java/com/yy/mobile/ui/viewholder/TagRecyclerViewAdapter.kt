/*
 * Lists a tab's sub-navigations as tags. setNavInfo stores the tab and setData stores the tags,
 * and both are read when a tag is clicked. A click opens SubNavActivity with the tab and the tag's
 * sub-navigation, then sets hasClick.
 */
package com.yy.mobile.ui.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.data.main.SubNavInfoData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.ui.subnav.SubNavActivity
import com.yy.mobile.utils.DensityUtil

/**
 * One tag per sub-navigation; a tag opens that sub-navigation's page.
 */
class TagRecyclerViewAdapter(val context: Context?) : RecyclerView.Adapter<TagRecyclerViewAdapter.ViewHolder>() {
    private var navInfo: LiveNavInfo? = null
    private var data: List<SubNavInfoData> = emptyList()

    fun setNavInfo(navInfo: LiveNavInfo?, subNavBiz: String) {
        this.navInfo = navInfo
    }

    fun setData(list: List<SubNavInfoData>?) {
        // A null list shows no tags; every call redraws the whole list.
        data = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tag = TextView(parent.context)
        // Each tag fills the row's width and is 32 dp high, with its text centred.
        tag.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(32f))
        tag.gravity = Gravity.CENTER
        tag.setTextColor(Color.parseColor("#333333"))
        return ViewHolder(tag)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = data[position]
        holder.tagView.text = tag.name
        holder.tagView.setOnClickListener {
            // Uses the clicked view's context. Without a tab set, an empty LiveNavInfo is sent.
            // The tag's name and biz become the sub-navigation, with id, sort and selected at 0.
            it.context.startActivity(Intent(it.context, SubNavActivity::class.java)
                    .putExtra("live_nav_info", navInfo ?: LiveNavInfo())
                    .putExtra("live_sub_nav_info", SubLiveNavItem(0, tag.name, tag.biz, 0, 0))
                    .putExtra("live_tab_name", tag.name))
            // HomeContentFragment observes this flag and stops its dialog countdown when it
            // becomes true.
            HPBasicActionHandler.hasClick.value = true
        }
    }

    class ViewHolder(val tagView: TextView) : RecyclerView.ViewHolder(tagView)
}
