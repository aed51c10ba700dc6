package com.yy.mobile.api

import android.app.Activity

/**
 * Host-side callback for entering a live room by string channel id, used by
 * HPBasicActionHandler.handleEnterMPLiveRoom.
 */
interface HP2HostActionCallback {
    /**
     * channel id 不能为null或空字符串
     * activity 可能为null
     */
    fun enterLiveRoom(channelId: String, activity: Activity?)
}
