/*
 * Holds a recurring booking as read from JSON: its active conversation, both parties, pets, weekly
 * days, date range, add-ons and end time, with prices in two forms.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;

import java.util.List;

public class RecurringConversation extends WebModelBase {

    public Conversation active_conversation;
    public RecurringConversationUrls urls;
    public Person requester;
    public Person provider;
    public List<Pet> pets;

    /**
     * JSON key service fills service_url.
     */
    @SerializedName("service")
    public String service_url;

    public List<WeekDaysWithNumUnits> days;

    public ShortDate start_date;
    public ShortDate end_date;

    public boolean is_modified_next_week;

    public BookingRequest request;
    /**
     * These hold a bare amount; the _obj fields below also carry a currency code.
     */
    public Price stay_price;
    public Price total_price;

    public PriceObject stay_price_obj;
    public PriceObject total_price_obj;

    public List<BookingAddOn> booking_add_ons;

    public LongDate ended_at;

    public PriceObject getStayPriceObj() {
        return stay_price_obj;
    }
}
