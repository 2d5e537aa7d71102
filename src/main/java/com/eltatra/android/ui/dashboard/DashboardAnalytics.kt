/*
 * Sends dashboard analytics events through the injected trackers.
 */
package com.eltatra.android.ui.dashboard

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import javax.inject.Inject

class DashboardAnalytics @Inject constructor(private val trackers: Trackers) {

    /**
     * Always tags the event with main tab home; for example, PROFILE sends subSection profile.
     */
    fun sendDashboardAnalytics(option: DashboardAnalyticsOptions) {
        trackers.sendAnalyticEvent(AnalyticEvent(AnalyticEvent.Type.DashboardNavigation)
                .putExtra("mainTab", "home")
                .putExtra("subSection", option.text))
    }

    /**
     * Sends a bare home-away update event with no extras.
     */
    fun sendSitterAwayAnalytics() {
        trackers.sendAnalyticEvent(AnalyticEvent(AnalyticEvent.Type.HomeAwayUpdateService))
    }
}
