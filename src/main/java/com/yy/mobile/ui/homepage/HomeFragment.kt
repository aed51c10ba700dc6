/*
 * The homepage the host embeds, driven by HomeFragmentPresenter through IHomeView. In onAttach it
 * stores the application context, in onCreate it makes the presenter, and in onCreateView it finds
 * the pager and tips views. In onViewCreated it asks for the tabs. When the presenter answers in
 * refreshNavList, a pager adapter is built with one HomeContentFragment per tab, and the subscribe
 * info is requested next, which may lead to showSubscribeTips.
 */
package com.yy.mobile.ui.homepage

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.data.main.LiveInfoData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.homepage.HomeFragmentPresenter
import com.yy.mobile.utils.ContextHolder

/**
 * The homepage the host embeds: one page per tab, each holding the tab's feed.
 */
class HomeFragment : Fragment(), IHomeView {
    var presenter: HomeFragmentPresenter? = null
    private var pager: ViewPager? = null
    private var tips: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate makes the presenter, so code that uses ContextHolder already has
        // the application context.
        ContextHolder.instance.applicationContext = context.applicationContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HomeFragmentPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.hp_fragment_home, container, false)
        pager = root.findViewById(R.id.hp_home_pager)
        tips = root.findViewById(R.id.hp_subscribe_tips)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.mpRequestNavData()
    }

    override fun refreshNavList(navList: List<LiveNavInfo>) {
        // childFragmentManager nests the page fragments in this one. Each call installs a new
        // adapter built over the given list.
        pager?.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = navList.size

            override fun getPageTitle(position: Int) = navList[position].name

            // Every page shows the tab's own feed ("idx"), and only the first tab, position 0,
            // asks for the recommendation dialog.
            override fun getItem(position: Int): Fragment = HomeContentFragment.newInstance(navList[position],
                    SubLiveNavItem(0, "idx"), HomeContentFragment.HOME, position == 0)
        }
        presenter?.requestSubscribeInfo()
    }

    override fun showSubscribeTips(list: List<LiveInfoData>, uidSet: Set<Any>) {
        // The count in the text is the number of distinct entries in uidSet.
        tips?.text = getString(R.string.hp_subscribe_tips, uidSet.size)
        tips?.visibility = View.VISIBLE
        // Records on the presenter that the tips have been shown.
        presenter?.hasShowSubscribeTips = true
    }

    override fun onDestroy() {
        presenter?.destroy()
        super.onDestroy()
    }
}
