package com.eltatra.api.dashboard

import com.eltatra.api.dates.LongDate

/**
 * Contains info detailing a Visit to be started
 * @param adhoc True if Visit to be started is Ad Hoc
 * @param conversation corresponding conversation
 * @param client_id corresponding client
 * @param start date to start Visit
 */
data class StartVisitPost (val adhoc: Boolean,
                           val conversation: String,
                           val client_id: String,
                           val start: LongDate)
