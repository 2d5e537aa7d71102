package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOnInfo
import com.eltatra.api.models.BookingRequestInfo
import com.eltatra.api.models.WeekDaysWithNumUnits

/**
 * Body for updating only the booking add ons of a recurring request during the request editor booking flow.
 */
class UpdateRecurringBookingAddOnsRequestBody(
        @SerializedName("start_date")
        val startDate: ShortDate?,
        val days: List<WeekDaysWithNumUnits>,
        @SerializedName("booking_add_ons")
        val bookingAddOns: List<BookingAddOnInfo>,
        val request: BookingRequestInfo?,
        val source: String
)
