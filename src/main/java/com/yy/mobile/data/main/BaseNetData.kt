/*
 * Gson-mapped response holding a status code, a message and a list of rows; each field has a
 * default, so keys missing from the JSON leave these values.
 */
package com.yy.mobile.data.main

import com.google.gson.annotations.SerializedName

class BaseNetData{


    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""


    @SerializedName("data")
    var data: List<LineData<HomepageData>> = ArrayList()


    override fun toString(): String {
        return "BaseNetData(code=$code, message='$message', data=$data)"
    }


}
