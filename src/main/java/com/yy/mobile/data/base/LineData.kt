/*
 * Contract for one row: paging, sort and status values plus a mutable list of items bounded by
 * HomepageData.
 */
package com.yy.mobile.data.base

interface LineData<T: HomepageData>{


    var code: Int

    var limitNum: Int


    var biz: String

    var subbiz: String

    var sort: Int

    var name: String

    var id: Int

    var status: Int

    var type: Int

    var isLastPage: Int

    var data: MutableList<T>


}
