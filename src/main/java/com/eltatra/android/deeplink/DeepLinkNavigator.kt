package com.eltatra.android.deeplink

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import javax.inject.Inject

open class DeepLinkNavigator @Inject constructor() {
    //Utility method to start an intent without a transition animation
    open fun startIntent(activity: Activity, intent: Intent){
        activity.startActivity(intent)
        // Zero for both resources turns off the transition, and this must follow the start call.
        activity.overridePendingTransition(0, 0)
    }

    //Utility method to start an intent stack
    open fun <T : Activity> startIntentStack(activity: Activity, parent: Class<T>, intents: List<Intent>) {
        (TaskStackBuilder.create(activity).addParentStack(parent)).run {
            for (intent in intents) addNextIntent(intent)
            // The manifest parents of the parent class come first, then the intents in list order.
            // The last intent ends up on top.
            startActivities()
            activity.overridePendingTransition(0, 0)
        }
    }
}
