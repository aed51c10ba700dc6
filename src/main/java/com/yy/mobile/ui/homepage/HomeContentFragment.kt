/*
 * One tab's or sub-navigation's feed, set up entirely from the arguments that newInstance stores.
 * The view builds a two-span grid and an adapter, then starts a HomeContentPresenter. The
 * presenter reports back through IHomeContentViewExtend: loading and empty states, rows to replace
 * or append, and the end of each page load. loadingMore lets only one next-page request run at a
 * time. recommendRequested keeps the recommendation request to one per fragment instance. A click
 * anywhere that sets hasClick stops the presenter's dialog countdown.
 */
package com.yy.mobile.ui.homepage

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yy.mobile.api.HPBasicActionHandler
import com.yy.mobile.data.mainbean.LineDataMultiType
import com.yy.mobile.data.meipai.MPLiveInfoData
import com.yy.mobile.data.meipai.MPRecommendDialogData
import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.data.nav.SubLiveNavItem
import com.yy.mobile.plugin.pluginunionhomepage.R
import com.yy.mobile.presenter.MultiLinePresenter
import com.yy.mobile.presenter.homepage.HomeContentPresenter
import com.yy.mobile.ui.viewholder.HomeContentAdapter
import com.yy.mobile.ui.viewholder.LiveModuleItemDecoration
import com.yy.mobile.ui.widget.RecommendAuthorDialog
import com.yy.mobile.utils.DensityUtil

/**
 * One tab's feed: live rooms in two columns, every other row across the width; the next page
 * loads when the list is scrolled to its end.
 */
class HomeContentFragment : Fragment(), IHomeContentViewExtend {
    private var presenter: HomeContentPresenter? = null
    private lateinit var adapter: HomeContentAdapter
    private var recyclerView: RecyclerView? = null
    private var loadingView: View? = null
    private var noDataView: View? = null
    /**
     * Set when the list reaches its end; cleared only in finishRefreshAnimation, so until the
     * presenter calls that, no further page is requested.
     */
    private var loadingMore = false
    /**
     * One-shot: once set, later refreshes do not ask for recommendations again.
     */
    private var recommendRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // noClickTime is a time without a click: any accepted click stops the dialog's countdown.
        HPBasicActionHandler.hasClick.observe(this, Observer {
            if (it == true) presenter?.disposeDialog()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments and both parcelables must be present, as newInstance puts them; a fragment
        // created any other way fails here.
        val args = arguments!!
        val navInfo = args.getParcelable<LiveNavInfo>(NAV_INFO)!!
        val subNav = args.getParcelable<SubLiveNavItem>(SUB_NAV_INFO)!!
        val root = inflater.inflate(R.layout.hp_fragment_home_content, container, false)
        loadingView = root.findViewById(R.id.hp_content_loading)
        noDataView = root.findViewById(R.id.hp_content_no_data)
        // Created before the layout manager, because the span lookup reads adapter.items.
        adapter = HomeContentAdapter(MultiLinePresenter().navInfo(navInfo).subNavBiz(subNav.biz)
                .fromType(args.getString(FROM_TYPE)!!))
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A row whose data is an MPLiveInfoData takes one span, so two rooms share a line; any
            // other row, or a position past the items, takes both spans.
            override fun getSpanSize(position: Int): Int =
                    if ((adapter.items.getOrNull(position) as? LineDataMultiType)?.data is MPLiveInfoData) 1 else 2
        }
        recyclerView = root.findViewById<RecyclerView>(R.id.hp_content_recycler).apply {
            this.layoutManager = layoutManager
            this.adapter = this@HomeContentFragment.adapter
            addItemDecoration(LiveModuleItemDecoration(DensityUtil.dp2px(8f)))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires only on a downward scroll (dy > 0) when the list cannot scroll further
                    // down and no page load is under way.
                    if (dy > 0 && !loadingMore && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true
                        presenter?.requestMoreHomePageData()
                    }
                }
            })
        }
        // Created after the views are found, so the presenter's callbacks have views to update.
        presenter = HomeContentPresenter(this)
        // The loading view shows until the presenter reports, or until switchNoDataStatus hides
        // it.
        switchLoadingStatus(true)
        presenter?.requestHomePageData(LOAD_TYPE, navInfo, subNav)
        return root
    }

    override fun switchNoDataStatus(noData: Boolean) {
        noDataView?.visibility = if (noData) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (noData) View.GONE else View.VISIBLE
        // An empty result also ends loading, since no rows will arrive to replace the loading
        // view.
        if (noData) switchLoadingStatus(false)
    }

    override fun switchLoadingStatus(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun refreshOrAddRecyclerView(isRefresh: Boolean, rows: List<LineDataMultiType>) {
        // A refresh replaces the list; a next page is appended to a new combined list. The whole
        // list is then redrawn.
        adapter.items = if (isRefresh) rows else adapter.items + rows
        adapter.notifyDataSetChanged()
        // Asked for only after a refresh, and only when newInstance was given recommend = true.
        if (isRefresh && !recommendRequested && arguments!!.getBoolean(RECOMMEND)) {
            recommendRequested = true
            presenter?.requestRecommendAuthor()
        }
    }

    override fun finishRefreshAnimation(success: Boolean, delay: Long) {
        // Reopens paging, so the next time the end of the list is reached another page is
        // requested.
        loadingMore = false
    }

    override fun showRecommendAuthorDialog(data: MPRecommendDialogData) {
        val dialog = RecommendAuthorDialog()
        dialog.setDialogData(data)
        // Requires the fragment to be attached to an activity.
        dialog.show(activity!!.fragmentManager, RecommendAuthorDialog.TAG)
    }

    override fun onDestroy() {
        // Lets the presenter release its work before the fragment goes away.
        presenter?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * HOME and SUB_NAV are the fromType values handed to MultiLinePresenter to tell where the
         * feed is shown.
         */
        const val HOME = "HomeContentFragment"
        const val SUB_NAV = "SubNavContentFragment"
        private const val LOAD_TYPE = "1"
        private const val NAV_INFO = "nav_info"
        private const val SUB_NAV_INFO = "sub_nav_info"
        private const val FROM_TYPE = "from_type"
        private const val RECOMMEND = "recommend"

        /**
         * recommend: this page asks for the recommended-room dialog once its feed has loaded.
         */
        fun newInstance(navInfo: LiveNavInfo, subNav: SubLiveNavItem, fromType: String, recommend: Boolean) =
                HomeContentFragment().apply {
                    // Fragment arguments are kept across recreation, so onCreateView can always
                    // rebuild the feed from them.
                    arguments = Bundle().apply {
                        putParcelable(NAV_INFO, navInfo)
                        putParcelable(SUB_NAV_INFO, subNav)
                        putString(FROM_TYPE, fromType)
                        putBoolean(RECOMMEND, recommend)
                    }
                }
    }
}
