/*
 * Callbacks from a feed's presenter to its view, implemented by HomeContentFragment.
 */
package com.yy.mobile.ui.homepage

import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPRecommendDialogData

interface IHomeContentViewExtend {
    fun switchNoDataStatus(noData: Boolean)

    fun switchLoadingStatus(loading: Boolean)

    fun refreshOrAddRecyclerView(isRefresh: Boolean, rows: List<LineDataMultiType>)

    fun finishRefreshAnimation(success: Boolean, delay: Long)

    fun showRecommendAuthorDialog(data: MPRecommendDialogData)
}
