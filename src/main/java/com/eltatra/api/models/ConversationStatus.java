/*
 * Conversation states, which Gson maps from the lowercase JSON strings new, request, booked and
 * cancelled.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public enum ConversationStatus {

    @SerializedName("new")
    NEW,

    @SerializedName("request")
    REQUEST,

    @SerializedName("booked")
    BOOKED,

    @SerializedName("cancelled")
    CANCELLED
}
