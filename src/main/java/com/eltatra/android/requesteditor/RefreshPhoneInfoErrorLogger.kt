/*
 * Stateless Rx error consumer that wraps the throwable's message in a new Exception and logs it
 * remotely as handled.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager

import io.reactivex.functions.Consumer

internal object RefreshPhoneInfoErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogManager.Remote.logHandledException(Exception(throwable.message))
    }
}
