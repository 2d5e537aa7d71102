/*
 * Request body for postAssignmentUnit, serialized by Gson. Fields marked with SerializedName go
 * out under snake_case keys, and the rest use their property names.
 */
package com.eltatra.api.assignment

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Inquiry

/**
 * Every property defaults to null, so callers set only what a given request needs. Dates is a
 * MutableList and can be changed after construction.
 */
data class AssignmentUnitBody(
    @SerializedName("service_type")
    val serviceType: String? = null,
    val pets: List<String>? = null,
    @SerializedName("time_frame")
    val timeFrame: Inquiry.TimeFrame? = null,
    val dates: MutableList<ServiceDateTime>? = null,
    val days: List<ServiceDayTime>? = null,
    @SerializedName("start_date")
    val startDate: ShortDate? = null,
    @SerializedName("access_to_home")
    val accessToHome: String? = null,
    @SerializedName("pet_location")
    val petLocation: String? = null,
    @SerializedName("pet_behavior")
    val petBehavior: String? = null,
    @SerializedName("additional_notes")
    val additionalNotes: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("market_offering")
    val marketOffering: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null
)
