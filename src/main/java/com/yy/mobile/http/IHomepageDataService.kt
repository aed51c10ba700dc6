/*
 * Declares the Retrofit homepage endpoints as RxJava Observables, each taking its query parameters
 * as a map.
 */
package com.yy.mobile.http

import com.yy.mobile.data.main.BaseNetData
import com.yy.mobile.data.nav.LiveNavRowData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IHomepageDataService {

    @GET(".")
    fun getMoreHomepageData(@QueryMap options: Map<String, String>): Observable<BaseNetData>

    @GET(".")
    fun getHomepageData(@QueryMap options: Map<String, String>): Observable<BaseNetData>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not below the base
     * URL path.
     */
    @GET("/navs")
    fun getHomepageNavInfo(@QueryMap options: Map<String, String>): Observable<LiveNavRowData>
}
