/*
 * Binds one live-stream card for several line types: the bound data must be an MPLiveInfoData,
 * whose fields fill the cover, title, viewer count, tags and a live-status label that depends on
 * liveType. Each bind also replaces the click listener, which opens a room by platType and sends a
 * statistic. The attach and detach callbacks keep a shared exposure string: each attached card
 * appends a key built from the data it last bound, and on detach the card calls the exposure
 * report and then removes its key.
 */
package com.yy.mobile.ui.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.constant.LivingCoreConstant
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.statistic.HiidoReportHelper
import com.yy.mobile.utils.DensityUtil
import com.yy.mobile.utils.ScreenUtil

/**
 * 直播间多推multiline
 */
@MultiLineType(type = [1, 2, 4, 8, 10002], xml = R.layout.hp_item_living_live_common_module, contentClass = LineDataMultiType::class)
class LiveModuleViewHolder(val view: View, val callback: IMultiLinePresenter) :
        BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {

    private val clContainer = view.findViewById<View>(R.id.cl_live_container)
    private val piLiveThumb = view.findViewById<ImageView>(R.id.pi_live_thumb)
    private val ivOperatingTag = view.findViewById<ImageView>(R.id.iv_operating_tag)
    private val tvLiveStatus = view.findViewById<TextView>(R.id.tv_live_status)
    private val tvLiveTitle = view.findViewById<TextView>(R.id.tv_live_title)
    private val tvLiveTag = view.findViewById<TextView>(R.id.tv_live_tag)
    private val tvOnlineNumber = view.findViewById<TextView>(R.id.tv_online_number)
    private val tvUnitWan = view.findViewById<TextView>(R.id.tv_unit_wan)
    /**
     * Set on every bind and read later by onViewAttachedToWindow, so the exposure key reflects the
     * last bound item.
     */
    private var currentData: MPLiveInfoData? = null

    /**
     * Key this holder last appended to expList, kept so detach can remove the same text.
     */
    private var index = ""

    /**
     * One string shared by every instance of this holder, so it holds the keys of all currently
     * attached cards joined together.
     */
    companion object {
        var expList = ""
    }

    override fun onBindViewHolder(lineDataMultiType: LineDataMultiType) {
        HPLog.info(
                "LiveModuleViewHolder",
                "onBindViewHolder: lineDataMultiType = $lineDataMultiType"
        )
        // Throws ClassCastException if the line's data is not an MPLiveInfoData.
        val data = (lineDataMultiType.data) as MPLiveInfoData
        currentData = data

        val width = ScreenUtil.getScreenWidth(view.context)

        // Thumbnail height is two thirds of the screen width minus 2dp, using integer division:
        // with a 1080px screen and dp2px(2f) returning 6, the height is 1074 * 2 / 3 = 716.
        piLiveThumb.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (width - DensityUtil.dp2px(2f)) * 2 / 3
        )

        tvLiveTitle.text = data.desc

        val online = data.users
        // Zero or negative counts give empty text; otherwise the trailing space separates the
        // number from the unit label.
        tvOnlineNumber.text = if (online > 0) {
            val text = LivingCoreConstant.formatCountNoUnit(online)
            "$text "
        } else {
            ""
        }
        // The unit label is shown only for 10000 or more users, so 9999 hides it and 12000 shows
        // it.
        tvUnitWan.visibility = if (data.users >= 10000) View.VISIBLE else View.GONE

        tvLiveTag.text = data.biz
        tvLiveTag.visibility = if (data.biz.isEmpty()) View.GONE else View.VISIBLE

        // An empty tag hides the icon; a non-empty tag is loaded by Glide as the image source.
        if (data.tag.isEmpty()) {
            ivOperatingTag.visibility = View.GONE
        } else {
            ivOperatingTag.visibility = View.VISIBLE
            Glide.with(ivOperatingTag).load(data.tag).into(ivOperatingTag)
        }

        // The custom target calls super first, which sets the drawable, and then only logs the
        // resource.
        Glide.with(piLiveThumb)
                .load(data.coverPic)
                .apply(
                        RequestOptions()
                                .placeholder(
                                        ColorDrawable(
                                                Color.parseColor("#d7d7d7")
                                        )
                                )
                )
                .into(object : DrawableImageViewTarget(piLiveThumb) {
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        HPLog.info(
                                "pyf",
                                "current resource = $resource"
                        )
                    }
                })
        // Any other liveType clears the status, since views are recycled.
        when (data.liveType) {
            1 -> {
                tvLiveStatus.apply {
                    text = context.getText(R.string.hp_living)
                    background = null
                }
            }
            2 -> {
                tvLiveStatus.apply {
                    text = context.getText(R.string.hp_call)
                    background = null
                }
            }
            3 -> {
                tvLiveStatus.apply {
                    text = context.getText(R.string.hp_in_pk)
                    background = context.resources.getDrawable(R.drawable.hp_shape_in_pk)
                }
            }
            else -> {
                tvLiveStatus.apply {
                    text = ""
                    background = null
                }
            }
        }
        // Rebinding the listener on each bind makes the click use the current item instead of one
        // from a recycled binding.
        setContainerOnclick(data)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        HPLog.info("exposure", "LiveModule onViewAttachedToWindow pyf: text = ${tvLiveTitle.text}, number = ${tvOnlineNumber.text}")
        // Built from the last bound data and the current position, for example uid 10, sid 20,
        // position 3, tagStyle 1 gives "#10_20_3_1"; a null currentData puts "null" in each data
        // field.
        index = "#${currentData?.uid}_${currentData?.sid}_${position}_${currentData?.tagStyle}"
        expList += index
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        HPLog.info("exposure", "LiveModule onViewDetachedFromWindow pyf: text = ${tvLiveTitle.text}, number = ${tvOnlineNumber.text}")
        // The report call comes before this card's key is removed from expList.
        HiidoReportHelper.exposure()
        // replace removes every occurrence of the key, so two attached cards with the same key
        // both lose it.
        expList = expList.replace(index, "")
    }

    private fun setContainerOnclick(data: MPLiveInfoData) {
        clContainer.setOnClickListener {
            // platType 2 opens a room by sid and ssid, 1 opens the MP room by sid as a string; any
            // other value skips navigation but still sends the statistic.
            when (data.platType) {
                2 -> HPBasicActionHandler.handleEnterLiveRoom(data.sid, data.ssid, view.context)
                1 -> HPBasicActionHandler.handleEnterMPLiveRoom(
                        data.sid.toString(),
                        view.context
                )
            }
            // Throws ClassCastException if the holder's presenter is not a MultiLinePresenter.
            val presenter = multiLinePresenter as MultiLinePresenter
            HiidoReportHelper.sendMPVHolderStatistic(data, position)
            when (presenter.getFromType()) {
                "SubNavContentFragment" -> {
                }
                "HomeContentFragment" -> {
                }
            }
        }
    }
}
