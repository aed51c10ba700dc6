/*
 * Sets spacing for LiveModuleViewHolder cells, alternating by parity counted from the first
 * type-10002 item in the adapter's list. For other cells it only records their position in
 * lastIndex.
 */
package com.yy.mobile.ui.viewholder

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.yy.mobile.data.mainbean.LineDataMultiType

class LiveModuleItemDecoration(private val space: Int) : RecyclerView.ItemDecoration(){

    var lastIndex = -1

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent == null) {
            return
        }
        val holder = parent.getChildViewHolder(view) ?: return
        val position = parent.getChildLayoutPosition(view)
        val itemList = (parent.adapter as HomeContentAdapter).items
        val firstLivePosition = itemList.indexOfFirst {
            it is LineDataMultiType && it.type == 10002
        }
        if (holder is LiveModuleViewHolder) {
            // With space 20 and the first such item at 3, position 4 gets left 10 and right 20,
            // and position 5 gets left 20 and right 10. A negative difference leaves a remainder
            // of 0 or below, so it falls to the else branch.
            if ((position - firstLivePosition) % 2 > 0){
                outRect?.left = space / 2
                outRect?.right = space
                outRect?.bottom = space
            } else {
                outRect?.left = space
                outRect?.right = space / 2
                outRect?.bottom = space
            }
        } else {
            lastIndex = position
        }
    }
}
