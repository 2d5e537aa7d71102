package com.eltatra.android.ui.home.inbox

import com.eltatra.api.models.Inbox

/**
 * One tab of the home inbox: which inbox it lists and the filter its page starts with.
 */
class InboxTabData(
    val inbox: Inbox,
    val filter: InboxFilter? = null
)
