/*
 * Holds the nav info, from-type and sub-nav business string for a multi-line view, and serves the
 * first two through the IMultiLinePresenter getters.
 */
package com.yy.mobile.presenter

import com.yy.mobile.data.nav.LiveNavInfo
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter

class MultiLinePresenter : IMultiLinePresenter {

    private var navInfo: LiveNavInfo? = null
    private var fromType = ""

    override fun getNavInfo() = navInfo

    fun setNavInfo(navInfo: LiveNavInfo?) {
        this.navInfo = navInfo
    }

    override fun getFromType() = fromType

    fun setFromType(fromType: String) {
        this.fromType = fromType
    }

    var subNavBiz: String = ""

    /**
     * These chainable setters return this, so all three values can be set in one expression.
     */
    fun navInfo(navInfo: LiveNavInfo): MultiLinePresenter {
        this.navInfo = navInfo
        return this
    }

    fun subNavBiz(biz: String): MultiLinePresenter {
        this.subNavBiz = biz
        return this
    }

    fun fromType(type: String): MultiLinePresenter {
        this.fromType = type
        return this
    }
}
