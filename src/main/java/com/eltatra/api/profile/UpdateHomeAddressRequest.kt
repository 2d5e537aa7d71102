/*
 * Request body for posting a home address; only the two address lines get snake_case JSON names,
 * and city, state and zip use their property names.
 */
package com.eltatra.api.profile

import com.google.gson.annotations.SerializedName

data class UpdateHomeAddressRequest(
  @SerializedName("address_line1") val addressLine1: String,
  @SerializedName("address_line2") var addressLine2: String?,
  var city: String, var state: String, var zip: String)
