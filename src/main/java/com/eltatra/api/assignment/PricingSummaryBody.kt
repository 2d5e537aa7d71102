/*
 * Gson data holder that pairs a service type slug, pet list, time frame and market offering slug
 * with dates or days lists, either of which may be null.
 */
package com.eltatra.api.assignment

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.models.Inquiry

data class PricingSummaryBody(
    @SerializedName("service_type") val serviceTypeSlug: String,
    val pets: List<String>,
    @SerializedName("time_frame")
    val timeFrame: Inquiry.TimeFrame,
    val dates: List<ServiceDateTime>?,
    val days: List<ServiceDayTime>?,
    @SerializedName("market_offering")
    val marketOfferingSlug: String
)
