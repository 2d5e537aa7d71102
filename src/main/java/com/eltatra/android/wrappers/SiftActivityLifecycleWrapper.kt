/*
 * Ties the Sift SDK session to activity lifecycle callbacks. Each created activity opens Sift with
 * a config that disallows location collection, then starts collection and sets the user ID from
 * roverData's person_opk when one is present and not blank. Pause and resume are forwarded to
 * Sift, and the destruction of any activity closes it. The started, stopped and save-state
 * callbacks do nothing.
 */
package com.eltatra.android.wrappers

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.eltatra.android.RoverData

import siftscience.android.Sift

class SiftActivityLifecycleWrapper(val roverData: RoverData) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        Sift.pause()
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Sift.close()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val config = Sift.Config.Builder()
            .withAccountId("YOUR_SIFT_ACCOUNT_ID")
            .withBeaconKey("YOUR_SIFT_BEACON_KEY")
            .withDisallowLocationCollection(true)
            .build()
        Sift.open(activity, config)
        Sift.collect()
        roverData.apiKey?.person_opk?.let {
            if (it.isNotBlank()) Sift.setUserId(it)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Sift.resume(activity)
    }
}
