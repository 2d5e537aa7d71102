/*
 * Answers build and platform-version questions through overridable methods; isDebug always returns
 * false, while the version checks compare SDK_INT against Oreo and S.
 */
package com.eltatra.android.wrappers

import android.os.Build

import javax.inject.Inject

open class BuildWrapper
@Inject
constructor() {

    private val isDebug = false

    open fun isDebug(): Boolean {
        return isDebug
    }

    open fun isOreoOrGreater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    open fun isSOrGrater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
