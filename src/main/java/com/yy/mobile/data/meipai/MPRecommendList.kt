/*
 * Groups a list of live entries with the numeric and text fields that describe that list, typed as
 * HomepageData.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

data class MPRecommendList(
        val data: List<MPLiveInfoData>,
        val biz: String,
        val code: Int,
        val id: Int,
        val isLastPage: Int,
        val limitNum: Int,
        val name: String,
        val sort: Int,
        val status: Int,
        val subbiz: String,
        val type: Int
) : HomepageData
