/*
 * Tells whether a text or a collection is null or has no elements, so callers need no separate
 * null check.
 */
package com.yy.mobile.utils

object FP {

    fun empty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    fun empty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
