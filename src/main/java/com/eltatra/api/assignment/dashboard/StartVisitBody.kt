/*
 * Gson body for starting a visit. isAdhoc defaults to false and is sent as adhoc, and clientId is
 * sent as client_id.
 */
package com.eltatra.api.assignment.dashboard

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate

data class StartVisitBody(
    @field:SerializedName("adhoc") val isAdhoc: Boolean = false,
    val conversation: String,
    @field:SerializedName("client_id") val clientId: String,
    val start: LongDate
)
