/*
 * Gson-mapped holder for a service's cancellation policy texts, a children-at-location flag,
 * coordinates and location text.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

public class ServiceMeta implements Model {
    public String cancellation_policy;
    public String cancellation_policy_desc;
    public boolean children_at_location;
    public double latitude;
    public double longitude;
    public String location;
    @SerializedName("cancellation_pre_booking_text")
    public String cancellationPreBookingText;
}
