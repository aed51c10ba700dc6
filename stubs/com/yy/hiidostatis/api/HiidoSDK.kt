// Stand-in for the statistics SDK (com.yy.hiidostatis), a reporting service that is not rebuilt
// here: each event is only logged, with its properties, through android.util.Log.
package com.yy.hiidostatis.api

import android.util.Log
import com.yy.hiidostatis.defs.obj.Property

class HiidoSDK private constructor() {

    fun reportTimesEvent(uid: Long, eventId: String, labelId: String, property: Property) {
        Log.i(TAG, "reportTimesEvent uid=$uid eventId=$eventId labelId=$labelId property=$property")
    }

    companion object {
        const val TAG = "HiidoSDK"
        private val instance = HiidoSDK()

        @JvmStatic
        fun instance() = instance
    }
}
