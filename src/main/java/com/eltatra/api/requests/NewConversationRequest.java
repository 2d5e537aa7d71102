/*
 * Collects the fields POSTed to open a conversation: parties, service, message content, dates and
 * pet references. The nested subclasses only add booking_add_ons and/or phone_number fields, set
 * through their constructors. All three still resolve their response type to Conversation, because
 * the type walk in RequestBase passes the unparameterized NewConversationRequest and reaches
 * RequestBase<Conversation>. setPets turns Pet objects into the url strings held in pets.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.ShortDateWithNumUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewConversationRequest extends RequestBase<Conversation> {

    public String requester;
    public String sender;
    public String service;
    public String original_conversation;

    public String              content;
    public ShortDateWithNumUnits[] dates;
    public ShortDate                start_date;
    public ShortDate                end_date;
    /**
     * Primitive, so it defaults to false, while the boxed sms_notify_opt_out below can stay null.
     */
    public boolean                  extended_stay_conversation;
    public String[]                 pets;

    public Boolean sms_notify_opt_out;

    /**
     * Starts as an empty map rather than null, so entries can be added directly.
     */
    public Map<String, String> attributions = new HashMap<>();

    public NewConversationRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public
    String getMethod() {
        return "POST";
    }

    /**
     * The list must not be null, because mapPets iterates it directly.
     */
    public void setPets(List<Pet> pets) {
        this.pets = mapPets(pets);
    }

    public static class WithBookingAddOns extends NewConversationRequest {
        public List<BookingAddOn> booking_add_ons;
        public WithBookingAddOns(final ApiKey apiKey, final RoverUrl baseUrl, List<BookingAddOn> bookingAddOns) {
            super(apiKey, baseUrl);
            this.booking_add_ons = bookingAddOns;
        }
    }

    public static class WithPhoneNumber extends NewConversationRequest {
        public String phone_number;
        public WithPhoneNumber(final ApiKey apiKey, final RoverUrl baseUrl, String phoneNumber) {
            super(apiKey, baseUrl);
            this.phone_number = phoneNumber;
        }
    }

    public static class WithBookingAddOnsAndPhoneNumber extends NewConversationRequest {
        public List<BookingAddOn> booking_add_ons;
        public String phone_number;
        public WithBookingAddOnsAndPhoneNumber(final ApiKey apiKey, final RoverUrl baseUrl, String phoneNumber, List<BookingAddOn> bookingAddOns) {
            super(apiKey, baseUrl);
            this.phone_number = phoneNumber;
            this.booking_add_ons = bookingAddOns;
        }
    }

    private static String[] mapPets(final List<Pet> pets) {
        final List<String> petUrls = new ArrayList<>();
        for (final Pet pet : pets)
            petUrls.add(pet.url);
        // The array is presized to the list length; for two pets it holds their two url values in
        // list order, including any null url.
        return petUrls.toArray(new String[pets.size()]);
    }

}
