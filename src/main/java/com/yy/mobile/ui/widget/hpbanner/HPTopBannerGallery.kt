package com.yy.mobile.ui.widget.hpbanner

import android.content.Context
import android.widget.AdapterViewFlipper
import com.yy.mobile.data.meipai.MPBannerData

/**
 * Shows one banner at a time; item clicks reach the listener with this view as the parent.
 */
class HPTopBannerGallery(context: Context) : AdapterViewFlipper(context) {
    var data: List<MPBannerData> = emptyList()

    /**
     * null for a position out of range rather than an exception.
     */
    fun getItemInfo(position: Int): MPBannerData? = data.getOrNull(position)
}
