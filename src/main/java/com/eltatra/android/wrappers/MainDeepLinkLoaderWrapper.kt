/*
 * Creates a MainDeeplinkLoader for an activity through an injectable factory method, passing
 * forceRebuildBackstack through unchanged.
 */
package com.eltatra.android.wrappers

import android.app.Activity

import com.eltatra.android.deeplink.MainDeeplinkLoader

import javax.inject.Inject

class MainDeepLinkLoaderWrapper
@Inject
constructor() {

    fun make(activity: Activity, forceRebuildBackstack: Boolean): MainDeeplinkLoader {
        return MainDeeplinkLoader(activity, forceRebuildBackstack)
    }
}
