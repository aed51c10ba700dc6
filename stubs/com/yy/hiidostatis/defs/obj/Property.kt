// Stand-in for the statistics SDK's event properties (com.yy.hiidostatis); see HiidoSDK.
package com.yy.hiidostatis.defs.obj

class Property {
    private val values = LinkedHashMap<String, String?>()

    fun putString(key: String, value: String?) {
        values[key] = value
    }

    override fun toString() = values.toString()
}
