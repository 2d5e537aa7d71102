/*
 * Sends a PUT whose fields mirror a whole recurring booking: total and stay prices, requester and
 * provider, pets, start date, booking request, add-ons, weekday schedule, the active conversation
 * and urls. It takes full model objects where the other update requests use info types or strings,
 * and reads back a RecurringConversation. Callers fill each field.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.BookingRequest;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.RecurringConversationUrls;
import com.eltatra.api.models.WeekDaysWithNumUnits;

import java.util.List;

public class UpdateRecurringBookingRequest extends RequestBase<RecurringConversation> {
    public Price                   total_price;
    public Price                   stay_price;
    public Person                  requester;
    public Person                  provider;
    public List<Pet>               pets;
    public ShortDate               start_date;
    public BookingRequest          request;
    public List<BookingAddOn>      booking_add_ons;
    public List<WeekDaysWithNumUnits>            days;
    public Conversation            active_conversation;
    public RecurringConversationUrls urls;

    public UpdateRecurringBookingRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
