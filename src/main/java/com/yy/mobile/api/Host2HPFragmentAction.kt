/*
 * Lets the host obtain this module's home Fragment and ask it to refresh.
 */
package com.yy.mobile.api

import android.support.v4.app.Fragment

interface Host2HPFragmentAction {
    val YYHomeFragment: Fragment
    fun refreshYYHomepage()
}
