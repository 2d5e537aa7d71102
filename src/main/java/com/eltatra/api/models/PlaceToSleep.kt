/*
 * Maps sleeping places to their JSON values through SerializedName, so MAIN_BEDROOM is read and
 * written as main_bed.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Supported Enums for Places to sleep
 */
enum class PlaceToSleep {
    @SerializedName("main_bed")
    MAIN_BEDROOM,

    @SerializedName("guest_bed")
    GUEST_BEDROOM,

    @SerializedName("couch")
    COUCH,

    @SerializedName("other")
    OTHER
}
