/*
 * Gson-mapped provider; name, image and provider_url may each be null.
 */
package com.eltatra.api.models.statustracker

import com.google.gson.annotations.SerializedName

data class Provider(
        val name: String?,
        val image: String?,
        @SerializedName("provider_url") val providerUrl: String?)
