/*
 * Builds tracking events for the rebook screens and passes each one to Trackers. Each method
 * creates one AnalyticEvent of a fixed type, adds string extras taken from the analytics object
 * passed in, and sends it at once. Nothing is kept between calls, and the class and all its public
 * methods are open.
 */
package com.eltatra.android.rebook

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.AnalyticEvent.Type
import com.eltatra.android.tracking.Trackers
import javax.inject.Inject

open class RebookAnalytics @Inject constructor(private val trackers: Trackers) {

    companion object {
        const val requesterScreenName = "rebook-a-provider"
        const val providerScreenName = "rebook-a-client"
    }

    open fun sendAnalyticsFor(subSection: String) {
        trackers.sendAnalyticEvent(
            AnalyticEvent(Type.RebookNavigation)
                .putExtra("mainTab", "rebook")
                .putExtra("subSection", subSection)
        )
    }

    /**
     * The rank is sent one-based as a string, so a rank of 0 is reported as "1";
     * serviceRebookEvent does the same.
     */
    open fun profileRebookEvent(analytics: RebookProfileAnalytics) {
        trackers.sendAnalyticEvent(
            AnalyticEvent(Type.RebookProfileClick)
                .putExtra("otherPartyUrl", analytics.otherPartyUrl)
                .putExtra("screen", screenForRebookEvent(analytics.asProvider))
                .putExtra("rank", "${analytics.rank + 1}"))
    }

    open fun serviceRebookEvent(analytics: RebookServiceAnalytics) {
        trackers.sendAnalyticEvent(
            AnalyticEvent(Type.RebookRebookClick)
                .putExtra("serviceTypeSlug", analytics.service.type.slug)
                .putExtra("otherPartyUrl", analytics.otherPartyUrl)
                .putExtra("screen", screenForRebookEvent(analytics.asProvider))
                .putExtra("rank", "${analytics.rank + 1}"))
    }

    open fun promoClickEvent(analytics: RebookPromoAnalytics) {
        trackers.sendAnalyticEvent(AnalyticEvent(Type.RebookPromotedService)
                .putExtra("zip", analytics.zip)
                .putExtra("serviceType", analytics.serviceType))
    }

    /**
     * asProvider true yields "rebook-a-client" and false yields "rebook-a-provider", so the screen
     * is named after the party being shown.
     */
    private fun screenForRebookEvent(asProvider: Boolean): String {
        return if (asProvider) providerScreenName else requesterScreenName
    }
}
