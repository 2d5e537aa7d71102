/*
 * Holds one pet detail entry deserialized by Gson, with each property read from its snake_case
 * JSON key through SerializedName.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson can still leave one null when its key is missing,
 * because Gson skips Kotlin's null checks.
 */
data class PetDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("additional_information")
    val additionalInformation: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("service_types")
    val serviceTypes: MutableList<String>,
    @SerializedName("multiselect")
    val multiselect: Boolean,
    @SerializedName("value_display_name")
    val valueDisplayName: String
) : Model
