/*
 * Serializable display row with title, value, optional subtitle, and a Gson-mapped icon_key.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LineItem(
        val title: String,
        val subtitle: String?,
        val value: String,
        @SerializedName("icon_key") val iconKey: String?) : Serializable
