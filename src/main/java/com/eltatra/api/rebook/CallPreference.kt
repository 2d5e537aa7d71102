/*
 * Holds one phone call preference option as Gson reads it, with is_callable mapped to isCallable.
 */
package com.eltatra.api.rebook

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallPreference(
    val value: String,
    val title: String,
    @SerializedName("is_callable") val isCallable: Boolean) : Serializable
