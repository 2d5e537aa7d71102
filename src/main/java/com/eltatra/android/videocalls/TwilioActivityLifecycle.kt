package com.eltatra.android.videocalls

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers this device with Twilio Notify each time an activity comes to the front, so video call
 * pushes reach it; TwilioNotifyManager skips the call once registered, offline or out of the
 * experiment.
 */
class TwilioActivityLifecycle(
    private val twilioNotifyManager: TwilioNotifyManager
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        twilioNotifyManager.register()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
