/*
 * Sink contract that HPLog forwards to once installed; it receives the tag, the unformatted format
 * string and its args, plus a throwable for errors.
 */
package com.yy.mobile.api

interface HPLogCallback {
    fun verbose(obj: Any, format: String, vararg args: Any)
    fun debug(obj: Any, format: String, vararg args: Any)
    fun info(obj: Any, format: String, vararg args: Any)
    fun warn(obj: Any, format: String, vararg args: Any)
    fun error(obj: Any, format: String, vararg args: Any)
    fun error(obj: Any, format: String, t: Throwable, vararg args: Any)
    fun error(obj: Any, t: Throwable)
}
