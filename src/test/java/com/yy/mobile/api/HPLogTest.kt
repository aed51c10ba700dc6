/*
 * Checks HPLog's two outputs. With no handler, messages are formatted and written to
 * android.util.Log. With a handler, each level and error overload is passed on with its tag, raw
 * format and arguments unformatted.
 */
package com.yy.mobile.api

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HPLogTest {
    /** With no handler HPLog formats into android.util.Log; a handler gets the raw format and args. */
    @Test
    fun logsToAndroidThenToHandler() {
        // The handler is static, so it is cleared by reflection first; a handler set earlier in
        // the same process would otherwise take these calls away from android.util.Log.
        HPLog::class.java.getDeclaredField("sLogHandler").apply { isAccessible = true }.set(HPLog, null)
        HPLog.info("T", "a %d", 5)
        // A message without arguments is logged as written, percent sign included, so nothing is
        // formatted when no arguments are given.
        HPLog.info("T", "100%")
        assertEquals(listOf(Log.INFO to "a 5", Log.INFO to "100%"), ShadowLog.getLogsForTag("T").map { it.type to it.msg })

        val got = mutableListOf<List<Any>>()
        HPLog.setLogHandler(object : HPLogCallback {
            // Records each call as one list: a level letter, then the tag, the format and the
            // arguments as received.
            fun r(vararg a: Any) { got += a.toList() }
            override fun verbose(o: Any, f: String, vararg a: Any) = r("v", o, f, *a)
            override fun debug(o: Any, f: String, vararg a: Any) = r("d", o, f, *a)
            override fun info(o: Any, f: String, vararg a: Any) = r("i", o, f, *a)
            override fun warn(o: Any, f: String, vararg a: Any) = r("w", o, f, *a)
            override fun error(o: Any, f: String, vararg a: Any) = r("e", o, f, *a)
            override fun error(o: Any, f: String, t: Throwable, vararg a: Any) = r("et", o, f, t, *a)
            override fun error(o: Any, t: Throwable) = r("t", o, t)
        })
        val t = RuntimeException()
        // The tag is the Int 1 here and arrives at the handler as the string "1", so HPLog hands
        // the handler the tag's text.
        HPLog.verbose(1, "%d", 1)
        HPLog.debug("T", "%s", "d")
        HPLog.info("T", "%d", 2)
        HPLog.warn("T", "%d", 3)
        HPLog.error("T", "%d", 4)
        HPLog.error("T", "%d", t, 5)
        // The two-argument error reaches the handler's format-and-throwable overload with an empty
        // format, so it is recorded as "et", not "t".
        HPLog.error("T", t)
        assertEquals(listOf(listOf("v", "1", "%d", 1), listOf("d", "T", "%s", "d"), listOf("i", "T", "%d", 2), listOf("w", "T", "%d", 3),
            listOf("e", "T", "%d", 4), listOf("et", "T", "%d", t, 5), listOf("et", "T", "", t)), got)
    }
}
