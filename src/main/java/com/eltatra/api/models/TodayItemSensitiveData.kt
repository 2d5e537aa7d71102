/*
 * Maps requester_location to a PersonAddress and pet_location to text; Gson leaves either null if
 * absent.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

class TodayItemSensitiveData(
    @SerializedName("requester_location")
    val address: PersonAddress?,

    @SerializedName("pet_location")
    val petLocation: String?
)
