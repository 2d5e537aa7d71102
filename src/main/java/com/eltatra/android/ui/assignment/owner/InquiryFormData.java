/*
 * Holds the inquiry a user fills in across form screens: requester, pets, free-text notes, phone,
 * service type, market offering and a schedule. The chosen time frame selects which schedule
 * fields apply. RECURRING allows days, start date and per-weekday times. Any other value,
 * including null, allows stay dates and per-date times. The Preconditions checks throw
 * IllegalStateException when the wrong group is touched, so setTimeFrame has to be called before
 * the schedule setters. The copy constructor lets a screen work on its own copy. saveState stores
 * three of the text fields in SharedPreferences.
 */
package com.eltatra.android.ui.assignment.owner;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeI;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.interfaces.InquiryI;
import com.eltatra.api.search.Days;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InquiryFormData implements InquiryI, Serializable {
    private PersonSummaryWithPrivateData requester;
    private String homeAccessText;
    private String petLocationText;
    private String petBehaviorText;
    private String additionalNotesText;
    /**
     * Starts as null, which counts as non-recurring, so the stay-date and per-date accessors work
     * until a time frame is set.
     */
    private Inquiry.TimeFrame time_frame = null;
    private String service_type_slug;
    private List<Pet> pets;
    private String phone;
    /**
     * Both this field and the multimap on the next line are created up front, so the non-recurring
     * getters never return null unless a caller passes null to setStayDates.
     */
    private StayDates stayDates = new StayDates();
    private ArrayListMultimap<ShortDate, SimpleTimeI> timesPerDate = ArrayListMultimap.create();
    private ShortDate startDate;
    private List<Days> days;
    private ArrayListMultimap<Days, SimpleTimeI> timesPerDay = ArrayListMultimap.create();
    /**
     * Random UUID made once per constructed form; the copy constructor keeps it, so copies of one
     * form share the same identifier.
     */
    private String clientId;
    private ArrayList<SimpleTimeI> defaultTimes;
    private MarketOffering marketOffering;

    /**
     * Throws NullPointerException when the requester or market offering is null; the service type
     * slug is stored without a check.
     */
    public InquiryFormData(PersonSummaryWithPrivateData requester, MarketOffering marketOffering, String serviceTypeSlug) {
        Preconditions.checkNotNull(marketOffering);
        Preconditions.checkNotNull(requester);
        this.clientId = UUID.randomUUID().toString();
        this.service_type_slug = serviceTypeSlug;
        this.requester = requester;
        this.marketOffering = marketOffering;
    }

    /**
     * ArrayListMultimap keeps duplicates, so adding the same time twice for one weekday counts as
     * two walks in getTotalNumWalks.
     */
    public void addTimeForDay(Days day, SimpleTimeI time) {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        timesPerDay.put(day, time);
    }

    @Override
    public String getAdditionalNotes() {
        return additionalNotesText;
    }

    public String getClientId() {
        return clientId;
    }

    public List<Days> getDays() {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        // A new empty list is returned but not stored, so items added to it are lost until setDays
        // is called.
        return days == null ? new ArrayList<Days>() : days;
    }

    public ArrayList<SimpleTimeI> getDefaultTimes() {
        return defaultTimes;
    }

    @Override
    public String getHomeAccess() {
        return homeAccessText;
    }

    @Override
    public Address getInquiryAddress() {
        // Both private_data and its home entry must be present; otherwise the inquiry has no
        // address and null is returned.
        if (requester.private_data != null && requester.private_data.home != null) {
            return PersonAddress.toAddress(requester.private_data.home);
        }

        return null;
    }

    public MarketOffering getMarketOffering() {
        return marketOffering;
    }

    @Override
    public String getPetBehavior() {
        return petBehaviorText;
    }

    @Override
    public String getPetLocation() {
        return petLocationText;
    }

    @Override
    public List<Pet> getPets() {
        if (pets == null) {
            return new ArrayList<>();
        }

        // Returns a copy, so callers can change the result without touching this form's pet list.
        return new ArrayList<>(pets);
    }

    public String getPhone() {
        // Null is reported as an empty string so callers can use the value directly in text.
        if (phone == null) {
            return "";
        }

        return phone;
    }

    @Override
    public Person getRequester() {
        return requester;
    }

    public String getServiceType() {
        return service_type_slug;
    }

    public ServiceTypeSlug getServiceTypeSlug() {
        // The stored raw slug string is turned into the typed slug on each call; nothing is
        // cached.
        return ServiceTypeFromSlug.serviceTypeFromSlug(service_type_slug);
    }

    public ShortDate getStartDate() {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        return startDate;
    }

    public StayDates getStayDates() {
        Preconditions.checkState(time_frame != Inquiry.TimeFrame.RECURRING);
        return stayDates;
    }

    public Inquiry.TimeFrame getTimeFrame() {
        return time_frame;
    }

    public ArrayListMultimap<ShortDate, SimpleTimeI> getTimesPerDate() {
        Preconditions.checkState(time_frame != Inquiry.TimeFrame.RECURRING);
        return timesPerDate;
    }

    public ArrayListMultimap<Days, SimpleTimeI> getTimesPerDay() {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        return timesPerDay;
    }

    /**
     * Counts scheduled times across all keys for LATER or RECURRING and counts a single walk for
     * NOW. For example, under LATER, two dates with 2 and 1 times give 3. Under RECURRING, a
     * weekday counts once however many weeks it repeats. A null or other time frame gives 0, and
     * stayDates is never consulted.
     */
    public int getTotalNumWalks() {
        int totalWalks = 0;
        if (time_frame == Inquiry.TimeFrame.LATER) {
            for (ShortDate date : timesPerDate.keySet()) {
                totalWalks += timesPerDate.get(date).size();
            }
        } else if (time_frame == Inquiry.TimeFrame.RECURRING) {
            for (Days day : timesPerDay.keySet()) {
                totalWalks += timesPerDay.get(day).size();
            }
        } else if (time_frame == Inquiry.TimeFrame.NOW) {
            totalWalks = 1;
        }

        return totalWalks;
    }

    @Override
    public boolean isRequester(ApiKey user) {
        // Every link in the chain is checked for null, so a missing user, person or requester URL
        // gives false instead of an exception.
        return user != null && user.person != null && requester != null && requester.url != null
                && user.person.equals(requester.url);
    }

    /**
     * Lists and multimaps get new containers holding the same elements, so adding or removing
     * entries in the copy leaves the source unchanged. The requester, market offering and start
     * date are shared by reference. A null defaultTimes becomes an empty list here.
     */
    public InquiryFormData(final InquiryFormData inquiryFormData) {
        this.requester = inquiryFormData.requester;
        this.homeAccessText = inquiryFormData.homeAccessText;
        this.petLocationText = inquiryFormData.petLocationText;
        this.petBehaviorText = inquiryFormData.petBehaviorText;
        this.additionalNotesText = inquiryFormData.additionalNotesText;
        this.time_frame = inquiryFormData.time_frame;
        this.service_type_slug = inquiryFormData.service_type_slug;
        this.pets = inquiryFormData.pets != null ? new ArrayList<>(inquiryFormData.pets) : null;
        this.phone = inquiryFormData.phone;
        this.stayDates = new StayDates(inquiryFormData.stayDates);
        this.timesPerDate = ArrayListMultimap.create(inquiryFormData.timesPerDate);
        this.startDate = inquiryFormData.startDate;
        this.days = inquiryFormData.days != null ? new ArrayList<>(inquiryFormData.days) : null;
        this.timesPerDay = ArrayListMultimap.create(inquiryFormData.timesPerDay);
        this.clientId = inquiryFormData.clientId;
        this.defaultTimes = inquiryFormData.defaultTimes == null ? new ArrayList<SimpleTimeI>() :
                new ArrayList<>(inquiryFormData.defaultTimes);
        this.marketOffering = inquiryFormData.marketOffering;
    }

    public void saveState(Context context) {
        // The preference file name and the three keys below are what a later read must use to
        // restore these texts; apply writes asynchronously and returns at once.
        SharedPreferences sharedPreferences = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSharedPreferences = sharedPreferences.edit();
        editorSharedPreferences.putString("onDemandPetLocationText", getPetLocation());
        editorSharedPreferences.putString("onDemandPetBehaviorText", getPetBehavior());
        editorSharedPreferences.putString("onDemandAdditionalNotesText", getAdditionalNotes());
        editorSharedPreferences.apply();
    }

    public void setAdditionalNotesText(String additionalNotesText) {
        this.additionalNotesText = additionalNotesText;
    }

    public void setDays(List<Days> pickedDays) {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        // The caller's list is kept by reference, so later changes to it change this form's days
        // as well.
        this.days = pickedDays;
    }

    public void setDefaultTimes(ArrayList<SimpleTimeI> times) {
        this.defaultTimes = times;
    }

    public void setHomeAccessText(String homeAccessText) {
        this.homeAccessText = homeAccessText;
    }

    public void setMarketOffering(MarketOffering marketOffering) {
        this.marketOffering = marketOffering;
    }

    public void setPetBehaviorText(String petBehaviorText) {
        this.petBehaviorText = petBehaviorText;
    }

    public void setPetLocationText(String petLocationText) {
        this.petLocationText = petLocationText;
    }

    public void setPets(List<Pet> pets) {
        // Stores a copy of the list; a null argument throws NullPointerException from the
        // ArrayList constructor.
        this.pets = new ArrayList<>(pets);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRequester(PersonSummaryWithPrivateData requester) {
        this.requester = requester;
    }

    public void setStartDate(ShortDate date) {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        this.startDate = date;
    }

    public void setStayDates(StayDates stayDates) {
        Preconditions.checkState(time_frame != Inquiry.TimeFrame.RECURRING);
        this.stayDates = stayDates;
    }

    public void setTimeFrame(Inquiry.TimeFrame timeFrame) {
        // Changing the time frame leaves data already stored for the other mode in place; the
        // accessors for that data then throw.
        this.time_frame = timeFrame;
    }

    /**
     * Replaces all per-date times. Keys that are not ShortDate are skipped. Each date's raw times
     * are turned into ranges using the market offering's duration in minutes, so a null market
     * offering throws NullPointerException once any date key is present.
     */
    public void setTimesForDates(Multimap<Serializable, SimpleTimeI> times) {
        Preconditions.checkState(time_frame != Inquiry.TimeFrame.RECURRING);
        timesPerDate.clear();
        for (Serializable key : times.keySet()) {
            if (key instanceof ShortDate) {
                List<SimpleTimeRange> list = SimpleTimeRange.fromSimpleTimeList(times.get(key),
                        marketOffering.getDurationInMins());
                timesPerDate.putAll((ShortDate) key, list);
            }
        }
    }

    /**
     * Same replacement as setTimesForDates, but it keeps only Days keys and needs the RECURRING
     * time frame; again each weekday's raw times become ranges sized by the offering's duration.
     */
    public void setTimesForDays(Multimap<Serializable, SimpleTimeI> times) {
        Preconditions.checkState(time_frame == Inquiry.TimeFrame.RECURRING);
        timesPerDay.clear();
        for (Serializable key : times.keySet()) {
            if (key instanceof Days) {
                List<SimpleTimeRange> list = SimpleTimeRange.fromSimpleTimeList(times.get(key),
                        marketOffering.getDurationInMins());
                timesPerDay.putAll((Days) key, list);
            }
        }
    }
}
