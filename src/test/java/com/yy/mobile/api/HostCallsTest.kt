/*
 * Drives HPBasicActionHandler's entry points against recording host listeners. Invalid room ids
 * and an empty channel are dropped before the host sees them. Without listeners, the uid and login
 * state fall back to defaults. When offline, each entry shows a toast instead of calling the host.
 * The envType setter accepts some values and rejects others.
 */
package com.yy.mobile.api

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.app.FragmentActivity
import com.yy.mobile.api.HPBasicActionHandler as H
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HostCallsTest {
    /**
     * Every host call lands here in order: strings for the basic listener, and [channelId,
     * activity] lists for the MP listener.
     */
    private val calls = mutableListOf<Any?>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * JUnit makes a new instance for each test, so both static listeners are set again before
     * every test and point at this instance's calls list.
     */
    init {
        H.setListener(object : HP2YYBasicActionCallback {
            override fun enterLiveRoom(sid: Long, ssid: Long, context: Context?) { calls += "room $sid,$ssid" }
            override fun enterH5page(url: String, context: Context?) { calls += "h5 $url" }
            override fun enterPersonalCenter() { calls += "follow" }
            override fun enterSettingPage() { calls += "setting" }
            override fun loginUid() = 42L
            override fun isLogin() = true
        })
        H.setMPListener(object : HP2HostActionCallback {
            override fun enterLiveRoom(channelId: String, activity: Activity?) { calls.add(listOf(channelId, activity)) }
        })
    }

    @Test
    fun onlineEntriesReachHost() {
        // hasClick is static and shared across tests, so it is reset before checking that rejected
        // calls leave it false.
        H.hasClick.value = false
        // A negative sid, a negative ssid or an empty channel id is each refused; the host gets
        // nothing and hasClick stays false.
        H.handleEnterLiveRoom(-1, 2, activity)
        H.handleEnterLiveRoom(1, -2, activity)
        H.handleEnterMPLiveRoom("", activity)
        assertEquals(false, H.hasClick.value)
        assertTrue(calls.isEmpty())
        H.handleEnterLiveRoom(1, 2, activity)
        // Only an accepted room entry sets hasClick; the calls after this one still reach the host
        // while it is true.
        assertEquals(true, H.hasClick.value)
        H.handleEnterMPLiveRoom("77", activity)
        // An application context is not an Activity, so the MP listener receives null for it, as
        // the expected [77, null] shows.
        H.handleEnterMPLiveRoom("77", activity.application)
        H.handleEnterH5("h", activity)
        H.handleEnterFollow()
        H.handleEnterSetting()
        assertEquals(listOf("room 1,2", listOf("77", activity), listOf("77", null), "h5 h", "follow", "setting"), calls)
        assertEquals(42L, H.getUid())
        assertTrue(H.isLogined())
    }

    @Test
    fun noListenerGivesDefaults() {
        // Clears both static listeners by reflection, so entering a room does nothing and getUid
        // and isLogined return 0 and false.
        listOf("sListener", "sHostListener").forEach { H::class.java.getDeclaredField(it).apply { isAccessible = true }.set(H, null) }
        H.handleEnterLiveRoom(1, 2, activity)
        assertEquals(listOf(0L, false), listOf(H.getUid(), H.isLogined()))
    }

    @Test
    fun offlineToastsAndEnvType() {
        // With no active network, NetworkUtils treats the device as offline, so each of the three
        // entries below stops before reaching the host.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        H.handleEnterLiveRoom(1, 2, activity)
        H.handleEnterMPLiveRoom("77", activity)
        H.handleEnterH5("h", activity)
        assertTrue(calls.isEmpty())
        assertEquals("网络不可用，请确保网络连接畅通再试", ShadowToast.getTextOfLatestToast())

        H.envType = 1
        // Setting 5 throws IllegalArgumentException and leaves the earlier value 1 in place.
        assertThrows(IllegalArgumentException::class.java) { H.envType = 5 }
        assertEquals(1, H.envType)
        // envType is static; it is set back to 0 so that later tests do not inherit 1.
        H.envType = 0
    }
}
