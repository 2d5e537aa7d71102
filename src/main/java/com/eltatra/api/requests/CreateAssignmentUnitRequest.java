/*
 * POSTs a new assignment unit: its pets, service type, market offering, start date, time frame,
 * schedule, client id and care notes. It reads the reply as AssignmentUnits. The schedule setters
 * read time_frame, so setTimeFrame must run before setDates or setDays, because buildDates rejects
 * a RECURRING frame and buildDays requires one. Each date or weekday key of the multimap becomes
 * one entry that holds its times, turned into a range by SimpleTimeRange.fromSimpleTimeList with
 * the value 30, and the count of those times.
 */
package com.eltatra.api.requests;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;
import com.google.gson.annotations.SerializedName;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.responses.AssignmentUnits;
import com.eltatra.api.search.Days;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreateAssignmentUnitRequest extends RequestBase {

    // Members
    // -------------------------------------------------------------

    public List<String> pets;
    public String service_type;
    /**
     * Gson writes this field under the key market_offering, although it holds the offering's slug.
     */
    @SerializedName("market_offering")
    public String market_offering_slug;
    public ShortDate start_date;
    public Inquiry.TimeFrame time_frame;
    public List<ServiceDateTime> dates;
    public List<ServiceDayTime> days;
    public String client_id;
    public String pet_behavior;
    public String pet_location;
    public String access_to_home;
    public String additional_notes;


    // Constructors
    // -------------------------------------------------------------

    public CreateAssignmentUnitRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    // Setters
    // -------------------------------------------------------------

    public void setPets(List<String> pets) {
        this.pets = pets;
    }

    public void setServiceType(String serviceType) {
        this.service_type = serviceType;
    }

    /**
     * Keeps only the offering's slug; a null offering throws NullPointerException.
     */
    public void setMarketOffering(MarketOffering offering) {
        this.market_offering_slug = offering.getSlug();
    }

    public void setStartDate(ShortDate date) {
        this.start_date = date;
    }

    public void setTimeFrame(Inquiry.TimeFrame timeFrame) {
        this.time_frame = timeFrame;
    }

    /**
     * Uses the current time_frame. A RECURRING frame makes buildDates throw
     * IllegalArgumentException, while a null frame still passes.
     */
    public void setDates(Multimap<ShortDate, SimpleTimeI> datesToTimes) {
        this.dates = buildDates(datesToTimes, time_frame);
    }

    /**
     * Needs time_frame already set to RECURRING. A null or other frame makes buildDays throw
     * IllegalArgumentException.
     */
    public void setDays(Multimap<Days, SimpleTimeI> daysToTimes) {
        this.days = buildDays(daysToTimes, time_frame);
    }

    public void setClientId(String clientId) {
        this.client_id = clientId;
    }

    public void setPetBehavior(String petBehavior) {
        this.pet_behavior = petBehavior;
    }

    public void setPetLocation(String petLocation) {
        this.pet_location = petLocation;
    }

    public void setAccessToHome(String accessToHome) {
        this.access_to_home = accessToHome;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additional_notes = additionalNotes;
    }

    // RequestBase overrides
    // -------------------------------------------------------------

    @Override
    public String getMethod() {return "POST";}

    /**
     * The class extends the raw RequestBase, which gives no response type argument, so the type is
     * named here.
     */
    @Override
    public Type getResponseType() {return AssignmentUnits.class;}


    // Same request, also sending a phone number.
    public static class WithPhoneNumber extends CreateAssignmentUnitRequest {

        /**
         * No setter exists for this field, so callers assign it directly.
         */
        public String phone_number;

        public WithPhoneNumber(ApiKey apiKey, RoverUrl url) {
            super(apiKey, url);
        }

    }


    // Builders
    // -------------------------------------------------------------

    public static List<ServiceDateTime> buildDates(Multimap<ShortDate, SimpleTimeI> datesToTimes, Inquiry.TimeFrame timeFrame) {
        // Only RECURRING is refused here, so a null time frame is accepted.
        Preconditions.checkArgument(timeFrame != Inquiry.TimeFrame.RECURRING);
        // A null or empty multimap throws IllegalArgumentException, so the result always has at
        // least one entry.
        Preconditions.checkArgument(datesToTimes != null && !datesToTimes.isEmpty());
        List<ServiceDateTime> result = new ArrayList<>();
        // Iterating keySet visits each date once, however many times it maps to. For example, a
        // date mapped to times t1, t2 and t3 yields one ServiceDateTime whose last argument is 3.
        for (ShortDate date : datesToTimes.keySet()) {
            // get is cast to List, so callers must pass a list-backed multimap such as a
            // ListMultimap. A set-backed one would throw ClassCastException here.
            List<SimpleTimeI> simpleTimes = (List<SimpleTimeI>) datesToTimes.get(date);
            // The times are copied before being passed, so any change the range builder makes to
            // its list does not reach the multimap. The count is the raw number of times, not the
            // number of ranges.
            ServiceDateTime sdt = new ServiceDateTime( date, SimpleTimeRange.fromSimpleTimeList(new ArrayList<SimpleTimeI>(simpleTimes), 30), new ArrayList<>(), simpleTimes.size());
            result.add(sdt);
        }
        return result;
    }

    // 1 day maps to exactly one ServiceDayTime.
    public static List<ServiceDayTime> buildDays(Multimap<Days, SimpleTimeI> daysToTimes, Inquiry.TimeFrame timeFrame) {
        // A null frame fails here too, unlike in buildDates. The multimap is not checked: a null
        // one throws NullPointerException at keySet, and an empty one gives an empty list.
        Preconditions.checkArgument(timeFrame == Inquiry.TimeFrame.RECURRING);
        List<ServiceDayTime> result = new ArrayList<>();
        for (Days day : daysToTimes.keySet()) {
            List<SimpleTimeI> simpleTimes = (List<SimpleTimeI>) daysToTimes.get(day);
            ServiceDayTime sdt = new ServiceDayTime(day, SimpleTimeRange.fromSimpleTimeList(new ArrayList<SimpleTimeI>(simpleTimes), 30), new ArrayList<>(), simpleTimes.size());
            result.add(sdt);
        }
        return result;
    }
}
