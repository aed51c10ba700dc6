package com.yy.mobile.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * A null context is replaced by the one ContextHolder keeps; with neither, no network is
     * assumed.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        val ctx = context ?: ContextHolder.instance.applicationContext ?: return false
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing connectivity service or no active network both read as offline.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
