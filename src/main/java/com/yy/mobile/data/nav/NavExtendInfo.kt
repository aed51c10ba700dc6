/*
 * Carries extra settings for the navigation row: a hide flag, a top-display flag, an AB test id
 * and an AB group. These are parcelled as int, int, string, int, and the Parcel constructor reads
 * them back in that same order.
 */
package com.yy.mobile.data.nav

import android.os.Parcel
import android.os.Parcelable

data class NavExtendInfo(
var slideHide:Int = 0,//判断导航栏是否需要隐藏，hide=1就需要把导航栏隐藏掉,
var isTop:Int = 1,//当前inforList的数据是否需要走置顶的显示逻辑
var testId:String="",//ab测试id
var testGroup:Int=-1//新AB实验
) :Parcelable{
    /**
     * If testId reads back as null, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeInt(slideHide)
        parcel.writeInt(isTop)
        parcel.writeString(testId)
        parcel.writeInt(testGroup)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<NavExtendInfo> {
        override fun createFromParcel(parcel: Parcel): NavExtendInfo {
            return NavExtendInfo(parcel)
        }

        override fun newArray(size: Int): Array<NavExtendInfo?> {
            return arrayOfNulls(size)
        }
    }

}
