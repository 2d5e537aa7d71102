/*
 * Body that RequestEditorApi.createRecurringRelationship posts to create a recurring relationship,
 * with the days given as an array of WeekDaysWithNumUnits. The constructor holds the core fields.
 * bookingAddOns and phoneNumber are mutable properties that callers assign after construction.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.WeekDaysWithNumUnits

/**
 * Only sender and extendedStayConversation must be non-null. Every other constructor field accepts
 * null.
 */
open class RecurringConversationRequest(val service: String?,
                                        val requester: String?,
                                        val sender: String,
                                        @SerializedName("start_date")
                                        val startDate: ShortDate?,
                                        val days: Array<WeekDaysWithNumUnits>?,
                                        val pets: List<String>?,
                                        val content: String?,
                                        @SerializedName("original_conversation")
                                        val originalConversation: String?,
                                        @SerializedName("extended_stay_conversation")
                                        val extendedStayConversation: Boolean,
                                        @SerializedName("sms_notify_opt_out")
                                        val smsNotifyOptOut: Boolean?) {

    /**
     * Stays null unless it is assigned. Under Gson's default settings null fields are skipped, so
     * the key is then left out of the JSON.
     */
    @SerializedName("booking_add_ons")
    var bookingAddOns: List<BookingAddOn>? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

}
