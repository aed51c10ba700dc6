package com.yy.mobile.data.main

/**
 * One tag of a sub-navigation row (type 1011); biz names the sub-navigation it opens.
 */
class SubNavInfoData : HomepageData() {
    /**
     * Until set, id stays -1 and name and biz empty.
     */
    var id = -1
    var name = ""
    var biz = ""

    override fun toString(): String {
        return "SubNavInfoData(id=$id, name='$name', biz='$biz')"
    }
}
