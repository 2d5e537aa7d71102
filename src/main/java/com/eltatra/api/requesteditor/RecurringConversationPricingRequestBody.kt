/*
 * Gson request body for recurring conversation pricing, posted by
 * RequestEditorApi.getRecurringConversationPricing. startDate is the only nullable field, and
 * start_date and booking_add_ons are the only keys renamed to snake case in the JSON.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.BookingAddOnInfo

/**
 * Being a data class, two bodies with equal fields compare equal and print their contents.
 */
data class RecurringConversationPricingRequestBody(val service: String,
                                                   @SerializedName("start_date")
                                                   val startDate: ShortDate?,
                                                   val days: List<ServiceDayTime>,
                                                   val pets: List<String>,
                                                   val requester: String,
                                                   @SerializedName("booking_add_ons")
                                                   val bookingAddOns: List<BookingAddOnInfo>)
