/*
 * Server reply to ending a visit, holding only its end time.
 */
package com.eltatra.api.assignment.dashboard

import com.eltatra.api.dates.LongDate

data class EndVisitResponse(val end: LongDate)
