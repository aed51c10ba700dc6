/*
 * Routes navigation requests to host callbacks registered through the setters. The enter-room and
 * H5 handlers check the network first, showing a toast and returning when offline, then set
 * hasClick before delegating; follow and settings skip both steps. Without a listener, calls do
 * nothing, and getUid and isLogined give 0 and false.
 */
package com.yy.mobile.api

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Context

import com.yy.mobile.constant.UrlSettings
import com.yy.mobile.utils.NetworkUtils
import com.yy.mobile.utils.ScreenUtil

object HPBasicActionHandler {

    const val TAG = "HPBasicActionHandler"

    /**
     * Both listeners stay null until registered, and every use is a safe call, so requests made
     * before registration are silently dropped.
     */
    private var sListener: HP2YYBasicActionCallback? = null
    private var sHostListener: HP2HostActionCallback? = null

    fun setListener(listener: HP2YYBasicActionCallback) {
        sListener = listener
    }

    fun setMPListener(listener: HP2HostActionCallback) {
        sHostListener = listener
    }

    fun handleEnterLiveRoom(sid: Long, ssid: Long, context: Context?) {
        HPLog.info(TAG, "handleEnterLiveRoom: params: sid = $sid, ssid = $ssid")
        // The network is checked before the arguments, so an offline call with sid = -1 still
        // shows the toast.
        if (checkNetwork(context)) {
            // 无网络
            return
        }
        if (sid < 0 || ssid < 0) return
        // MutableLiveData.setValue must run on the main thread, so these handlers have to be
        // called there.
        hasClick.value = true
        sListener?.enterLiveRoom(sid, ssid, context)
    }

    fun handleEnterMPLiveRoom(channelId: String, context: Context?) {
        HPLog.info(TAG, "handleEnterMPLiveRoom: params: channelId = $channelId")
        if (checkNetwork(context)) {
            // 无网络
            return
        }
        if (channelId.isEmpty()) return
        hasClick.value = true
        // Only an Activity is forwarded; any other Context becomes null, which the callback's
        // nullable activity parameter accepts.
        if (context is Activity) {
            sHostListener?.enterLiveRoom(channelId, context)
        } else {
            sHostListener?.enterLiveRoom(channelId, null)
        }
    }

    fun handleEnterH5(url: String, context: Context?) {
        HPLog.info(TAG, "handleEnterH5: url = $url")
        if (checkNetwork(context)) {
            // 无网络
            return
        }
        hasClick.value = true
        sListener?.enterH5page(url, context)
    }

    fun handleEnterFollow() {
        HPLog.info(TAG, "handleEnterFollow")
        sListener?.enterPersonalCenter()
    }

    fun handleEnterSetting() {
        HPLog.info(TAG, "handleEnterSetting")
        sListener?.enterSettingPage()
    }

    fun getUid(): Long = sListener?.loginUid() ?: 0L

    fun isLogined(): Boolean = sListener?.isLogin() ?: false

    val hasClick: MutableLiveData<Boolean> = MutableLiveData()

    var envType: Int = 0
        set(value) {
            // The setter hands each new value to UrlSettings.init before storing it.
            UrlSettings.init(value)
            field = value
        }

    /**
     * 返回值 true无网络
     */
    private fun checkNetwork(context: Context?): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            context?.let {
                ScreenUtil.toast(context, "网络不可用，请确保网络连接畅通再试")
            }
            return true
        }
        return false
    }
}
