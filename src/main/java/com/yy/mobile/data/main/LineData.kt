/*
 * Describes one homepage row: its item list plus paging, sort and status values. Each value
 * defaults to -1 or an empty string until Gson fills it from JSON, so those defaults mark values
 * the response did not give.
 */
package com.yy.mobile.data.main

import com.google.gson.annotations.SerializedName

class LineData<T>{

    /**
     * Unlike the other fields this has no SerializedName, so Gson matches it by its own field
     * name, data.
     */
    var data: List<T> = ArrayList()

    @SerializedName("limitNum")
    var limitNum: Int = -1


    @SerializedName("biz")
    var biz: String = ""

    @SerializedName("code")
    var code: Int = -1

    @SerializedName("sort")
    var sort: Int = -1

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: Int = -1

    @SerializedName("status")
    var status: Int = -1

    @SerializedName("type")
    var type: Int = -1


    /**
     * An Int flag rather than a Boolean; -1 means the response gave no value.
     */
    @SerializedName("isLastPage")
    var isLastPage: Int = -1
    override fun toString(): String {
        return "LineData(data=$data, limitNum=$limitNum, biz='$biz', code=$code, sort=$sort, name='$name', id=$id, status=$status, type=$type, isLastPage=$isLastPage)"
    }




}
