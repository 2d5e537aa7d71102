package com.eltatra.android.ui.home.inbox

/**
 * Values sent with the inbox tab analytics events.
 */
class TabInboxAnalytics(
    val inboxName: String,
    val unreadIndicator: Boolean = false,
    val otherPersonId: String? = null
)
