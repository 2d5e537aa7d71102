/*
 * Gson maps the JSON strings none, fenced and unfenced onto these three values.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

enum class YardType {
    @SerializedName("none")
    NONE,

    @SerializedName("fenced")
    FENCED,

    @SerializedName("unfenced")
    UNFENCED
}
