/*
 * Gson-serialized PUT body that carries the availability confirmation plus an optional current
 * address.
 */
package com.eltatra.api.assignment.settings

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.Address

data class AssignmentSettingsUpdate(
    @SerializedName("is_confirmed_available") val isAvailable: Boolean,
    @SerializedName("current_address") val address: Address?
)
