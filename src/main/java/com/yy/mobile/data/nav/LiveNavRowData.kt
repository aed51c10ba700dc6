/*
 * Holds a navigation row response (result code, message, a list of LiveNavInfo entries and a
 * NavExtendInfo) and lets it cross Android component boundaries as a Parcelable. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. getFilterData
 * builds a new list that leaves out every entry whose biz equals "subscribe", and it does not
 * change data.
 */
package com.yy.mobile.data.nav

import android.os.Parcel
import android.os.Parcelable

data class LiveNavRowData(
    var code: Int = 0,
    var message: String = "",
    var data: MutableList<LiveNavInfo> = mutableListOf(),
    var extendInfo: NavExtendInfo = NavExtendInfo()
) : Parcelable {
    private val NAVIGATION_SUBSCRIBE_BIZ_CODE = "subscribe"

    /**
     * Reads an int, a string, a typed list and a parcelable, in that order. If the string, the
     * list or extendInfo comes back null, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(LiveNavInfo.CREATOR)!!,
        parcel.readParcelable<NavExtendInfo>(NavExtendInfo::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeTypedList(data)
        parcel.writeParcelable(extendInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** Returns the entries except the subscribe navigation item. */
    fun getFilterData():MutableList<LiveNavInfo>{
        val list = mutableListOf<LiveNavInfo>()
        data.forEach{
            // Kotlin's != compares strings by value, so any entry with another biz or a null biz
            // is kept.
            if(it.biz !=NAVIGATION_SUBSCRIBE_BIZ_CODE){
                list.add(it)
            }
        }
        return list
    }

    override fun toString(): String {
        return "LiveNavRowData(code=$code, message='$message', data=$data, extendInfo=$extendInfo, " +
                "NAVIGATION_SUBSCRIBE_BIZ_CODE='$NAVIGATION_SUBSCRIBE_BIZ_CODE')"
    }

    /**
     * The companion is named CREATOR so that Android can find the Parcelable.Creator under that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<LiveNavRowData> {
        override fun createFromParcel(parcel: Parcel): LiveNavRowData {
            return LiveNavRowData(parcel)
        }

        override fun newArray(size: Int): Array<LiveNavRowData?> {
            return arrayOfNulls(size)
        }
    }

}
