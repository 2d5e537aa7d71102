/*
 * Sends a PUT with the booking request info, dates, start and end dates, add-on info and
 * time_ranges, reading the reply as a Conversation. Its fields match UpdateBookingAddOnsRequest
 * apart from time_ranges, and callers assign all of them.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.TimeRanges;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOnInfo;
import com.eltatra.api.models.BookingRequestInfo;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ShortDateWithNumUnits;

import java.util.List;

public class UpdateConversationRequest extends RequestBase<Conversation> {
    public BookingRequestInfo request;
    public ShortDateWithNumUnits[]  dates;
    public ShortDate                start_date;
    public ShortDate                end_date;
    public List<BookingAddOnInfo> booking_add_ons;
    public TimeRanges time_ranges;

    public UpdateConversationRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
