/*
 * Carries a recommendation dialog's settings and content, and picks a random live entry and
 * description to show.
 */
package com.yy.mobile.data.meipai

import java.util.Random

data class MPRecommendDialogData(var title: String = "",
                                 var noClickTime: Int = 0,
                                 var countdown: Int = 0,
                                 var popupTimes: Int = 0,
                                 var noData: Boolean = false,
                                 var liveList: List<MPLiveInfoData> = emptyList(),
                                 var descList: List<MPRecommendDesc> = emptyList()) {
    /**
     * False when noData is set or liveList is empty.
     */
    val shouldShow: Boolean
        get() = !noData && liveList.isNotEmpty()

    /**
     * Null on an empty list; otherwise a new Random picks an index below size, e.g. 0..2 for three
     * items. getRandomDesc works the same way.
     */
    fun getRandomLive() = when {
        liveList.isEmpty() -> null
        else -> liveList[Random().nextInt(liveList.size)]
    }

    fun getRandomDesc() = when {
        descList.isEmpty() -> null
        else -> descList[Random().nextInt(descList.size)]
    }
}
