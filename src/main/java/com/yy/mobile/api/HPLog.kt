/*
 * Logs through a handler set with setLogHandler, or falls back to android.util.Log when none is
 * set. Every level uses obj.toString() as the tag. In the fallback, messages are formatted here;
 * with a handler, the raw format and args are passed on, and formatting is left to the handler.
 */
package com.yy.mobile.api

import android.util.Log

object HPLog {

    /**
     * Null until setLogHandler is called; nothing shown clears it afterwards, so once set, all
     * later calls go to the handler.
     */
    private var sLogHandler: HPLogCallback? = null

    fun setLogHandler(logHandler: HPLogCallback) {
        sLogHandler = logHandler
    }

    fun verbose(obj: Any, format: String, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            // With no args the format is used as-is, so a message such as "100%" is not parsed as
            // a format string.
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.v(tag, msg)
        } else {
            sLogHandler?.verbose(obj.toString(), format, *args)
        }
    }

    fun debug(obj: Any, format: String, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.d(tag, msg)
        } else {
            sLogHandler?.debug(obj.toString(), format, *args)
        }
    }

    fun info(obj: Any, format: String, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.i(tag, msg)
        } else {
            sLogHandler?.info(obj.toString(), format, *args)
        }
    }

    fun warn(obj: Any, format: String, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.w(tag, msg)
        } else {
            sLogHandler?.warn(obj.toString(), format, *args)
        }
    }

    fun error(obj: Any, format: String, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.e(tag, msg)
        } else {
            sLogHandler?.error(obj.toString(), format, *args)
        }
    }

    fun error(obj: Any, format: String, t: Throwable, vararg args: Any) {
        if (sLogHandler == null) {
            val tag = obj.toString()
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            Log.e(tag, msg, t)
        } else {
            sLogHandler?.error(obj.toString(), format, t, *args)
        }
    }

    /**
     * Passes an empty message along with the throwable to whichever sink is active.
     */
    fun error(obj: Any, t: Throwable) {
        if (sLogHandler == null) {
            Log.e(obj.toString(), "", t)
        } else {
            sLogHandler?.error(obj.toString(), "", t)
        }
    }
}
