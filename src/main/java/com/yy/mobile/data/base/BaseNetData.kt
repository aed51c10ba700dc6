/*
 * Response contract with a status code, a message and a mutable list of typed rows bounded by
 * LineData.
 */
package com.yy.mobile.data.base

interface BaseNetData<T: LineData<HomepageData>> {

    val code: Int

    val message: String


    var data: MutableList<T>


}
