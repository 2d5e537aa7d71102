/*
 * Body for starting a conversation: service, requester and sender, dates as a start/end pair or an
 * array of dated entries, pets, message text, the source conversation, opt-out flag and
 * attributions.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.ShortDateWithNumUnits

class NewConversationRequest(
    val service: String?,
    val requester: String?,
    val sender: String,
    @SerializedName("start_date")
    val startDate: ShortDate?,
    @SerializedName("end_date")
    val endDate: ShortDate?,
    val dates: Array<ShortDateWithNumUnits>?,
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
     * Add-ons and phone number sit outside the constructor, so they stay null until assigned after
     * the request is built.
     */
    @SerializedName("booking_add_ons")
    var bookingAddOns: List<BookingAddOn>? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null
}
