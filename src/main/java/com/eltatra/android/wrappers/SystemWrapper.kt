/*
 * Returns the current wall-clock time in milliseconds through an injectable instance.
 */
package com.eltatra.android.wrappers

import javax.inject.Inject

class SystemWrapper
@Inject
constructor() {

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
