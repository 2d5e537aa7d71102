package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager

import j6.f_2

internal object PhoneVerificationErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Only the message is carried over. The new Exception has its own stack trace.
        LogManager.Remote.logHandledException(Exception(throwable.message))
    }
}
