/*
 * Builds a Handler bound to the given Looper through an overridable factory method.
 */
package com.eltatra.android.wrappers

import android.os.Handler
import android.os.Looper

import javax.inject.Inject

open class HandlerWrapper
@Inject
constructor() {

    open fun make(looper: Looper): Handler {
        return Handler(looper)
    }
}
