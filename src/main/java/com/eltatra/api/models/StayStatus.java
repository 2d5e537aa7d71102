/*
 * Lists the stay states with the JSON string Gson maps to each: pending request, pending payment,
 * upcoming, active, pending reviews and completed, plus cancelled, archived, loading and blocked.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public enum StayStatus {
    @SerializedName("") NO_STAY,

    @SerializedName("pending_request") PENDING_REQUEST,
    @SerializedName("pendingpay") PENDING_PAY,
    @SerializedName("cancelled") CANCELLED,

    @SerializedName("upcoming_stay") UPCOMING_STAY,
    @SerializedName("active_stay") ACTIVE_STAY,

    @SerializedName("pendingreviews") PENDING_REVIEWS,
    @SerializedName("completed") COMPLETED,

    @SerializedName("archived") ARCHIVED,

    @SerializedName("loading") LOADING,
    @SerializedName("blocked") BLOCKED;
}
