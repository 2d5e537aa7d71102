/*
 * Gson reads the JSON strings kg and lbs into these two units.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

enum class WeightUnit {
    @SerializedName("kg")
    KILOGRAMS,

    @SerializedName("lbs")
    POUNDS
}
