package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.TimeRanges
import com.eltatra.api.models.BookingAddOnInfo
import com.eltatra.api.models.BookingRequestInfo

/**
 * Body for updating only the booking add ons of a request with times during the request editor booking flow.
 */
class UpdateBookingAddOnsWithTimesRequestBody(
        @SerializedName("start_date")
        val startDate: ShortDate?,
        @SerializedName("end_date")
        val endDate: ShortDate?,
        val dates: List<ServiceDateTime>?,
        @SerializedName("booking_add_ons")
        val bookingAddOns: List<BookingAddOnInfo>,
        val request: BookingRequestInfo?,
        @SerializedName("time_ranges")
        val timeRanges: TimeRanges?
)
