/*
 * Holds a recommendation prompt item shown on the homepage as a HomepageData entry.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

data class MPRecommendData(
    val countdown: Int,
    val id: Int,
    val noClickTime: Int,
    val times: Int, // 出现次数
    val title: String, // 内容
    val userType: Int
): HomepageData
