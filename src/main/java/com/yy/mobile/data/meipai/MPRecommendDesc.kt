/*
 * Holds one recommendation description: a numeric id with its title text.
 */
package com.yy.mobile.data.meipai

import com.yy.mobile.data.base.HomepageData

data class MPRecommendDesc(
        val id: Int,
        val title: String
) : HomepageData
