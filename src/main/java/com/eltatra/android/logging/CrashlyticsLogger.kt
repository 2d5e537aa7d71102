/*
 * Sends user metadata to Firebase Crashlytics: creating the logger turns collection on, and each
 * onMetadataChanged copies the current userId and Session-Duration values from LoggerMetadata.
 */
package com.eltatra.android.logging

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eltatra.api.LoggerMetadata
import com.eltatra.api.RemoteLogger

class CrashlyticsLogger(context: Context) : RemoteLogger {

    init {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun onMetadataChanged() {
        // Both values are read fresh on every call, so the latest metadata overwrites the earlier
        // values.
        FirebaseCrashlytics.getInstance().apply {
            setUserId(LoggerMetadata.getValue("userId"))
            setCustomKey(
                "Session-Duration",
                LoggerMetadata.getValue("Session-Duration")
            )
        }
    }
}
