package com.yy.mobile.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each read formats anew with Locale.US, so the digits never follow the device locale.
 */
object StringUtil {

    /**
     * Today's date, e.g. "2026-12-12"; it holds no "_", which separates it from a count.
     */
    val date: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
