/*
 * Pairs an ad-hoc visit with its conversation as one immutable value.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.models.Conversation

data class AdHocAction(
        val adHocVisit: AdHocVisit,
        val conversation: Conversation
)
