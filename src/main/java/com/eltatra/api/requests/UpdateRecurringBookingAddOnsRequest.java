/*
 * Sends a PUT for a recurring booking with request info, start date, add-on info and a weekday
 * schedule, reading back a RecurringConversation. days is a List here, where
 * NewRecurringConversationRequest uses an array; callers assign every field.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOnInfo;
import com.eltatra.api.models.BookingRequestInfo;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.WeekDaysWithNumUnits;

import java.util.List;

public class UpdateRecurringBookingAddOnsRequest extends RequestBase<RecurringConversation> {
    public BookingRequestInfo                request;
    public ShortDate                start_date;
    public List<BookingAddOnInfo>         booking_add_ons;
    public List<WeekDaysWithNumUnits>            days;

    public UpdateRecurringBookingAddOnsRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
