package com.yy.mobile.utils

import android.content.Context

/**
 * Holds the application context for code that has none at hand; the homepage fragment sets it
 * when it attaches.
 */
class ContextHolder private constructor() {
    var applicationContext: Context? = null

    companion object {
        /**
         * One shared holder; the context stays null until someone sets it.
         */
        val instance = ContextHolder()
    }
}
