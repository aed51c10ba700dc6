package com.yy.mobile.data.mainbean

import com.yy.mobile.data.base.HomepageData
import com.yy.mobile.data.meipai.MPLineData

/**
 * One row of the feed list: type picks the view holder, data is what that holder reads.
 */
data class LineDataMultiType(
    var type: Int = 0,
    var id: Int = 0,
    var biz: String = "",
    var data: Any? = null
) {
    companion object {
        /**
         * Banner and navigation lines become one row each, a live line one row per room, and the
         * footer line its row; lines of any other type have no holder and are left out.
         */
        fun mpConvert(lines: List<MPLineData<HomepageData>>): List<LineDataMultiType> {
            val rows = mutableListOf<LineDataMultiType>()
            lines.forEach { line ->
                when (line.type) {
                    // These lines keep their whole data in a single row.
                    10000, 10010, 10001, 109 -> rows.add(LineDataMultiType(line.type, line.id, line.biz, line.data))
                    // Each room gets a row of its own so the grid can give it one column; an empty
                    // list adds no row.
                    10002 -> line.data.forEach { rows.add(LineDataMultiType(line.type, line.id, line.biz, it)) }
                }
            }
            // Line order is kept, and a live line's rooms keep their list order.
            return rows
        }
    }
}
