/*
 * Holds a single live count, with data-class equality, hashing and copy.
 */
package com.yy.mobile.data.follow

data class FollowTitle(
    val liveCount: Int
)
