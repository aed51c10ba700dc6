/*
 * Binds a line of banner items to a TopBanner view and opens the matching destination when a
 * banner is tapped. onBindViewHolder sizes the banner from the screen width, filters and trims the
 * items, then gives them to the banner along with the shared click listener and starts auto
 * scrolling. The attach and detach callbacks keep the banner's inWindow flag in step with the
 * holder's window state.
 */
package com.yy.mobile.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import com.duowan.mobile.plugin.homepage.multiline.MultiLineType
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPBannerData
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewHolder
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter
import com.yy.mobile.ui.widget.hpbanner.HPTopBannerGallery
import com.yy.mobile.ui.widget.hpbanner.TopBanner
import com.yy.mobile.utils.ScreenUtil
import kotlin.math.roundToInt

@MultiLineType(type = [1006, 10000, 10010], viewClass = TopBanner::class
    , contentClass = LineDataMultiType::class)
class BannerViewHolder(val view: View, callback : IMultiLinePresenter) : BaseViewHolder<LineDataMultiType, IMultiLinePresenter>(view, callback) {
    /**
     * Null when the view is not a TopBanner, and then every banner call below is skipped.
     */
    private var tBanner = view as? TopBanner
    private var bannerId: Int = 0

    companion object {
        const val TAG = "BannerViewHolder"
    }

    /**
     * 点击banner触发
     */
    private val mBanClick = object: AdapterView.OnItemClickListener {
        // Looks up the tapped item through the gallery and routes it by actionType. Type 100
        // enters a live room by sid and ssid, 1400 enters by the mp sid, and 200, 500 and 1100
        // open the action as an H5 page. Any other type, or a null item, does nothing beyond the
        // log.
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            parent as HPTopBannerGallery
            parent.data.size
            val data: MPBannerData? = parent.getItemInfo(position)
            HPLog.info(TAG, "mBanClick")
            if (data != null) {
                when (data.actionType) {
                    100 -> {
                        HPBasicActionHandler.handleEnterLiveRoom(data.getSid(), data.getSsid(), view.context)
                    }
                    1400 -> {
                        HPBasicActionHandler.handleEnterMPLiveRoom(data.getMpSid(), view.context)
                    }
                    200, 500, 1100 -> {
                        HPBasicActionHandler.handleEnterH5(data.action, view.context)
                    }
                }
            }
        }

    }

    override fun onBindViewHolder(lineData: LineDataMultiType) {
        HPLog.info(TAG, "onBindViewHolder: data = $lineData")
        // banner height as a fraction of the screen width
        val ratio = when(lineData.type) {
            10010 -> 0.16f
            else -> 0.27466667f
        }
        tBanner?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (ratio * ScreenUtil.getScreenWidth(view.context)).roundToInt())
        val lData = lineData.data as ArrayList<MPBannerData>
        // Removes items from the line's own list rather than a copy, so the data object stays
        // filtered after this bind.
        lData.removeAll {
            !it.isInShowTime()
        }
        // At most the first five remaining items are shown. When none remain, the height has
        // already been changed, but the banner keeps the data and listener from any earlier bind.
        val bannerList = lData.take(5)
        if (bannerList.isEmpty()) {
            HPLog.info(TAG, "banner info is empty")
            return
        }
        bannerId = lineData.id
        tBanner?.setBannerId(bannerId)
        // The type argument is always 1006, whatever type this line was bound with.
        tBanner?.setData(bannerList, 1006)
        tBanner?.setOnItemClickListener(mBanClick)
        tBanner?.startAutoScroll()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Set here on attach and cleared on detach; what the banner does with the flag is up to
        // TopBanner.
        tBanner?.inWindow = true
        HPLog.info("exposure", "BannerViewHolder onViewAttachedToWindow pyf")
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        tBanner?.inWindow = false
        HPLog.info("exposure", "BannerViewHolder onViewDetachedFromWindow pyf")
    }
}
