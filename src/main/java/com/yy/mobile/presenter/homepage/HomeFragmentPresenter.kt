/*
 * Loads the home screen's navigation tabs and subscribe tips through HomepageDataModule on the io
 * scheduler and hands the results to the IHomeView on the main thread. Each request's subscription
 * is added to one CompositeDisposable. destroy() clears the view and disposes that container, so
 * it should be the last call made. Navigation loading falls back to a fixed local list when the
 * response is empty or fails.
 */
package com.yy.mobile.presenter.homepage

import android.support.v4.util.ArraySet

import com.google.gson.Gson
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.api.HPLog
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.LiveNavRowData
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.model.HomepageDataModule
import com.yy.mobile.ui.homepage.IHomeView
import com.yy.mobile.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeFragmentPresenter(view: IHomeView?) {

    private var module: HomepageDataModule = HomepageDataModule()

    var hasShowSubscribeTips = false

    fun requestNavData() {
        // Falls back to the built-in navigation list when the server returns nothing or fails
        disposable.add(module.requestHomepageNavInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty server list counts as no data, so the fixed list from localNavs()
                    // is shown instead.
                    if (it.data.isEmpty()) view?.refreshNavList(localNavs())
                    else view?.refreshNavList(it.data)
                }, {
                    HPLog.error(TAG, "requestNavData: error = ${it.localizedMessage}")
                    view?.refreshNavList(localNavs())
                })
        )
    }

    /**
     * Shows the single fixed entry from mpAssumeNavs() without making any network request.
     */
    fun mpRequestNavData() {
        view?.refreshNavList(mpAssumeNavs())
    }

    /**
     * 获取推荐页订阅bar请求结果
     */
    fun requestSubscribeInfo() {
        if (HPBasicActionHandler.isLogined() && !hasShowSubscribeTips) {
            // The guard above has already ruled out hasShowSubscribeTips being true, so this
            // argument is always "1".
            disposable.add(module.requestSubscribeData(LiveNavInfo(2, "subscribe"), SubLiveNavItem(2, "idx"),
                    if (hasShowSubscribeTips) "2" else "1")
                    .map { it.data[0] }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only the first element's type is checked before every element is cast to
                        // LiveInfoData.
                        if (it.data.isNotEmpty() && it.data[0] is LiveInfoData) {
                            // Collects each uid, so a uid that appears twice is stored once.
                            val uidSet = ArraySet<Any>()
                            it.data.forEach {
                                uidSet.add((it as LiveInfoData).uid)
                            }
                            view?.showSubscribeTips(it.data as List<LiveInfoData>, uidSet)
                        }
                    }, RxUtils.errorConsumer(TAG)))
        } else {
            HPLog.info(TAG, "requestSubscribeInfo: ${HPBasicActionHandler.isLogined()}, hasShowSubscribeTips = $hasShowSubscribeTips")
        }
    }

    fun localNavs(): List<LiveNavInfo> {
        // This is a fixed JSON response whose data array holds four tabs, and it is parsed the
        // same way a server reply would be.
        val local = "{\"code\":0,\"message\":\"success\",\"data\":[{\"id\":76,\"name\":\"推荐\",\"platform\":11,\"biz\":\"index\",\"url\":\"\",\"sort\":10,\"selected\":1,\"pic\":\"\"},{\"id\":79,\"name\":\"歌舞\",\"platform\":11,\"biz\":\"singdance\",\"url\":\"\",\"sort\":9,\"selected\":0,\"pic\":\"\"},{\"id\":78,\"name\":\"户外\",\"platform\":11,\"biz\":\"outdoor\",\"url\":\"\",\"sort\":8,\"selected\":0,\"pic\":\"\"},{\"id\":77,\"name\":\"脱口秀\",\"platform\":11,\"biz\":\"talk\",\"url\":\"\",\"sort\":7,\"selected\":0,\"pic\":\"\"}]}"
        val rowData = Gson().fromJson(local, LiveNavRowData::class.java)
        return rowData.data
    }

    private fun mpAssumeNavs(): List<LiveNavInfo> {
        return listOf(LiveNavInfo(0, "yylive"))
    }

    /**
     * This is set to null in destroy(), which turns later view calls into no-ops through ?.
     */
    private var view: IHomeView? = view

    private val disposable: CompositeDisposable = CompositeDisposable()

    companion object {
        const val TAG: String = "HomeFragmentPresenter"
    }

    fun destroy() {
        view = null
        // Cancels in-flight requests, and this container then disposes of anything added to it
        // later.
        disposable.dispose()
    }
}
