/*
 * Maps an interface class to an implementation: Host2HPFragmentAction gets a fresh
 * Host2HPFragmentImpl on each call, and any other class gets null.
 */
package com.yy.mobile.api

import com.yy.mobile.impl.Host2HPFragmentImpl

object HPApiBrige {

    fun <T : Any> getAction(klz: Class<T>): T? {
        if (klz == Host2HPFragmentAction::class.java) {
            return Host2HPFragmentImpl() as T
        } else {
            return null
        }
    }
}
