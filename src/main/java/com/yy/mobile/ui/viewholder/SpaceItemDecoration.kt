package com.yy.mobile.ui.viewholder

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Leaves space on the right of and below each item, and top space on the first one.
 */
class SpaceItemDecoration(private val space: Int, private val topSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
        outRect.bottom = space
        // Layout position, so only the first item gets topSpace; left and the first item's other
        // sides follow the rules above.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = topSpace
        }
    }
}
