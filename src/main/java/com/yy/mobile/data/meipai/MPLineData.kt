/*
 * Holds one row of homepage items with its paging flags and reports whether another page should be
 * requested.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.base.LineData

data class MPLineData<T> (

    override var code : Int = 0,

    override var data: MutableList<T> = arrayListOf(),

    override var biz  : String = "",

    override var subbiz  : String = "",

    override var id  : Int = 0,

    override var isLastPage  : Int = -1,

    override var limitNum: Int = 0,

    override var name   : String = "",

    override var sort   : Int = 0,

    override var status   : Int = 0,

    override var type  : Int = 0,

    var actionType : Int = 0,

    var head : Int = 0,

    var pageable : Int = -1,

    var url : String = "",

    var page: Int = 1

) : LineData<T> where T : HomepageData {

    fun needLoadMore(): Boolean {
        // True only for pageable 1 and isLastPage 0; the default -1 for both leaves it false, as
        // does pageable 1 with isLastPage 1.
        return (pageable == 1 && isLastPage == 0)
    }

}
