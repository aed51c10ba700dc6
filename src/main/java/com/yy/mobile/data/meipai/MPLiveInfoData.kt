/*
 * Holds one live stream entry shown on the homepage; as a HomepageData it can be listed alongside
 * other homepage items.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

/**
 * terminal and pageId default to empty strings, and only pageId is var, so it can be set after
 * construction.
 */
data class MPLiveInfoData(
    val actId: String,
    val avatar: String, // 美拍头像
    val biz: String,
    val coverPic: String, // 美拍封面
    val desc: String,
    val liveType: Int,
    val mpUid: Long, // 美拍uid
    val name: String, // 美拍名称
    val platType: Int,
    val sex: Int,
    val sid: Long,
    val sort: Int,
    val ssid: Long,
    val startTime: Int,
    val tag: String,
    val tagStyle: Int,
    val uid: Long,
    val users: Long,
    val terminal: String = "",
    var pageId: String = ""
): HomepageData   // 在主页上展示的美拍数据
