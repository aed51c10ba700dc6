/*
 * Builds three Retrofit services, each with its own Gson adapters, and wraps each request in an
 * RxJava Observable. The services are built when the module is constructed, so each one keeps the
 * UrlSettings.baseUrl of that moment; a later UrlSettings.init does not change an existing module.
 * The main-feed, recommendation and tab-list requests share one service, the next-page request has
 * its own, and the subscribe request goes through the older LineData format.
 */
package com.yy.mobile.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.yy.mobile.constant.UrlSettings
import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.main.BaseNetData
import com.yy.mobile.data.main.LineData
import com.yy.mobile.data.meipai.MPBaseNetData
import com.yy.mobile.data.meipai.MPLineData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.LiveNavRowData
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.http.BaseNetDataErrorJsonAdapter
import com.yy.mobile.http.HomepageDataJsonAdapter
import com.yy.mobile.http.IHomepageDataService
import com.yy.mobile.http.IMPHomepageDataService
import com.yy.mobile.http.MPHomepageDataJsonAdapter
import com.yy.mobile.http.MoreHomepageDataJsonAdapter
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.yy.mobile.data.main.HomepageData as MainHomepageData

/**
 * The homepage's requests to the data server at UrlSettings.baseUrl.
 */
class HomepageDataModule {

    /**
     * Decodes MPLineData<HomepageData> lines with MPHomepageDataJsonAdapter; used for the feed,
     * the recommended authors and the tab list.
     */
    private val mpService = service(GsonBuilder()
            .registerTypeAdapter(object : TypeToken<MPLineData<HomepageData>>() {}.type, MPHomepageDataJsonAdapter())
            .create(), IMPHomepageDataService::class.java)

    /**
     * A page answers one line object, which MoreHomepageDataJsonAdapter wraps into a list.
     */
    private val mpMoreService = service(GsonBuilder()
            .registerTypeAdapter(MPBaseNetData::class.java, MoreHomepageDataJsonAdapter())
            .create(), IMPHomepageDataService::class.java)

    /**
     * BaseNetData goes through the error adapter and LineData lines through
     * HomepageDataJsonAdapter; only the subscribe request uses this service.
     */
    private val homepageService = service(GsonBuilder()
            .registerTypeAdapter(BaseNetData::class.java, BaseNetDataErrorJsonAdapter())
            .registerTypeAdapter(object : TypeToken<LineData<MainHomepageData>>() {}.type, HomepageDataJsonAdapter())
            .create(), IHomepageDataService::class.java)

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so the configured URLs must end
     * with one.
     */
    private fun <T> service(gson: Gson, klz: Class<T>): T = Retrofit.Builder()
            .baseUrl(UrlSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(klz)

    /**
     * The server tells the tab by biz and the sub-navigation by subBiz; HomeContentFragment passes
     * loadType "1".
     */
    fun requestMPHomepageData(loadType: String, navInfo: LiveNavInfo, subNav: SubLiveNavItem): Observable<MPBaseNetData> =
            mpService.getHomepageData(mapOf("biz" to navInfo.biz, "subBiz" to subNav.biz, "loadType" to loadType))

    /**
     * Asks for the line's next page, which the presenter keeps in line.page.
     */
    fun requestMPMoreHomepageData(line: MPLineData<HomepageData>): Observable<MPBaseNetData> =
            mpMoreService.getMoreHomepageData(mapOf("lineId" to line.id.toString(), "page" to line.page.toString()))

    /**
     * Sends only recommend=1; the answer goes through the same line decoding as the feed.
     */
    fun requestRecommendAuthor(): Observable<MPBaseNetData> =
            mpService.getRecommendAuthor(mapOf("recommend" to "1"))

    fun requestHomepageNavInfo(): Observable<LiveNavRowData> =
            mpService.getHomepageNavInfo(emptyMap())

    /**
     * Takes loadType last, unlike requestMPHomepageData, but sends the same three query keys.
     */
    fun requestSubscribeData(navInfo: LiveNavInfo, subNav: SubLiveNavItem, loadType: String): Observable<BaseNetData> =
            homepageService.getHomepageData(mapOf("biz" to navInfo.biz, "subBiz" to subNav.biz, "loadType" to loadType))
}
