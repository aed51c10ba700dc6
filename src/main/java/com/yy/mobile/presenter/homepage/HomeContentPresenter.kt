/*
 * Loads the homepage feed and the recommend-author dialog data through HomepageDataModule and
 * pushes the results to the view. requestHomePageData resets the paging state. dataMapper then
 * makes the first line that can page further currentLine and parks the lines after it in
 * cacheLine. requestMoreHomePageData pages currentLine through moreDataMapper and falls back to
 * cached lines when it runs out. Every subscription goes into disposableList so that destroy can
 * drop them all.
 */
package com.yy.mobile.presenter.homepage

import com.yy.mobile.api.HPLog
import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPBaseNetData
import com.yy.mobile.data.meipai.MPLineData
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.meipai.MPRecommendData
import com.yy.mobile.data.meipai.MPRecommendDesc
import com.yy.mobile.data.meipai.MPRecommendDialogData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.model.HomepageDataModule
import com.yy.mobile.ui.homepage.IHomeContentViewExtend
import com.yy.mobile.utils.ContextHolder
import com.yy.mobile.utils.RxUtils
import com.yy.mobile.utils.SharedPreferencesUtils
import com.yy.mobile.utils.StringUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeContentPresenter(view: IHomeContentViewExtend?) {

    companion object {
        const val TAG = "HomeContentPresenter"
    }

    private val module = HomepageDataModule() // 模型
    /**
     * This is set once a line that can load more is found, and it gates requestMoreHomePageData.
     */
    private var needLoadMore = false
    private var currentLine: MPLineData<HomepageData>? = null
    /**
     * Holds the lines that followed currentLine in the first reply, with their items cleared; they
     * are taken one at a time when currentLine has no more pages.
     */
    private var cacheLine = mutableListOf<MPLineData<HomepageData>>()

    //记录需要销毁的对象
    private val disposableList = mutableListOf<Disposable>()
    /**
     * Only the latest countdown is kept here, so disposeDialog cancels that one alone, while
     * earlier timers stay in disposableList.
     */
    private var dialogDisposable: Disposable? = null

    var view: IHomeContentViewExtend? = view

    private val dataMapper =
        Function<MPBaseNetData, List<LineDataMultiType>> {
            HPLog.info(TAG, "dataMapper: $it")
            it.data
                    .removeAll { data ->
                        data.data.isEmpty()
                    }
            // Example: lines A (no more), B (can load more), C and D arrive. B gets page+1 and
            // becomes currentLine, but is not cached because the first branch took it. C and D go
            // to cacheLine and are then removed and cleared, so only A and B are shown.
            it.data.forEach { lineData ->
                if (!needLoadMore && lineData.needLoadMore()) {
                    lineData.page += 1
                    currentLine = lineData
                    this.needLoadMore = true
                } else if (needLoadMore) {
                    cacheLine.add(lineData)
                }
            }
            it.data.removeAll(cacheLine)
            cacheLine.forEach { lineData ->
                lineData.data.clear()
            }
            // The footer line is added only when nothing pages further and lines remain, so an
            // empty reply stays empty and the subscriber switches to no-data.
            if (!needLoadMore && it.data.isNotEmpty()) {
                //无load more 场景下，添加尾部刷新无更多提示
                it.data.add(MPLineData<HomepageData>().apply { type = 109 })
            }
            LineDataMultiType.mpConvert(it.data)
        }

    private val moreDataMapper =
        Function<MPBaseNetData, List<LineDataMultiType>> {
            HPLog.info(TAG, "moreDataMapper: $it")

            // The first line of the reply becomes currentLine with the previous page plus one, and
            // an empty reply leaves it null. This relies on requestMoreHomePageData having checked
            // that currentLine is non-null.
            currentLine = it.data.getOrNull(0)?.apply {
                page = currentLine!!.page + 1
            }
            // When this line has no further page, the next cached line takes over with its page as
            // stored; with nothing cached, paging stops.
            if (currentLine?.needLoadMore() != true) {
                if (cacheLine.isEmpty()) {
                    needLoadMore = false
                } else {
                    currentLine = cacheLine[0]
                    cacheLine.removeAt(0)
                }
            }
            if (!needLoadMore) {
                //添加底部刷新无更多提示
                it.data.add(MPLineData<HomepageData>().apply { type = 109 })
            }

            LineDataMultiType.mpConvert(it.data)
        }

    private val recommendAuthorMapper =
        Function { base: MPBaseNetData ->
            HPLog.info(TAG, "recommendAuthorMapper: $base")
            MPRecommendDialogData().apply {
                base.data.forEach {
                    // Each type's payload list is cast to a fixed element type, and any other type
                    // is ignored.
                    when (it.type) {
                        10007 -> {
                            liveList = it.data as List<MPLiveInfoData>
                        }
                        10008 -> {
                            val data = (it.data as List<MPRecommendData>).getOrNull(0)
                            // noData follows whether a first recommend entry exists, and the
                            // dialog fields are copied only when it does.
                            noData = data == null
                            data?.let { recommend ->
                                title = recommend.title
                                noClickTime = recommend.noClickTime
                                popupTimes = recommend.times
                                countdown = recommend.countdown
                            }
                        }

                        10009 -> {
                            descList = it.data as List<MPRecommendDesc>
                        }
                    }
                }
            }
        }

    fun requestHomePageData(loadType: String, navInfo: LiveNavInfo, subNav: SubLiveNavItem) {
        // State is reset before the request so that dataMapper starts fresh. Because map sits
        // after observeOn, the mappers run on the main thread.
        this.needLoadMore = false
        currentLine = null
        cacheLine.clear()
        disposableList.add(module.requestMPHomepageData(loadType, navInfo, subNav)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(dataMapper)
                .subscribe({
                    if (it.isEmpty()) {
                        view?.switchNoDataStatus(true)
                    } else {
                        HPLog.info(TAG, "requestHomePageData: data = $it")
                        view?.switchLoadingStatus(false)
                        view?.switchNoDataStatus(false)
                        view?.refreshOrAddRecyclerView(true, it)
                    }
                }, {
                    HPLog.error(TAG, "requestHomePageData: error = $it")
                    view?.switchLoadingStatus(false)
                    view?.switchNoDataStatus(true)
                })
        )
    }

    /**
     * 请求推荐 Author弹窗
     */
    fun requestRecommendAuthor() {
        // Here map comes before subscribeOn, so recommendAuthorMapper runs on the io thread.
        disposableList.add(module.requestRecommendAuthor()
                .map(recommendAuthorMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    HPLog.info(TAG, "requestRecommendAuthor: $it")
                    //开始倒计时
                    if (it.shouldShow) {
                        startCountdown(it)
                    }
                }, RxUtils.errorConsumer(TAG))
        )
    }

    private fun startCountdown(dialogData: MPRecommendDialogData) {
        // Waits noClickTime seconds before checking the daily cap, and is reached only when
        // shouldShow is true.
        dialogDisposable = Observable.timer(dialogData.noClickTime.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //timerConsumer
                    //当日弹出次数未达上限时，通知View层展示弹窗
                    val sp = SharedPreferencesUtils.getDefaultPrf(ContextHolder.instance.applicationContext)
                    val rlt = sp.getString("sp_recommend_author_dialog_times_key", "")
                    val times = if (!rlt.isNullOrEmpty()) {
                        // The stored value is a date and a count joined by an underscore, and a
                        // count from another day reads as 0. Example: today's count 2 with
                        // popupTimes 3 gives times 2, so the dialog shows and count 3 is written.
                        Regex("_").split(rlt, 0)
                                .let { result ->
                                    if (result[0] == StringUtil.date) result[1].toInt() else 0
                                }
                    } else {
                        0
                    }
                    HPLog.info(TAG, "startCountdown: times is $times, popupTimes is ${dialogData.popupTimes}")
                    if (times < dialogData.popupTimes) {
                        sp.edit().putString("sp_recommend_author_dialog_times_key", "${StringUtil.date}_${times + 1}").apply()
                        view?.showRecommendAuthorDialog(dialogData)
                    }
                }, {
                    //timerErrorConsumer
                    HPLog.error(TAG, "startCountdown: error = $it")
                })

        // Adding the timer here means destroy also cancels a countdown that is still pending.
        disposableList.add(dialogDisposable!!)
    }

    fun disposeDialog() = dialogDisposable?.dispose()

    fun requestMoreHomePageData() {
        // Even with nothing to page, the refresh animation is finished so the view does not stay
        // loading, and every path below ends the same way.
        if (!needLoadMore || currentLine == null) {
            view?.finishRefreshAnimation(true, 100)
            return
        }
        disposableList.add(module.requestMPMoreHomepageData(currentLine!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(moreDataMapper)
                .subscribe({
                    HPLog.info(TAG, "requestMoreHomePageData: $it")
                    if (it.isNotEmpty()) {
                        view?.refreshOrAddRecyclerView(false, it)
                    }
                    view?.finishRefreshAnimation(true, 100)
                }, {
                    HPLog.error(TAG, "requestMoreHomePageData: error = $it")
                    view?.finishRefreshAnimation(true, 100)
                })
        )
    }

    fun destroy() {
        // Clearing view turns late callbacks into no-ops through the safe calls.
        this.view = null
        disposableList.forEach { RxUtils.dispose(it) }
    }

}
