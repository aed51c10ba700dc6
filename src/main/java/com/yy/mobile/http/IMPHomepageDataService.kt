/*
 * Declares the Retrofit endpoints that return MPBaseNetData or navigation rows as Observables;
 * three use the base URL itself through "." and differ only in the query map.
 */
package com.yy.mobile.http

import com.yy.mobile.data.meipai.MPBaseNetData
import com.yy.mobile.data.nav.LiveNavRowData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IMPHomepageDataService {

    @GET(".")
    fun getMoreHomepageData(@QueryMap options: Map<String, String>): Observable<MPBaseNetData>

    @GET(".")
    fun getHomepageData(@QueryMap options: Map<String, String>): Observable<MPBaseNetData>

    /**
     * Retrofit resolves a leading-slash path from the host root and ignores any path in the base
     * URL.
     */
    @GET("/navs")
    fun getHomepageNavInfo(@QueryMap options: Map<String, String>): Observable<LiveNavRowData>

    @GET(".")
    fun getRecommendAuthor(@QueryMap options: Map<String, String>): Observable<MPBaseNetData>
}
