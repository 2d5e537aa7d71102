/*
 * Builds a PUT that updates a conversation's booking from an existing BookingRequest plus a new
 * status and request version. The constructor creates a fresh BookingRequestInfo for the status
 * and version, then copies the add-ons, dates and date range from the booking.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.BookingRequest;
import com.eltatra.api.models.BookingRequestInfo;
import com.eltatra.api.models.BookingRequestStatus;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.RequesterAddOn;
import com.eltatra.api.models.ShortDateWithNumUnits;

import java.util.List;

public class UpdateConversationBookingRequest extends RequestBase<Conversation> {
    public BookingRequestInfo request;

    /**
     * SerializedName keeps the JSON keys in snake case while the fields use camel case.
     */
    @SerializedName("requester_add_ons") public List<RequesterAddOn> requesterAddOns;
    @SerializedName("booking_add_ons") public List<BookingAddOn> bookingAddOns;
    public List<ShortDateWithNumUnits> dates;
    public ShortDate start_date;
    public ShortDate end_date;

    /**
     * booking must be non-null; status and requestVersion are stored as given.
     */
    public UpdateConversationBookingRequest(final ApiKey apiKey,
                                            final RoverUrl baseUrl,
                                            final BookingRequest booking,
                                            final BookingRequestStatus status,
                                            final String requestVersion) {
        super(apiKey, baseUrl);

        request = new BookingRequestInfo();
        request.status = status;
        request.request_version = requestVersion;

        // Plain assignment, so these lists and dates are the same objects the booking holds.
        requesterAddOns = booking.requesterAddOns;
        bookingAddOns = booking.bookingAddOns;
        dates = booking.dates;
        start_date = booking.start_date;
        end_date = booking.end_date;
    }

    @NonNull
    @Override
    public String getMethod() {
        return "PUT";
    }
}
