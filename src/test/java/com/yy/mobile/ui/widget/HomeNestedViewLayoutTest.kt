/*
 * Builds a HomeNestedViewLayout inside a laid-out ConstraintLayout, once disabled and once
 * enabled, and feeds it nested pre-scrolls and stops as a touch-driven vertical scroll.
 * Expectations are in units of max, the header dimension read from resources.
 */
package com.yy.mobile.ui.widget

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintLayout.LayoutParams
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewCompat.SCROLL_AXIS_VERTICAL as V
import android.support.v4.view.ViewCompat.TYPE_TOUCH as T
import android.view.View
import com.yy.mobile.plugin.pluginunionhomepage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeNestedViewLayoutTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val max = activity.resources.getDimension(R.dimen.hp_home_fragment_title_high).toInt()
    private val child = View(activity)

    private fun layout(enable: Boolean) = HomeNestedViewLayout(activity).apply {
        isEnableHideTop = enable
        activity.setContentView(ConstraintLayout(activity).also { it.addView(this, LayoutParams(320, 1000)) })
        (parent as View).run { measure(0, 0); layout(0, 0, 320, 1000) }
    }

    /** The header hides up to its height, snaps fully in or out on release, and stays put when disabled. */
    @Test
    fun headerHidesAndSnaps() {
        val off = layout(false)
        assertFalse(off.onStartNestedScroll(child, child, V, T))
        assertEquals(listOf(0, 0), listOf(off.scrollY, (off.layoutParams as LayoutParams).topMargin))

        val on = layout(true)
        assertTrue(on.onStartNestedScroll(child, child, V, T))
        assertEquals(listOf(-max, -max), listOf(on.scrollY, (on.layoutParams as LayoutParams).topMargin))
        // Each step is a pre-scroll by dy or, for null, a stop, and the pair after it is scrollY
        // and isHiddenTop. With max 100 the scrollY values run -51, -100, -99, 0, -49, 0: a huge
        // dy is clamped at 0, and each release lands one pixel short of halfway, so it snaps back
        // to the end it came from.
        val steps = listOf(max / 2 - 1, null, 1, 10 * max, 1 - max / 2, null).map { dy ->
            if (dy == null) on.onStopNestedScroll(child, T) else on.onNestedPreScroll(child, 0, dy, IntArray(2), T)
            on.scrollY to on.isHiddenTop
        }
        assertEquals(listOf(max / 2 - 1 - max to false, -max to false, 1 - max to false, 0 to true,
                1 - max / 2 to true, 0 to true), steps)
    }
}
