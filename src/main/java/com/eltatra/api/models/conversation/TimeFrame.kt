/*
 * Maps the JSON strings asap, scheduled and recurring onto three time frame constants.
 */
package com.eltatra.api.models.conversation

import com.google.gson.annotations.SerializedName

enum class TimeFrame {
    @SerializedName("asap") ASAP,
    @SerializedName("scheduled") SCHEDULED,
    @SerializedName("recurring") RECURRING
}
