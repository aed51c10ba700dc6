/*
 * Network response holding a code, a message and a mutable list of MPLineData rows, each
 * defaulting to zero or empty.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.BaseNetData
import com.yy.mobile.data.base.HomepageData

data class MPBaseNetData(
    override val code: Int = 0,
    override val message: String = "",
    override var data: MutableList<MPLineData<HomepageData>> = mutableListOf()
) : BaseNetData<MPLineData<HomepageData>>
