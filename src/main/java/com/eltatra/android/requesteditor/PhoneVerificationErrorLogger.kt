/*
 * Rx error consumer that reports each throwable remotely as a handled exception rebuilt from its
 * message alone.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager

import io.reactivex.functions.Consumer

internal object PhoneVerificationErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogManager.Remote.logHandledException(Exception(throwable.message))
    }
}
