/*
 * Exposes the main thread's Looper as a property that is read fresh on each access.
 */
package com.eltatra.android.wrappers

import android.os.Looper

import javax.inject.Inject

open class LooperWrapper
@Inject
constructor() {

    val mainLooper: Looper
        get() = Looper.getMainLooper()
}
