/*
 * Opens the app's private preferences file, named after the package with "_preferences" appended;
 * the context must not be null.
 */
package com.yy.mobile.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesUtils {

    fun getDefaultPrf(context: Context?): SharedPreferences {
        val ctx = context!!
        return ctx.getSharedPreferences(ctx.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
