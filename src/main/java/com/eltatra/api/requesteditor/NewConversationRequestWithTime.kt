/*
 * Conversation-start body like the untimed form, except that dates are ServiceDateTime entries and
 * time ranges travel in a separate time_ranges field; the service, requester, content and other
 * nullable fields may be left null.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.TimeRanges
import com.eltatra.api.models.BookingAddOn

class NewConversationRequestWithTime(
    val service: String?,
    val requester: String?,
    val sender: String,
    @SerializedName("start_date")
    val startDate: ShortDate?,
    @SerializedName("end_date")
    val endDate: ShortDate?,
    val dates: List<ServiceDateTime>?,
    @SerializedName("time_ranges")
    val timeRanges: TimeRanges?,
    val pets: Array<String>?,
    val content: String?,
    @SerializedName("original_conversation")
    val originalConversation: String?,
    @SerializedName("extended_stay_conversation")
    val extendedStayConversation: Boolean,
    @SerializedName("sms_notify_opt_out")
    val smsNotifyOptOut: Boolean?,
    val attributions: Map<String, String>?
) {
    /**
     * Add-ons and phone number are not constructor parameters, so callers assign them after
     * building the request; both start null.
     */
    @SerializedName("booking_add_ons")
    var bookingAddOns: List<BookingAddOn>? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null
}
