/*
 * Defines only a log tag constant inside its companion object.
 */
package com.yy.mobile.logs


class LoggerInitTask {
     companion object {
        const val TAG = "LoggerInitTask"
    }
}
