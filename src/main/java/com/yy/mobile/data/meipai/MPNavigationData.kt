/*
 * Holds a homepage navigation entry whose action string is read according to actionType (100 gives
 * sid and ssid, 1400 a string id), along with its display time window.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

data class MPNavigationData(
    val action: String, // 如果actionType是1400，sid,actionType是100，sid=action.spilt(",")[0],ssid=action.split(",")[1]；其他action就是action的值
    val actionType: Int,
    val createTime: Int, // 创建时间
    val endTime: Long, // 结束时间
    val id: Int,
    val image: String, // 图片
    val imageType: Int,
    val startTime: Long, // 开始时间
    val title: String, // 标题
    val typeId: Int,
    val yyMobile: String
): HomepageData {

    fun getSid(): Long {
        return if (actionType != 100) {
            0
        } else {
            // For example, action "12,34" gives 12; a non-numeric part makes toLong throw
            // NumberFormatException.
            action.split(",").getOrElse(0) { "0" }.toLong()
        }
    }

    fun getSsid(): Long {
        return if (actionType != 100) {
            0
        } else {
            // For action "12" there is no second part, so the fallback "0" gives 0.
            action.split(",").getOrElse(1) { "0" }.toLong()
        }
    }

    fun getMpSid(): String {
        return if (actionType != 1400) {
            ""
        } else {
            action.split(",").getOrElse(0) { "" }
        }
    }

    fun isInShowTime(): Boolean {
        val timeMillis = System.currentTimeMillis()
        // Both bounds are inclusive and are compared with epoch milliseconds.
        return (startTime <= timeMillis) && (endTime >= timeMillis)
    }
}
