/*
 * Holds one service request as stored locally by ORMLite and read from JSON by Gson: complex
 * values such as dates, payouts and metadata are kept in JSON columns, and serialized names map
 * API keys to fields. One-off visits are read through getDateTimes, which sorts the stored list in
 * place, and recurring visits through getDayTimes, which reads the recurring relationship. The map
 * builders and getTotalNumWalks all go through these two accessors, and the time frame picks which
 * one counts. Conversation URLs and conversation objects are two views of one link, with the URL
 * list derived lazily from the conversations.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Objects;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.ListMultimap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ServiceDateTimeAlternativeDates;
import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.models.interfaces.InquiryI;
import com.eltatra.api.search.Days;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DatabaseTable
public class Inquiry extends InboxItem implements InquiryI {
    /**
     * Duration in minutes that MarketOffering.NoOp uses when it is built without an explicit walk
     * duration.
     */
    public static final int DEFAULT_WALK_LENGTH = 30;
    /**
     * Each wire name is used both as the Gson serialized name and as the value returned by
     * getApiName, so JSON and API calls always agree.
     */
    private static final String LATER_API_NAME = "scheduled";
    private static final String NOW_API_NAME = "asap";
    private static final String RECURRING_API_NAME = "recurring";

    public enum TimeFrame {
        @SerializedName(NOW_API_NAME)
        NOW(NOW_API_NAME),
        @SerializedName(LATER_API_NAME)
        LATER(LATER_API_NAME),
        @SerializedName(RECURRING_API_NAME)
        RECURRING(RECURRING_API_NAME);

        private final String apiName;

        TimeFrame(String apiName) {
            this.apiName = apiName;
        }

        public String getApiName() {
            return this.apiName;
        }
    }

    public enum InquiryStatus {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("booked")
        BOOKED
    };

    /**
     * ORMLite reads and writes this column through getConversationUrls and setConversationUrls, so
     * saving derives it from the loaded conversations and loading clears the conversation objects.
     */
    @Expose(deserialize = false, serialize = false)
    @DatabaseField(useGetSet = true, persisterClass = JsonType.class)
    List<String> ConversationUrls;

    @DatabaseField(persisterClass = JsonType.class)
    List<DistanceObject> distance_obj;

    /**
     * Not a database field, so it is never persisted; only the URL list survives a save and load.
     */
    List<Conversation> conversations;

    /**
     * Defaults to NOW, which getTotalNumWalks counts as a single walk.
     */
    @DatabaseField
    TimeFrame time_frame = TimeFrame.NOW;

    @DatabaseField
    protected InquiryStatus status = InquiryStatus.ACTIVE;

    @DatabaseField
    public String inquiry_url;

    @DatabaseField
    Double distance_in_miles;

    @DatabaseField
    String additional_notes;

    @DatabaseField
    String pet_location;

    @DatabaseField
    String pet_behavior;

    /**
     * Starts empty but can become null from JSON or setDates, so readers go through getDateTimes
     * or hasDates.
     */
    @DatabaseField(persisterClass = JsonType.class)
    protected List<ServiceDateTime> dates = new ArrayList<>();

    @SerializedName("alternative_dates")
    @DatabaseField(persisterClass = JsonType.class)
    @Nullable
    protected List<ServiceDateTimeAlternativeDates> alternativeDates;

    @DatabaseField(persisterClass = JsonType.class)
    MarketOffering market_offering;

    @SerializedName("provider_payout")
    @DatabaseField(persisterClass = JsonType.class)
    ProviderPayout providerPayout;

    @DatabaseField(persisterClass = JsonType.class)
    Person requester;

    @DatabaseField(persisterClass = JsonType.class)
    ExclusivityObj exclusivity;

    @DatabaseField(persisterClass = JsonType.class)
    Price per_unit_payout;

    @DatabaseField(persisterClass = JsonType.class)
    Price total_payout;

    @SerializedName("cancellable_url")
    @DatabaseField
    String cancellableUrl;

    @SerializedName("is_rebook")
    @DatabaseField
    @Nullable
    Boolean isRebook;

    @SerializedName("grooming_table_location")
    @DatabaseField
    @Nullable
    String groomingTableLocation;

    @SerializedName("pet_style_description")
    @DatabaseField
    @Nullable
    String petStyleDescription;

    @SerializedName("last_groomed_display")
    @DatabaseField
    @Nullable
    String lastGroomedDisplay;

    @SerializedName("grooming_location_type_display")
    @DatabaseField
    @Nullable
    String groomingLocationTypeDisplay;

    @SerializedName("parking_type_display")
    @DatabaseField
    @Nullable
    String parkingTypeDisplay;

    @SerializedName("parking_notes")
    @DatabaseField
    @Nullable
    String parkingNotes;

    @SerializedName("stairs_notes")
    @DatabaseField
    @Nullable
    String stairsNotes;

    @DatabaseField(persisterClass = JsonType.class)
    InquiryMeta inquiry_meta;

    @DatabaseField(persisterClass = JsonType.class)
    InquiryUrls urls;

    @SerializedName("tracker_url")
    @DatabaseField
    @Nullable
    public String inquiryTrackerUrl;

    @DatabaseField(persisterClass = JsonType.class)
    InquiryRecurringRelationship recurring_relationship;

    public Double getDistanceInMiles() {
        return distance_in_miles;
    }

    public void setDistanceInMiles(Double distance_in_miles) {
        this.distance_in_miles = distance_in_miles;
    }

    public boolean hasDates() {
        return dates != null && dates.size() > 0;
    }

    /**
     * Stores the caller's list itself; a later getDateTimes sorts that same list.
     */
    public void setDates(List<ServiceDateTime> dates) {
        this.dates = dates;
    }

    /**
     * Accessor pattern to always return a non-null, sorted list.  Note that it's assumed that
     * {@link ServiceDateTime} implements {@link Comparable}.
     *
     * @return - an ordered list of {@link ServiceDateTime} objects representing non-recurring visits.
     */
    @NonNull
    public List<ServiceDateTime> getDateTimes() {
        // Replaces a null list with an empty one that is kept, so later calls return the same
        // instance.
        if(dates == null){
            dates = new ArrayList<>();
        }
        // Sorts the stored list in place, so every later reader of the field also sees the sorted
        // order.
        Collections.sort(dates);
        return dates;
    }

    /**
     * Counts visits by time frame; for example, LATER with two dates of 2 and 3 units gives 5,
     * while RECURRING sums the units of each recurring day.
     */
    public int getTotalNumWalks() {
        if(time_frame == TimeFrame.LATER) {
            int numWalks = 0;
            for (ServiceDateTime sdt : getDateTimes()) {
                numWalks += sdt.getNumUnits();
            }
            return numWalks;
        } else {
            if(time_frame == TimeFrame.RECURRING) {
                int numWalks = 0;
                for (ServiceDayTime sdt : getDayTimes()) {
                    numWalks += sdt.getNumUnits();
                }
                return numWalks;
            } else {
                if(time_frame == TimeFrame.NOW){
                    return 1;
                } else {
                    // Only a null time frame reaches here, since the enum has just the three
                    // values already checked.
                    return 0;
                }
            }
        }
    }

    // these are constructed from the data in initializing the dates in Inquiry
    public ListMultimap<ShortDate, SimpleTimeRange> getDateTimesMap() {
        // Linked-hash keys keep insertion order, so the map's dates follow the sorted order from
        // getDateTimes.
        ListMultimap<ShortDate, SimpleTimeRange> map = MultimapBuilder
                .linkedHashKeys()
                .arrayListValues()
                .build();
        for (ServiceDateTime sdt : getDateTimes()) {
            for (SimpleTimeRange range : sdt.getTimes()) {
                // A date that appears in two entries becomes one key, with the second entry's
                // ranges appended after the first's.
                map.put(sdt.getDate(), range);
            }
        }
        return map;
    }

    @NonNull
    public List<ServiceDateTimeAlternativeDates> getAlternativeDates() {
        // Same null guard and in-place sort as getDateTimes, applied to the alternative dates.
        if (alternativeDates == null){
            alternativeDates = new ArrayList<>();
        }

        Collections.sort(alternativeDates);

        return alternativeDates;
    }

    public ListMultimap<ShortDate, SimpleTimeRange> getAlternativeDatesMap() {
        ListMultimap<ShortDate, SimpleTimeRange> map = MultimapBuilder
                .linkedHashKeys()
                .arrayListValues()
                .build();
        for(ServiceDateTimeAlternativeDates sdt : getAlternativeDates()) {
            // Only the first date of each alternative entry is used, so each entry must hold at
            // least one date; any others are ignored.
            for (SimpleTimeRange range : sdt.getDates().get(0).getTimes()) {
                map.put(sdt.getDates().get(0).getDate(), range);
            }
        }
        return map;
    }

    public DistanceObject getCountryConsciousDistance(CountryConfiguration config){
        if (distance_obj != null) {
            // Falls back to a miles object built from distance_in_miles, which may itself be null.
            DistanceObject distance = new DistanceObject("mi", getDistanceInMiles());
            for (int i = 0; i < distance_obj.size(); i++) {
                // Keeps the last entry whose unit matches the configuration; for example, with
                // entries [km, mi] and a "km" config the km entry is returned, and with no match
                // the miles fallback stays.
                if (distance_obj.get(i).getUnit().equals(config.getDistanceUnit())) {
                    distance = distance_obj.get(i);
                }
            }
            return distance;
        } else {
            DistanceObject distance = new DistanceObject("mi", getDistanceInMiles());
            return distance;
        }
    }

    @NonNull
    public List<ServiceDayTime> getDayTimes() {
        if (recurring_relationship == null) {
            // A fresh empty list each time, so adding to it never changes the inquiry.
            return new ArrayList<ServiceDayTime>();
        } else {
            // Returns the relationship's own list, not a copy.
            return recurring_relationship.days;
        }
    }

    public ListMultimap<Days, SimpleTimeRange> getDayTimesMap() {
        ListMultimap<Days, SimpleTimeRange> map = MultimapBuilder
                .linkedHashKeys()
                .arrayListValues()
                .build();
        for (ServiceDayTime sdt : getDayTimes()) {
            for (SimpleTimeRange range : sdt.getTimes()) {
                map.put(sdt.getDay(), range);
            }
        }
        return map;
    }

    public TimeFrame getTimeFrame() {
        return time_frame;
    }

    public void setTimeFrame(TimeFrame time_frame) {
        this.time_frame = time_frame;
    }

    public InquiryStatus getStatus() {
        return status;
    }

    public void setStatus(InquiryStatus status) {
        this.status = status;
    }

    public InquiryRecurringRelationship getRecurringRelationship() {
        return recurring_relationship;
    }

    public boolean hasRecurringRelationship() {
        return recurring_relationship != null;
    }

    public MarketOffering getMarketOffering() {
        return market_offering;
    }

    public void setMarketOffering(MarketOffering market_offering) {
        this.market_offering = market_offering;
    }

    public int getMarketOfferingDurationInMinutes(){
        // Requires a market offering to be set.
        return market_offering.durationInMinutes;
    }

    public String getMarketOfferingSlug(){
        return market_offering.slug;
    }

    @Override
    public String getPetLocation() {
        return pet_location;
    }

    public void setPetLocation(String pet_location) {
        this.pet_location = pet_location;
    }

    @Override
    public String getPetBehavior() {
        return pet_behavior;
    }

    public void setPetBehavior(String pet_behavior) {
        this.pet_behavior = pet_behavior;
    }

    @Override
    public String getAdditionalNotes() {
        return additional_notes;
    }

    public void setAdditionalNotes(String additional_notes) {
        this.additional_notes = additional_notes;
    }

    @Override
    public Person getRequester() {
        return requester;
    }

    public void setRequester(Person requester) {
        this.requester = requester;
    }

    public Price getPerUnitPayout() {
        return per_unit_payout;
    }

    public Price getTotalPayout() {
        return total_payout;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<Conversation> conversations) {
        // Copies the input, so later changes to the caller's list are not seen here.
        this.conversations = new ArrayList<>(conversations);
    }

    public List<String> getConversationUrls() {
        if (ConversationUrls == null) {
            // Derived once from the conversations and then cached; later calls return the cached
            // list even if the conversations change.
            ConversationUrls = RoverLists.map(conversations, conversation -> conversation.url);
        }
        return ConversationUrls;
    }

    public void setConversationUrls(List<String> urls) {
        ConversationUrls = urls;
        // Cleared so the conversation objects cannot disagree with the new URL list.
        conversations = null;
    }

    public ExclusivityObj getExclusivity() {
        return exclusivity;
    }

    public void setExclusivity(ExclusivityObj exclusivity) {
        this.exclusivity = exclusivity;
    }

    public String getCancellableUrl() {
        return cancellableUrl;
    }

    public String getGroomingTableLocation() {
        return groomingTableLocation;
    }

    public String getPetStyleDescription() {
        return petStyleDescription;
    }

    public String getLastGroomedDisplay() {
        return lastGroomedDisplay;
    }

    public String getGroomingLocationTypeDisplay() {
        return groomingLocationTypeDisplay;
    }

    public String getParkingTypeDisplay() {
        return parkingTypeDisplay;
    }

    public String getParkingNotes() {
        return parkingNotes;
    }

    public String getStairsNotes() {
        return stairsNotes;
    }

    @Override
    public Person getOther(String myUrl) {
        // The other party is the requester unless that is the caller; in that case it is the
        // provider of the first conversation, or null when there is none.
        if (!requester.url.equals(myUrl)) {
            return requester;
        } else {
            if (getFirstConversation() != null) {
                return getFirstConversation().provider;
            } else {
                return null;
            }
        }
    }

    @Nullable
    public String getNeighborhood() {
        // Null when either the metadata or its requester location is missing.
        return inquiry_meta == null || inquiry_meta.requester_location == null ?
                null : inquiry_meta.requester_location.neighborhood;
    }

    @Override
    @Nullable
    public String getHomeAccess() {
        return inquiry_meta == null || inquiry_meta.requester_location == null ?
                null : inquiry_meta.requester_location.access_to_home;
    }

    @Override
    @Nullable
    public Address getInquiryAddress() {
        if(inquiry_meta == null) {
            return null;
        }
        // Converts the requester's exact location into an Address.
        return PersonAddress.toAddress(inquiry_meta.requester_location);
    }

    @Nullable
    public Address getInquiryRequesterArea() {
        if (inquiry_meta == null) {
            return null;
        } else if (inquiry_meta.requester_area == null) {
            return getInquiryAddress();
        } else {
            // Builds an Address from the region's centre and radius, turning the coordinates into
            // strings.
            Address regionAddress = new Address();
            regionAddress.latitude = String.valueOf(inquiry_meta.requester_area.latitude);
            regionAddress.longitude = String.valueOf(inquiry_meta.requester_area.longitude);
            regionAddress.radiusInMeters = inquiry_meta.requester_area.radius_in_meters;
            return regionAddress;
        }
    }

    @Override
    public LongDate getMostRecentEventTime() {
        // Starts from the inbox item's own time and keeps whichever conversation time is later;
        // null conversations and null times are skipped.
        LongDate newestEventTime = most_recent_event_time;
        if (conversations != null) {
            for (Conversation convo : conversations) {
                if (convo != null && convo.most_recent_event_time != null) {
                    if (convo.most_recent_event_time.compareTo(newestEventTime) > 0) {
                        newestEventTime = convo.most_recent_event_time;
                    }
                }
            }
        }

        return newestEventTime;
    }

    @Nullable
    public Conversation getFirstConversation() {
        // Returns the first element, or null for a missing or empty list.
        if (conversations == null) {
            return null;
        }
        for (Conversation convo : conversations) {
            return convo;
        }
        return null;
    }

    /**
     * Returns true if the inquiry is currently marked as exclusive and that exclusivity has not
     * passed yet.
     */
    public boolean isExclusive() {
        return exclusivity != null
                && exclusivity.getType() == ExclusiveType.EXCLUSIVE
                && !exclusivity.isExpired();
    }

    /**
     * Checks to see if the inquiry comes with walks today
     *
     * @return true if the inquiry has walks today
     */
    public boolean isToday() {
        // Reads the first element in the stored order, which is the earliest date only once
        // getDateTimes has sorted the list.
        return hasDates() && dates.get(0).getDate() != null
                && dates.get(0).getDate().compareTo(ShortDate.today()) == 0;
    }

    /**
     * Checks to see if the inquiry has walks only today
     *
     * @return true if inquiry has walks on today only
     */
    public boolean onlyHasWalksToday() {
        ShortDate todayDate = ShortDate.today();
        return dates.size() == 1 && dates.get(0).getDate().compareTo(todayDate) == 0;
    }

    /*
    Returns the times today that this inquiry is available
    @return null if there is no date that represents today, else returns the
    times for today in a servicedatetime. Will return an empty list if there are no
    times today, however a servicedatetime will still be returned with today's date.
    */
    @Nullable
    public ServiceDateTime getTodayDateTimes() {
        // Returns the first entry whose date equals today; this entry may contain no time ranges.
        for(ServiceDateTime times : dates) {
            if (times.getDate().compareTo(ShortDate.today()) == 0) {
                return times;
            }
        }
        return null;
    }

    public InboxStatus getInboxStatus(){
        return inboxStatus;
    }

    @Override
    public boolean isRequester(ApiKey key) {
        // True only when both URLs are present and the key's person URL matches the requester's.
        return key != null && key.person != null && requester != null && requester.url != null && key.person.equals(requester.url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class and equal inherited state before comparing this
        // class's fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Inquiry inquiry = (Inquiry) o;
        // Both inquiries must have the same URL; after that, every listed field must also match.
        if (!url.equals(inquiry.url)) return false;
        return time_frame == inquiry.time_frame
                && status == inquiry.status
                && Objects.equal(dates, inquiry.dates)
                && Objects.equal(requester, inquiry.requester)
                && Objects.equal(distance_in_miles, inquiry.distance_in_miles)
                && Objects.equal(per_unit_payout, inquiry.per_unit_payout)
                && Objects.equal(total_payout, inquiry.total_payout)
                && Objects.equal(pet_location, inquiry.pet_location)
                && Objects.equal(pet_behavior, inquiry.pet_behavior)
                && Objects.equal(additional_notes, inquiry.additional_notes)
                && Objects.equal(inquiry_meta, inquiry.inquiry_meta)
                && Objects.equal(conversations, inquiry.conversations)
                && Objects.equal(ConversationUrls, inquiry.ConversationUrls)
                && Objects.equal(recurring_relationship, inquiry.recurring_relationship)
                && Objects.equal(market_offering, inquiry.market_offering);
    }

    @Nullable
    public ProviderPayout getProviderPayout() {
        return providerPayout;
    }

    @VisibleForTesting
    public void setProviderPayout(ProviderPayout providerPayout) {
        this.providerPayout = providerPayout;
    }

    @VisibleForTesting
    public void setUrls(InquiryUrls urls) {
        this.urls = urls;
    }

    public InquiryUrls getUrls() {
        return urls;
    }

    public Boolean isRebook() {
        return isRebook;
    }

    @Override
    public int hashCode() {
        // Hashes only the URL; this stays consistent with equals because equal inquiries must have
        // equal URLs.
        return Objects.hashCode(url);
    }

}
