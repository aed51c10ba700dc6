/*
 * Exposes one lazily created HomeFragment to the host and refreshes it by having its presenter,
 * when present, request navigation data.
 */
package com.yy.mobile.impl

import android.support.v4.app.Fragment
import com.yy.mobile.api.Host2HPFragmentAction
import com.yy.mobile.ui.homepage.HomeFragment

/**
 * @description: 宿主和homepage交互能力 接口实现
 */
class Host2HPFragmentImpl : Host2HPFragmentAction {
    private val homeFragment by lazy { HomeFragment() }

    override val YYHomeFragment: Fragment get() = homeFragment

    override fun refreshYYHomepage() {
        // If the presenter is null, the safe call makes the refresh do nothing.
        homeFragment.presenter?.mpRequestNavData()
    }
}
