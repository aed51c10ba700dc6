/*
 * Callbacks HomeFragment receives: the tabs for its pager and the subscribe tips.
 */
package com.yy.mobile.ui.homepage

import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.nav.LiveNavInfo

interface IHomeView {
    fun refreshNavList(navList: List<LiveNavInfo>)

    fun showSubscribeTips(list: List<LiveInfoData>, uidSet: Set<Any>)
}
