/*
 * The page for one sub-navigation, opened by TagRecyclerViewAdapter. It reads its title from
 * "live_tab_name" and its tab and sub-navigation from "live_nav_info" and "live_sub_nav_info". It
 * hosts one HomeContentFragment in SUB_NAV mode, without the recommendation dialog.
 */
package com.yy.mobile.ui.subnav

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.widget.TextView
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.ui.homepage.HomeContentFragment

/**
 * A sub-navigation's page: its name as the title and its feed under it.
 */
class SubNavActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hp_activity_sub_nav)
        findViewById<TextView>(R.id.hp_sub_nav_title).text = intent.getStringExtra("live_tab_name")
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second feed.
        if (savedInstanceState == null) {
            // Both extras must be present; an intent without them fails here.
            val navInfo = intent.getParcelableExtra<LiveNavInfo>("live_nav_info")!!
            val subNav = intent.getParcelableExtra<SubLiveNavItem>("live_sub_nav_info")!!
            supportFragmentManager.beginTransaction()
                    .add(R.id.hp_sub_nav_container,
                            HomeContentFragment.newInstance(navInfo, subNav, HomeContentFragment.SUB_NAV, false))
                    .commit()
        }
    }
}
