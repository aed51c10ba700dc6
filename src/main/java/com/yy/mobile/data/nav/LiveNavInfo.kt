/*
 * A tab record that travels between fragments and activities in Bundles and Intents. writeToParcel
 * writes its eight fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.yy.mobile.data.nav

import android.os.Parcel
import android.os.Parcelable

/**
 * One homepage tab, as the server's /navs list gives it.
 */
data class LiveNavInfo(
    var id: Int = 0,
    var biz: String = "",
    var name: String = "",
    var platform: Int = 0,
    var url: String = "",
    var sort: Int = 0,
    var selected: Int = 0,
    var pic: String = ""
) : Parcelable {
    /**
     * Field order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Here biz comes before name, the reverse of SubLiveNavItem. The reader uses `!!` on each
     * string, so a null written here would fail on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(biz)
        parcel.writeString(name)
        parcel.writeInt(platform)
        parcel.writeString(url)
        parcel.writeInt(sort)
        parcel.writeInt(selected)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<LiveNavInfo> {
        override fun createFromParcel(parcel: Parcel): LiveNavInfo {
            return LiveNavInfo(parcel)
        }

        override fun newArray(size: Int): Array<LiveNavInfo?> {
            return arrayOfNulls(size)
        }
    }
}
