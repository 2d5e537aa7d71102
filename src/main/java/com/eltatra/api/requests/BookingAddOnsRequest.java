/*
 * POSTs the details of a booking and reads the reply as a BookingAddOnsResponse. Those details are
 * a start and end date, specific dates with unit counts, weekdays with unit counts, the requester,
 * the pets, the chosen booking add-ons and the service. Callers fill the public fields directly
 * after construction, since the class has no setters and keeps RequestBase's defaults apart from
 * the method.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOnInfo;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.responses.BookingAddOnsResponse;

import java.util.List;

public class BookingAddOnsRequest extends RequestBase<BookingAddOnsResponse> {

    // Members
    // -------------------------------------------------------------

    public ShortDate start_date;
    public ShortDate end_date;
    public ShortDateWithNumUnits[] dates;
    public WeekDaysWithNumUnits[] days;
    public String requester;
    public List<String> pets;
    public List<BookingAddOnInfo> booking_add_ons;
    public String service;

    // Constructors
    // -------------------------------------------------------------

    public BookingAddOnsRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    // RequestBase overrides
    // -------------------------------------------------------------

    @Override
    public String getMethod() {return "POST";}

}
