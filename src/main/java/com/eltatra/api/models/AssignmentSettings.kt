/*
 * Assignment settings read from JSON by Gson; every field is nullable, so a missing key leaves
 * null rather than failing.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

data class AssignmentSettings(
    @SerializedName("is_confirmed_available") val isConfirmedAvailable: Boolean?,
    @SerializedName("current_address")        val currentAddress: Address?,
    @SerializedName("quick_addresses")        val quickAddresses: List<Address>?
)
