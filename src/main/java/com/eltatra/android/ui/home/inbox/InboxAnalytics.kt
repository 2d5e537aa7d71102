/*
 * Builds analytics events for inbox actions from a TabInboxAnalytics and sends each one through
 * the injected Trackers.
 */
package com.eltatra.android.ui.home.inbox

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import javax.inject.Inject

class InboxAnalytics @Inject constructor(private val trackers: Trackers) {
    fun tabInboxClicked(tabInboxAnalytics: TabInboxAnalytics) {
        // A tab switch is tagged with the main tab name, the inbox name and the unread indicator.
        val event = AnalyticEvent(AnalyticEvent.Type.InboxNavigation)
                .putExtra("mainTab", "inbox")
                .putExtra("subSection", tabInboxAnalytics.inboxName)
                .putExtra("unreadIndicator", tabInboxAnalytics.unreadIndicator)

        trackers.sendAnalyticEvent(event)
    }

    fun showAllClicked(tabInboxAnalytics: TabInboxAnalytics) {
        // Only the other person's id is attached to this event.
        val event = AnalyticEvent(AnalyticEvent.Type.BookingsShowAll)
                .putExtra("otherPersonId", tabInboxAnalytics.otherPersonId)

        trackers.sendAnalyticEvent(event)
    }
}
