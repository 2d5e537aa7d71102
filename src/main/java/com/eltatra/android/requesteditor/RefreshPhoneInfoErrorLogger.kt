package com.eltatra.android.requesteditor

import com.eltatra.api.LogManager

import j6.f_2

internal object RefreshPhoneInfoErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // A null message gives an Exception with no message, and no cause is attached.
        LogManager.Remote.logHandledException(Exception(throwable.message))
    }
}
