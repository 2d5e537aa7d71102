/*
 * Pricing request body for a conversation, with snake-case names on the wire; the start/end dates,
 * per-date entries and time ranges may each be null, while service, pets, requester and add-ons
 * are required.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.TimeRanges
import com.eltatra.api.models.BookingAddOnInfo

data class ConversationPricingRequestBody(
    val service: String,

    @SerializedName("start_date")
    val startDate: ShortDate?,

    @SerializedName("end_date")
    val endDate: ShortDate?,

    val dates: List<ServiceDateTime>?,

    @SerializedName("time_ranges")
    val timeRanges: TimeRanges?,

    val pets: List<String>,

    val requester: String,

    @SerializedName("booking_add_ons")
    val bookingAddOns: List<BookingAddOnInfo>
)
