/*
 * Building kinds whose JSON form is each short @SerializedName code.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

enum class BuildingType {
    @SerializedName("hs") HOUSE,
    @SerializedName("apt") APARTMENT,
    @SerializedName("farm") FARM
}
