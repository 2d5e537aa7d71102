/*
 * Gson maps lowercase JSON strings such as "per_unit_event" to these billing frequencies.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public enum AddOnFrequency {
    @SerializedName("visit")
    VISIT,
    @SerializedName("walk")
    WALK,
    @SerializedName("night")
    NIGHT,
    @SerializedName("one_time_event")
    ONE_TIME_EVENT,
    @SerializedName("recurring_event")
    RECURRING_EVENT,
    @SerializedName("per_unit_event")
    PER_UNIT_EVENT

}
