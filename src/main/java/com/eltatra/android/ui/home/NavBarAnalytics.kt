/*
 * Reports bottom navigation bar taps through the injected Trackers. Each method builds one
 * AnalyticEvent of a fixed type, attaches a single extra, and sends it immediately.
 */
package com.eltatra.android.ui.home

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers

import javax.inject.Inject

class NavBarAnalytics @Inject constructor(
        private val trackers: Trackers
) {
    /**
     * The unread flag defaults to false and is recorded under "unreadIndicator".
     */
    fun bookingsNavBarTabClicked(isUnread: Boolean = false) {
        AnalyticEvent(AnalyticEvent.Type.BookingsNavigation)
            .putExtra("unreadIndicator", isUnread)
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }

    fun messagesNavBarTabClicked(isUnread: Boolean = false) {
        AnalyticEvent(AnalyticEvent.Type.MessagesNavigation)
            .putExtra("unreadIndicator", isUnread)
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }

    fun navBarTabClicked(navBarTab: String) {
        AnalyticEvent(AnalyticEvent.Type.NavBarNavigation)
            .putExtra("mainTab", navBarTab.replace("\\s".toRegex(), "_"))
            .let {
                trackers.sendAnalyticEvent(it)
            }
    }
}
