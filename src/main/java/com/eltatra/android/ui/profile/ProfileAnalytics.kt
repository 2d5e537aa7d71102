/*
 * Sends sitter profile analytics events to the injected trackers. Each event is built with the
 * given type and extras and sent at once.
 */
package com.eltatra.android.ui.profile

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import javax.inject.Inject

class ProfileAnalytics @Inject constructor(private val trackers: Trackers) {

    fun sendHeartTapEvent(status: String, personOpk: String) {
        // The person's opk goes out under the providerOpk key, with the save or unsave status
        // alongside it.
        AnalyticEvent(AnalyticEvent.Type.SitterProfileSaveSitter)
            .putExtra("status", status)
            .putExtra("providerOpk", personOpk)
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }

    fun sendShareSitterProfileTapEvent(personOpk: String) {
        AnalyticEvent(AnalyticEvent.Type.SitterProfileShare)
            .putExtra("providerOpk", personOpk)
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }

    fun sendViewListEvent(personOpk: String) {
        AnalyticEvent(AnalyticEvent.Type.SitterProfileSaveSitterViewList)
            .putExtra("providerOpk", personOpk)
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }
}
