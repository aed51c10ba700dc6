/*
 * A sub-navigation record that travels in Bundles and Intents. Its eight fields are written and
 * read back in a matching fixed order through the Parcel constructor and CREATOR.
 */
package com.yy.mobile.data.nav

import android.os.Parcel
import android.os.Parcelable

/**
 * One sub-navigation of a tab; the biz "idx" stands for the tab's own feed.
 */
data class SubLiveNavItem(
    var id: Int = 0,
    var name: String = "",
    var biz: String = "",
    var sort: Int = 0,
    var selected: Int = 0,
    var platform: Int = 0,
    var url: String = "",
    var pic: String = ""
) : Parcelable {

    /**
     * Leaves name empty and every other field at its default. For example, HomeFragment's
     * SubLiveNavItem(0, "idx") gives id 0 and biz "idx".
     */
    constructor(id: Int, biz: String) : this(id, "", biz)

    /**
     * Field order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Here name comes before biz, unlike LiveNavInfo, so the two classes' parcel layouts are not
     * interchangeable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(biz)
        parcel.writeInt(sort)
        parcel.writeInt(selected)
        parcel.writeInt(platform)
        parcel.writeString(url)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubLiveNavItem> {
        override fun createFromParcel(parcel: Parcel): SubLiveNavItem {
            return SubLiveNavItem(parcel)
        }

        override fun newArray(size: Int): Array<SubLiveNavItem?> {
            return arrayOfNulls(size)
        }
    }
}
