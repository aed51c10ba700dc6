/*
 * Hides a top strip of height maxScroll while a nested vertical scrolling child scrolls, by moving
 * this layout in step with the child. When the scroll stops, the strip snaps to fully shown or
 * fully hidden. Nested scrolling only starts while isEnableHideTop is true. The first such start
 * sets a negative top margin and a matching negative scroll offset, so nothing visibly moves.
 * After that, onNestedPreScroll adds each dy to scrollDy, and scrollToWithDy turns it into a
 * scroll offset and the isHiddenTop flag. Pre-scroll never fills consumed, so the child still
 * scrolls by the full dy.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.view.NestedScrollingParent2
import android.support.v4.view.NestedScrollingParentHelper
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.yy.mobile.api.HPLog
import com.yy.mobile.plugin.pluginunionhomepage.R

class HomeNestedViewLayout @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), NestedScrollingParent2 {
    companion object {
        const val TAG = "HomeNestedViewLayout"
    }

    private var firstFinishInflate = true

    private var scrollDy = 0

    /**
     * Pixel height of the hideable top, cut to an Int; scrollDy is kept between 0 and this value.
     */
    private val maxScroll = mContext.resources.getDimension(R.dimen.hp_home_fragment_title_high).toInt()

    private val parentHelper = NestedScrollingParentHelper(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        HPLog.info(TAG, "onFinishInflate")
    }

    var isHiddenTop = false

    var isEnableHideTop = false

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        HPLog.debug(TAG, "[onNestedPreScroll], dy=$dy")
        // Acts only when there is room in that direction: with dy positive until fully hidden,
        // with dy negative until fully shown again.
        if ((dy > 0 && scrollDy < maxScroll) || (dy < 0 && scrollDy > 0)) countScroll(dy)
    }

    private fun setMarginTop(dy: Int) {
        HPLog.debug(TAG, "[setMarginTop] dy=$dy")
        val layoutParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            0,
            -dy,
            0,
            0
        )
        this.layoutParams = layoutParams
    }

    private fun countScroll(dy: Int) {
        scrollDy += dy
        // Clamps the running total: with maxScroll 150 and scrollDy 140, a dy of 30 gives 170,
        // which is set back to 150.
        when (scrollDy) {
            in 0..maxScroll -> {
                scrollToWithDy(scrollDy)
            }
            in (maxScroll + 1)..Int.MAX_VALUE -> {
                scrollDy = maxScroll
                scrollToWithDy(maxScroll)
            }
            in Int.MIN_VALUE..-1 -> {
                scrollDy = 0
                scrollToWithDy(0)
            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        HPLog.info(TAG, "onStopNestedScroll")
        // Snaps to the nearer end, and the exact half counts as shown because when takes the first
        // matching range: with maxScroll 150, a scrollDy of 75 snaps to 0 and 76 snaps to 150.
        when (scrollDy) {
            in 0..(maxScroll / 2) -> {
                scrollDy = 0
                scrollToWithDy(0)
            }
            in Int.MIN_VALUE..-1 -> {
                scrollToWithDy(0)
            }
            in (maxScroll / 2)..Int.MAX_VALUE -> {
                scrollDy = maxScroll
                scrollToWithDy(maxScroll)
            }
        }

    }

    private fun scrollToWithDy(y: Int) {
        // Uses the same half split as the snap, so isHiddenTop turns true only past the half; a y
        // outside 0..maxScroll leaves the flag unchanged.
        when (y) {
            in 0..(maxScroll / 2) -> {
                isHiddenTop = false
            }
            in (maxScroll / 2)..maxScroll -> {
                isHiddenTop = true
            }
        }
        // A y of 0 scrolls to -maxScroll, which cancels the negative top margin so the top shows
        // fully; a y of maxScroll scrolls to 0, leaving the layout raised by maxScroll.
        scrollTo(0, y - maxScroll)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        HPLog.info(TAG, "[onStartNestedScroll]")
        // Runs once, on the first start while hiding is enabled; the margin set here then stays
        // for later scrolls.
        if (firstFinishInflate && isEnableHideTop) {
            setMarginTop(maxScroll)
            scrollToWithDy(0)
            firstFinishInflate = false
        }
        if (!isEnableHideTop) return false
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        HPLog.info(TAG, "[onNestedScroll]")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        HPLog.info(TAG, "[onNestedScrollAccepted]")
        parentHelper.onNestedScrollAccepted(child, target, axes)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        HPLog.info(TAG, "[onNestedScrollAccepted]")
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun getNestedScrollAxes(): Int {
        HPLog.info(TAG, "[getNestedScrollAxes]")
        return parentHelper.nestedScrollAxes
    }

    /**
     * This overload only resets the helper's axes; the snap happens in the overload that takes a
     * type.
     */
    override fun onStopNestedScroll(child: View) {
        HPLog.info(TAG, "[onStopNestedScroll]")
        parentHelper.onStopNestedScroll(child)
    }

    /**
     * Returning false leaves flings to the child, so the top moves only through pre-scroll and the
     * snap on stop.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        HPLog.info(TAG, "onNestedPreFling")
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        HPLog.info(TAG, "onNestedPreFling")
        return false
    }
}
