package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.ShortDate;

import java.util.List;

/**
 * The booking request of a conversation: what was asked for, and the actions each party may
 * take on it.
 */
public class BookingRequest extends BookingRequestInfo {
    public String url;
    @SerializedName("requester_add_ons") public List<RequesterAddOn> requesterAddOns;
    @SerializedName("booking_add_ons") public List<BookingAddOn> bookingAddOns;
    public List<ShortDateWithNumUnits> dates;
    public ShortDate start_date;
    public ShortDate end_date;
    public List<BookingRequestStatus> requester_actions;
    public List<BookingRequestStatus> provider_actions;
}
