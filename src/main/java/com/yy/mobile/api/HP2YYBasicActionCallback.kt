/*
 * Callback the host supplies so this module can open rooms, web pages, profile and settings
 * screens and query login state.
 */
package com.yy.mobile.api

import android.content.Context

interface HP2YYBasicActionCallback {
    /**
     * 进入直播房间
     */
    fun enterLiveRoom(sid: Long, ssid: Long, context: Context?)

    /**
     * 打开H5链接
     */
    fun enterH5page(url: String, context: Context?)

    /**
     * 进入个人主页
     */
    fun enterPersonalCenter()

    /**
     * 进入设置页面
     */
    fun enterSettingPage()

    fun loginUid(): Long

    fun isLogin(): Boolean
}
