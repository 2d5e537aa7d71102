package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * State of a booking request, and the actions a party may take on it.
 */
public enum BookingRequestStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("accepted")
    ACCEPTED,
    @SerializedName("declined")
    DECLINED,
    @SerializedName("expired")
    EXPIRED
}
