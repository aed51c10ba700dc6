package com.yy.mobile.statistic

import com.yy.mobile.data.nav.LiveNavInfo

/**
 * What a row reports to the statistics: whose room it is, where it stands and in which tab.
 */
data class VHolderHiidoInfo(
    var uid: Long = 0,
    var sid: Long = 0,
    var ssid: Long = 0,
    var position: Int = -1,
    var token: String? = null,
    var navInfo: LiveNavInfo? = null,
    var subNavBiz: String? = null
)
