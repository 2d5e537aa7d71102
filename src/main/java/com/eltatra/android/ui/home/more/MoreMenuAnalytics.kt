package com.eltatra.android.ui.home.more

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers

import javax.inject.Inject

class MoreMenuAnalytics @Inject constructor(private val trackers: Trackers) {
    /**
     * Track when user taps on a more menu option.
     * @param option can be anything, e.g., if it's an action on the more menu,
     * what kind of action was it?
     */
    fun onOptionClicked(option: String) {
        // Every event is tagged as the more tab; only subSection varies, carrying whatever option
        // string is passed in.
        val analyticEvent = AnalyticEvent(AnalyticEvent.Type.MoreMenuNavigation)
            .putExtra("mainTab", "more")
            .putExtra("subSection", option)

        trackers.sendAnalyticEvent(analyticEvent)
    }
}
