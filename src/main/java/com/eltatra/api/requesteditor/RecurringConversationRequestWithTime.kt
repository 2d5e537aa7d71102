/*
 * Matches RecurringConversationRequest except that days is a list of ServiceDayTime.
 * createRecurringRelationshipWithTime posts it to the same endpoint, so the choice of class alone
 * decides how the days are serialized.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOn

/**
 * The keys start_date, original_conversation, extended_stay_conversation and sms_notify_opt_out
 * come from the annotations, and the other fields use their property names. Only sender and
 * extendedStayConversation must be non-null.
 */
open class RecurringConversationRequestWithTime(val service: String?,
                                                val requester: String?,
                                                val sender: String,
                                                @SerializedName("start_date")
                                                val startDate: ShortDate?,
                                                val days: List<ServiceDayTime>?,
                                                val pets: List<String>?,
                                                val content: String?,
                                                @SerializedName("original_conversation")
                                                val originalConversation: String?,
                                                @SerializedName("extended_stay_conversation")
                                                val extendedStayConversation: Boolean,
                                                @SerializedName("sms_notify_opt_out")
                                                val smsNotifyOptOut: Boolean?) {

    @SerializedName("booking_add_ons")
    var bookingAddOns: List<BookingAddOn>? = null

    /**
     * Assigned after construction when needed. While it is null, Gson's default settings leave
     * phone_number out of the JSON.
     */
    @SerializedName("phone_number")
    var phoneNumber: String? = null
}
