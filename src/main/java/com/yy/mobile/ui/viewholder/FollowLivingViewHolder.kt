/*
 * Binds a single live entry as a grid cell: a 16:9 cover sized to about half the screen, the
 * streamer's avatar, name, tag and audience count. Images load through Glide with placeholders.
 * Tapping the cell root enters the live room and sends a subscribe click report. The view
 * references are looked up once when the holder is built and reused on every bind.
 */
package com.yy.mobile.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.constant.LivingCoreConstant
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.statistic.HiidoReportHelper
import com.yy.mobile.ui.widget.CircleCompatImageView
import com.yy.mobile.utils.DensityUtil
import com.yy.mobile.utils.ScreenUtil
import com.yy.mobile.utils.TextViewUtil

@MultiLineType(type = [20251],xml = R.layout.view_holder_follow_living, contentClass = LiveInfoData::class)
class FollowLivingViewHolder(view: View, contentInfo : IMultiLinePresenter) : BaseViewHolder<LiveInfoData, IMultiLinePresenter>(view, contentInfo) {

    val view = view

    private val ivCover: ImageView = view.findViewById(R.id.iv_cover)
    private val ivUserLogo: CircleCompatImageView = view.findViewById(R.id.iv_user_logo)
    private val tvUserName: TextView = view.findViewById(R.id.tv_user_name)
    private val ivVerify: ImageView = view.findViewById(R.id.iv_verify)
    private val tvTag: TextView = view.findViewById(R.id.living_common_tag)
    private val rlRoot: RelativeLayout = view.findViewById(R.id.follow_live_rl_root)
    private val tvAudienceCount: TextView = view.findViewById(R.id.tv_audience_count)

    override fun onBindViewHolder(lineData: LiveInfoData) {
        HPLog.info("FollowLivingViewHolder", "onBindViewHolder: data = $lineData")
        val context = view.context
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val dp3 = DensityUtil.dp2px(3f)
        // The math is all integer. With a 1080 px screen and 3 dp = 9 px, itemWidth is 1071 / 2 =
        // 535, and imgHeight is 535 / 16 * 9 = 33 * 9 = 297, because the division by 16 truncates
        // before the multiplication.
        val itemWidth = (screenWidth - dp3) / 2
        val imgHeight = itemWidth / 16 * 9
        ivCover.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight)
        // Each bind starts a new load into the same view, so a recycled cell shows the placeholder
        // until the new image arrives.
        Glide.with(ivCover).load(lineData.img).apply(RequestOptions.placeholderOf(R.drawable.hp_default_mob_live_drawable)).into(ivCover)
        Glide.with(ivUserLogo).load(lineData.avatar).apply(RequestOptions.placeholderOf(R.drawable.hp_default_portrait)).into(ivUserLogo)
        tvUserName.text = lineData.name
        TextViewUtil.setLiveTagFromTagStyle(tvTag.context,tvTag,lineData.tagStyle,lineData.tag)
        tvAudienceCount.text = LivingCoreConstant.formatCount(lineData.users)
        // Set again on every bind so the listener captures the current lineData. The room is
        // entered with sid and ssid, and the report is sent with uid and sid.
        rlRoot.setOnClickListener({
            HPBasicActionHandler.handleEnterLiveRoom(lineData.sid, lineData.ssid, view.context)
            HiidoReportHelper.sendSubscribeItemClick(lineData.uid, lineData.sid)
        })
    }
}
