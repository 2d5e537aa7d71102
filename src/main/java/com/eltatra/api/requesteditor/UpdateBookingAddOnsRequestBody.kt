package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOnInfo
import com.eltatra.api.models.BookingRequestInfo
import com.eltatra.api.models.ShortDateWithNumUnits

/**
 * Body for updating only the booking add ons of a request during the request editor booking flow.
 */
class UpdateBookingAddOnsRequestBody(
        @SerializedName("start_date")
        val startDate: ShortDate?,
        @SerializedName("end_date")
        val endDate: ShortDate?,
        val dates: Array<ShortDateWithNumUnits>,
        @SerializedName("booking_add_ons")
        val bookingAddOns: List<BookingAddOnInfo>,
        val request: BookingRequestInfo?
)
