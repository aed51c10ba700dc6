/*
 * Small RxJava helpers: a consumer that logs each error through HPLog under the given tag, and a
 * dispose that does nothing for a null or already disposed subscription.
 */
package com.yy.mobile.utils

import com.yy.mobile.api.HPLog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object RxUtils {

    fun errorConsumer(tag: String): Consumer<Throwable> = Consumer { HPLog.error(tag, it) }

    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
