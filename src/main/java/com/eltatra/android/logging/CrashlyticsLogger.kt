package com.eltatra.android.logging

import android.content.Context
import com.google.firebase.crashlytics.c_2
import com.eltatra.api.LoggerMetadata
import com.eltatra.api.RemoteLogger

class CrashlyticsLogger(context: Context) : RemoteLogger {

    init {
        c_2.a().d(true)
    }

    /**
     * userId and Session-Duration are read from LoggerMetadata at each call and not cached here.
     */
    override fun onMetadataChanged() {
        c_2.a().apply {
            f(LoggerMetadata.getValue("userId"))
            e(
                "Session-Duration",
                LoggerMetadata.getValue("Session-Duration")
            )
        }
    }
}
