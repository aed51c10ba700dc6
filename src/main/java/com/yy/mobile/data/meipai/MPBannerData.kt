/*
 * Carries one homepage banner entry and derives from its fields whether it is showing now and, for
 * actionType 100 or 1400, the ids held in its comma-separated action text.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

data class MPBannerData(
    var action: String,
    var actionType: Int,
    var id: Int,
    var image: String,
    val createTime: Int,
    val endTime: Long,
    val imageType: Int,
    val startTime: Long,
    val title: String,
    val typeId: Int,
    val yyMobile: String
) : HomepageData {

    /**
     * 判断是否处于在播时间
     */
    fun isInShowTime(): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive and are compared with epoch milliseconds, so startTime and
        // endTime must use the same unit.
        return startTime <= now && endTime >= now
    }

    /**
     * 换算出sid
     */
    fun getSid() = if (actionType == 100) action.split(",").getOrElse(0) { "0" }.toLong() else 0L

    /**
     * 换算出ssid
     */
    fun getSsid() = if (actionType == 100) action.split(",").getOrElse(1) { "0" }.toLong() else 0L

    /**
     * 换算出美拍Sid
     */
    fun getMpSid() = if (actionType == 1400) action.split(",").getOrElse(0) { "" } else ""
}
