/*
 * Models a booking conversation between a requester and a provider, saved by ORMLite as one row
 * and read by Gson using the SerializedName keys. Plain fields become columns, and object fields
 * go through JsonType as JSON text. Many getters prefer recurring_relationship when it is set:
 * pets, add-ons, request, days and price then come from it and not from this conversation's own
 * fields. The current user is resolved by matching ApiKey.person against the requester and
 * provider URLs. Status, call-preference, phone and archive checks all build on that match,
 * comparing the result by reference with the provider or requester object.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.TimeRanges;
import com.eltatra.api.db.JsonType;
import com.eltatra.api.db.RoverDateType;
import com.eltatra.api.models.conversation.EventList;
import com.eltatra.api.models.conversation.LegacyCollection;
import com.eltatra.api.models.conversation.PaymentIssue;
import com.eltatra.api.responses.ReviewsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable
public class Conversation extends InboxItem {

    @DatabaseField
    public String price_details_action;

    @DatabaseField
    public boolean vetlive_active;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public List<BookingRequestStatus> requester_actions;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public List<BookingRequestStatus> provider_actions;

    /**
     * Filled from the JSON key "time_ranges" and stored as one JSON column.
     */
    @SerializedName("time_ranges")
    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public TimeRanges timeRanges;

    @SerializedName("distance_obj")
    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public List<DistanceObject> distanceObject;

    @DatabaseField
    public String cancel_stay_action;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate cancellation_requested_at;

    @DatabaseField
    public String checkout_action;

    @DatabaseField
    public ConversationStatus status;

    @DatabaseField
    public StayStatus provider_status;

    @DatabaseField
    public StayStatus requester_status;

    @DatabaseField(persisterClass = RoverDateType.class)
    public LongDate added;

    /**
     * ORMLite keeps only the Person's id in this row: foreignAutoCreate inserts the Person if it
     * has no id yet when the conversation is created, and foreignAutoRefresh loads the full Person
     * when the conversation is queried.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public Person provider;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public Person requester;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public ArchiveReason provider_archived_status;

    @DatabaseField
    public boolean today;

    /**
     * Holds the value of the JSON key "service", not a key named service_url.
     */
    @SerializedName("service")
    @DatabaseField
    public String service_url;

    @SerializedName("_service_type")
    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public Service.Type service_type;

    @DatabaseField(persisterClass = RoverDateType.class)
    public ShortDate start_date;

    @DatabaseField(persisterClass = RoverDateType.class)
    public ShortDate end_date;

    /**
     * Starts empty so totalNumberOfUnits and hasTimes can loop over a non-recurring conversation,
     * unless Gson or the database later set it to null.
     */
    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public List<ShortDateWithNumUnits> dates = new ArrayList<>();

    @DatabaseField
    public String conversation_version;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public Price stay_price;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public PriceObject stay_price_obj;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public Price total_price;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public PriceObject total_price_obj;

    /**
     * Read through getBookingAddOns or latestModifiedBookingAddOns, which may return the recurring
     * relationship's list in its place.
     */
    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    protected List<BookingAddOn> booking_add_ons;

    /**
     * Holds the JSON key "messages"; the next field likewise holds "videos".
     */
    @SerializedName("messages")
    @DatabaseField(persisterClass = JsonType.class)
    public LegacyCollection legacy_messages;

    @SerializedName("videos")
    @DatabaseField(persisterClass = JsonType.class)
    public LegacyCollection legacy_videos;

    @DatabaseField
    public int unread_count;

    @DatabaseField
    public boolean has_unread_user_message;

    @DatabaseField
    public boolean has_unread_booking_notification;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public BookingRequest request;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public @Nullable
    StayMeta stay_meta;

    @SerializedName("payment_issue")
    @DatabaseField(persisterClass = JsonType.class)
    public @Nullable
    PaymentIssue paymentIssue;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public ImageInfo default_image;

    @DatabaseField
    public String reviews_action;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public ReviewsResponse reviews;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public ConversationBlockingModal blocking_modal;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public RelationshipSlim relationship;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public ConversationUrls urls;

    @DatabaseField(persisterClass = com.eltatra.api.db.JsonType.class)
    public RecurringConversation recurring_relationship;

    /**
     * Has no column of its own: ORMLite fills it with the PendingMessage rows whose "conversation"
     * field points back to this conversation.
     */
    @Expose(deserialize = false, serialize = false)
    @ForeignCollectionField(foreignFieldName = "conversation")
    Collection<PendingMessage> pendingMessages;

    @DatabaseField(persisterClass = JsonType.class)
    protected MeetAndGreet meet_and_greet;

    /**
     * Stays false when the JSON omits "eligible_for_meet_and_greet_survey".
     */
    @DatabaseField(persisterClass = JsonType.class)
    @SerializedName("eligible_for_meet_and_greet_survey")
    public boolean eligibleForMeetAndGreetSurvey = false;

    /**
     * Filled from "has_locked_add_ons", not a key about rates.
     */
    @SerializedName("has_locked_add_ons")
    @DatabaseField
    public boolean hasLockedRates;

    @SerializedName("is_tippable")
    @DatabaseField
    public boolean isTippable;

    @SerializedName("cancellation_policy")
    @DatabaseField
    public String cancellationPolicy;

    @SerializedName("cancellation_policy_translated")
    @DatabaseField
    public String cancellationPolicyTranslated;

    @SerializedName("modification_details_action")
    @DatabaseField
    public String modificationDetailsActionUrl;

    @SerializedName("cancellation_policy_action")
    @DatabaseField
    public String cancellationPolicyAction;

    @SerializedName("assignment_unit")
    @DatabaseField
    public String assignmentUnit;

    /**
     * Not stored in the database, and set back to null in notifyObservers.
     */
    @Expose(deserialize = false, serialize = false)
    protected Message mostRecentMessage;

    /**
     * A boxed Boolean, so a missing "has_payment_method" stays null and can be told apart from
     * false.
     */
    @SerializedName("has_payment_method")
    @DatabaseField(persisterClass = JsonType.class)
    public Boolean hasPaymentMethod;

    @DatabaseField
    protected String inquiry;

    @DatabaseField(persisterClass = JsonType.class)
    public CreationData creation_data;

    @SerializedName("composer_active")
    @DatabaseField
    public @Nullable
     Boolean composerActive;

    /**
     * Has no DatabaseField, so it comes only from the JSON "events" key and is lost when the
     * conversation is reloaded from the database, though equals still compares it.
     */
    @SerializedName("events")
    public @Nullable
    EventList firstBatchOfInboxEmbeddedEvents;

    /**
     * Keeps a pet only when findBookingAddOn finds an add-on for it, so pets with no add-on in
     * getBookingAddOns are filtered out.
     */
    @Override
    public Function<Pet, Boolean> petFilter() {
        return new Function<Pet, Boolean>() {
            @Override
            public Boolean apply(Pet pet) {
                return (findBookingAddOn(pet) != null);
            }
        };
    }

    /**
     * Uses the recurring relationship's pets whenever one exists, even if that list is null, and
     * otherwise uses the inherited pets field.
     */
    @Override
    public List<Pet> getPets() {
        List<Pet> pets;
        if (recurring_relationship != null) {
            pets = recurring_relationship.pets;
        } else {
            pets = this.pets;
        }
        return pets;
    }

    /**
     * Returns the first add-on whose pet URL equals the pet's url. A pet with a null url never
     * matches, and the add-on list from getBookingAddOns must be non-null.
     */
    public AddOn findBookingAddOn(Pet pet) {
        for (BookingAddOn bookingAddOn : getBookingAddOns()) {
            if (pet.url != null && pet.url.equals(bookingAddOn.pet)) {
                return bookingAddOn;
            }
        }

        return null;
    }

    /**
     * Gives outside code a way to set the inherited most_recent_event_time directly.
     */
    public static class TestUtil {
        public static void setMostRecentEventTime(Conversation conversation, LongDate time) {
            conversation.most_recent_event_time = time;
        }
    }

    /**
     * Same scan as findBookingAddOn, but over latestModifiedBookingAddOns, which uses the
     * recurring list only when next week is modified.
     */
    public AddOn findLatestModifiedBookingAddOn(Pet pet) {
        for (BookingAddOn bookingAddOn : latestModifiedBookingAddOns()) {
            if (pet.url != null && pet.url.equals(bookingAddOn.pet)) {
                return bookingAddOn;
            }
        }

        return null;
    }

    /**
     * Gives 60 if either lookup finds an active add-on and 30 otherwise. For example, a drop-in
     * service with an active "long-drop-in" add-on gets 60, and a walking service with only an
     * inactive "long-walk" add-on gets 30.
     */
    public int getDuration() {
        AddOn walkingOfType = findActiveBookingAddOnForServiceType(
                                                                   "long-walk",
                                                                   Service.getWalkingSlugs());

        AddOn dropInOfType = findActiveBookingAddOnForServiceType(
                                                                  "long-drop-in",
                                                                  Service.getDropInSlugs());

        return (walkingOfType == null && dropInOfType == null) ? 30 : 60;
    }

    public List<BookingAddOn> getBookingAddOns() {
        if (recurring_relationship != null) {
            return recurring_relationship.booking_add_ons;
        } else {
            return booking_add_ons;
        }
    }

    /**
     * Writes only the conversation's own list, so while recurring_relationship is set,
     * getBookingAddOns keeps returning the recurring list.
     */
    public void setBookingAddOns(List<BookingAddOn> bookingAddOns) {
        this.booking_add_ons = bookingAddOns;
    }

    /**
     * Unlike getBookingAddOns, it switches to the recurring list only when is_modified_next_week
     * is true; in every other case it returns the conversation's own list.
     */
    public List<BookingAddOn> latestModifiedBookingAddOns() {
        if (recurring_relationship != null && recurring_relationship.is_modified_next_week) {
            return recurring_relationship.booking_add_ons;
        } else {
            return booking_add_ons;
        }
    }

    /**
     * A non-recurring conversation gets a RecurringStayDays built with no arguments rather than
     * null.
     */
    public RecurringStayDays getRecurringStayDays() {
        if (recurring_relationship == null) {
            return new RecurringStayDays();
        } else {
            return new RecurringStayDays(recurring_relationship.start_date,
                                         recurring_relationship.days);
        }
    }

    /**
     * Returns null for a non-recurring conversation, so callers must check isRecurring or handle
     * null.
     */
    public List<WeekDaysWithNumUnits> getNextWeeksDays() {
        if (recurring_relationship != null) {
            return recurring_relationship.days;
        } else {
            return null;
        }
    }

    public List<Pet> getNextWeeksPets() {
        if (recurring_relationship != null) {
            return recurring_relationship.pets;
        } else {
            return null;
        }
    }

    /**
     * Always the conversation's own dates, even when a recurring relationship exists.
     */
    public List<ShortDateWithNumUnits> getThisWeeksDates() {
        return dates;
    }

    public List<Pet> getThisWeeksPets() {
        return pets;
    }

    /**
     * For each day, a non-empty times list counts one unit per time, and a null or empty list
     * falls back to num_units. For example, one day with num_units 2 and no times plus one day
     * with three times gives 2 + 3 = 5. Recurring conversations sum next week's days, and that
     * list must be non-null.
     */
    public int totalNumberOfUnits() {
        int result = 0;
        if (recurring_relationship == null) {
            for (ShortDateWithNumUnits date : getThisWeeksDates()) {
                if (date.times == null) {
                    result += date.num_units;
                } else {
                    result += (date.times.size() == 0) ? date.num_units : date.times.size();
                }
            }
        } else {
            for (WeekDaysWithNumUnits date : getNextWeeksDays()) {
                if (date.times == null) {
                    result += date.num_units;
                } else {
                    result += (date.times.size() == 0) ? date.num_units : date.times.size();
                }
            }
        }

        return result;
    }

    /**
     * Holds under the same condition that makes latestModifiedBookingAddOns return the recurring
     * list.
     */
    public boolean useThisWeeksData() {
        return (recurring_relationship != null && recurring_relationship.is_modified_next_week);
    }

    /**
     * Compares by reference: if the other party from getOther is the provider object, the
     * provider's preference is returned; in every other case, including null, the requester's is
     * returned. relationship must be non-null.
     */
    public CallPreference getOtherCallPreference(ApiKey key) {
        if (getOther(key) == provider) {
            return relationship.provider_call_preference;
        } else {
            return relationship.requester_call_preference;
        }
    }

    /**
     * Same reference test as getOtherCallPreference, but on getSelf: a null self, from a null key
     * or a non-participant, gets the requester's preference.
     */
    public CallPreference getSelfCallPreference(ApiKey key) {
        if (getSelf(key) == provider) {
            return relationship.provider_call_preference;
        } else {
            return relationship.requester_call_preference;
        }
    }

    /**
     * Returns the notify phone number of the current user's side of the relationship.
     *
     * @param apiKey The api key for the user that will be placing the call
     * @return The phone number to be dialed, or null if the user is not part of this conversation.
     */
    public @Nullable
    String getOtherPhoneNumber(@Nullable final ApiKey apiKey) {

        // getSelf is null for a null key and for a key whose person matches neither the requester
        // nor the provider URL.
        Person self = getSelf(apiKey);

        if (self == null) {

            // Only whether the key is present and non-empty is logged, never the key's value.
            final boolean isApiKeyNotEmpty = apiKey != null && apiKey.api_key != null && !apiKey.api_key.isEmpty();

            // Reads provider, requester and relationship, so all three must be non-null even on
            // this failure path.
            LogManager.Remote.send(
                    "getSelf_returns_null",
                    "apiKeyIsNotEmpty",
                    isApiKeyNotEmpty,
                    "providerUrl",
                    provider.url,
                    "requesterUrl",
                    requester.url,
                    "conversationUrl",
                    relationship.most_recent_conversation_url
            );

            return null;

        } else {

            // Picks the notify phone from self's own side of the relationship: the provider's
            // phone when self is the provider object, and the requester's otherwise.
            final String otherCallPhoneNumber = self == provider ?
                    relationship.provider_notify_phone :
                    relationship.requester_notify_phone;

            return otherCallPhoneNumber;
        }
    }

    /**
     * A recurring conversation's request wins over the conversation's own request field.
     */
    public BookingRequest getRequest() {
        if (recurring_relationship != null) {
            return recurring_relationship.request;
        } else {
            return request;
        }
    }

    public boolean isRecurring() {
        return (recurring_relationship != null);
    }

    /**
     * Sets only the own field; getRequest ignores it while recurring_relationship is set, but
     * isModificationPending reads it.
     */
    public void setRequest(BookingRequest request) {
        this.request = request;
    }

    /**
     * Any unit other than "km", including null, falls back to miles. For example, a distance of 10
     * under a "km" config gives DistanceObject("km", 16.09344).
     */
    public DistanceObject getDistanceForCountryConfig(CountryConfiguration config, double distance) {
        // distance is given in miles; 1.609344 converts it to kilometres
        return "km".equals(config.getDistanceUnit()) ?
                new DistanceObject("km", distance * 1.609344) :
                new DistanceObject("mi", distance);
    }

    /**
     * The requester is checked first, so if both URLs are equal the requester is returned.
     * Requester, provider and both URLs must be non-null, and a null url argument gives null.
     */
    @Nullable
    public Person getPerson(String url) {
        if (requester.url.equals(url)) {
            return requester;
        } else if (provider.url.equals(url)) {
            return provider;
        } else {
            return null;
        }
    }

    /**
     * Returns the requester for any URL other than the requester's own, including null or unknown
     * URLs. The provider is returned only when the URL is the requester's.
     */
    @Override
    public Person getOther(String url) {
        if (!requester.url.equals(url)) {
            return requester;
        } else {
            return provider;
        }
    }

    /**
     * Reads the own request field directly, not getRequest, so only a request set on the
     * conversation itself, combined with BOOKED status, counts.
     */
    public boolean isModificationPending() {
        return request != null && ConversationStatus.BOOKED == status;
    }

    /**
     * True only while the user's own status is PENDING_REVIEWS or ACTIVE_STAY, so a null key or
     * null status never qualifies.
     */
    public boolean canBeReviewed(ApiKey apiKey) {
        return getSelfStatus(apiKey) == StayStatus.PENDING_REVIEWS ||
                getSelfStatus(apiKey) == StayStatus.ACTIVE_STAY;
    }

    /**
     * Only the provider side can archive, and only when the inherited inbox exists and allows it.
     */
    @Override
    public boolean canArchive(ApiKey apiKey) {
        final boolean isProvider = provider == getSelf(apiKey);
        final boolean isArchivable = inbox != null && inbox.canArchive;
        return (isProvider && isArchivable);
    }

    /**
     * end_date must be strictly after today: an end_date of today compares as 0, so the stay
     * cannot be unarchived, and a null end_date also blocks it.
     */
    public boolean canUnarchive(ApiKey apiKey) {
        final boolean isProvider = provider == getSelf(apiKey);
        final boolean isUnarchivable = provider_archived_status != null;
        final boolean isInTheFuture = end_date != null && ShortDate.today().compareTo(end_date) < 0;
        return (isProvider && isUnarchivable && isInTheFuture);
    }

    @Override
    public boolean isRequester(ApiKey apiKey) {
        return getSelf(apiKey) == requester;
    }

    /**
     * Requires the UPCOMING inbox. Beyond that, a non-recurring conversation passes, and a
     * recurring one passes only while ended_at is null.
     */
    public boolean canStillModify() {

        boolean upcoming = inbox == Inbox.UPCOMING;
        boolean notRecurring = (recurring_relationship == null);
        boolean recurringAndNotEnded = (recurring_relationship != null &&
                recurring_relationship.ended_at == null);

        return (upcoming && (notRecurring || recurringAndNotEnded));
    }

    /**
     * Guards getPerson, which would fail on a null key's person field.
     */
    public Person getSelf(ApiKey apiKey) {
        if (apiKey == null) {  // extra safety
            return null;
        } else {
            return getPerson(apiKey.person);
        }
    }

    public boolean hasReviewsAction() {
        return (reviews_action != null && !reviews_action.isEmpty());
    }

    /**
     * A null status returns BLOCKED before the key is even checked. Any key that is not the
     * requester's, including one for a non-participant, gets the provider status, and a null side
     * status becomes NO_STAY.
     */
    public StayStatus getSelfStatus(ApiKey apiKey) {
        if (status == null) {
            return StayStatus.BLOCKED;
        } else if (requester == null || requester.url == null || apiKey == null) {
            return StayStatus.NO_STAY;
        } else if (requester.url.equals(apiKey.person)) {
            return or(requester_status, StayStatus.NO_STAY);
        } else {
            return or(provider_status, StayStatus.NO_STAY);
        }
    }

    /**
     * Null-coalescing helper: the default is used only when statusValue is null.
     */
    private StayStatus or(StayStatus statusValue, StayStatus defaultValue) {
        if (statusValue != null) {
            return statusValue;
        } else {
            return defaultValue;
        }
    }

    // Only the first day decides whether times are present
    public boolean hasTimes() {

        // Returns on the first loop pass, with flexible_times checked for service types using
        // flexible ranges and times otherwise. An empty list gives false, and service_type must be
        // non-null once a day exists.
        if (recurring_relationship == null) {

            for (ShortDateWithNumUnits date : getThisWeeksDates()) {
                if (service_type.usesFlexibleTimeRanges) {
                    return date.flexible_times != null && date.flexible_times.size() > 0;
                } else {
                    return date.times != null && date.times.size() > 0;
                }
            }

            return false;

        } else {
            for (WeekDaysWithNumUnits day : getNextWeeksDays()) {
                if (service_type.usesFlexibleTimeRanges) {
                    return day.flexible_times != null && day.flexible_times.size() > 0;
                } else {
                    return day.times != null && day.times.size() > 0;
                }
            }

            return false;
        }
    }

    /**
     * A recurring relationship supplies its own price object through getStayPriceObj; otherwise
     * the stored stay_price_obj is returned.
     */
    public PriceObject getStayPriceObject() {
        if (recurring_relationship != null) {
            return recurring_relationship.getStayPriceObj();
        } else {
            return stay_price_obj;
        }
    }

    /**
     * Needs the same runtime class and super.equals to pass first. Fields such as isTippable,
     * timeRanges, paymentIssue and the cancellation-policy strings are not compared, so
     * conversations that differ only there count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Conversation that = (Conversation) o;

        return today == that.today &&
                unread_count == that.unread_count &&
                has_unread_user_message == that.has_unread_user_message &&
                has_unread_booking_notification == that.has_unread_booking_notification &&
                vetlive_active == that.vetlive_active &&
                status == that.status &&
                provider_status == that.provider_status &&
                requester_status == that.requester_status &&
                Objects.equal(added, that.added) &&
                Objects.equal(provider, that.provider) &&
                Objects.equal(requester, that.requester) &&
                Objects.equal(provider_archived_status, that.provider_archived_status) &&
                Objects.equal(service_url, that.service_url) &&
                Objects.equal(service_type, that.service_type) &&
                Objects.equal(start_date, that.start_date) &&
                Objects.equal(end_date, that.end_date) &&
                Objects.equal(dates, that.dates) &&
                Objects.equal(conversation_version, that.conversation_version) &&
                Objects.equal(stay_price, that.stay_price) &&
                Objects.equal(stay_price_obj, that.stay_price_obj) &&
                Objects.equal(total_price, that.total_price) &&
                Objects.equal(total_price_obj, that.total_price_obj) &&
                Objects.equal(booking_add_ons, that.booking_add_ons) &&
                Objects.equal(firstBatchOfInboxEmbeddedEvents, that.firstBatchOfInboxEmbeddedEvents) &&
                Objects.equal(legacy_messages, that.legacy_messages) &&
                Objects.equal(legacy_videos, that.legacy_videos) &&
                Objects.equal(request, that.request) &&
                Objects.equal(stay_meta, that.stay_meta) &&
                Objects.equal(default_image, that.default_image) &&
                Objects.equal(reviews, that.reviews) &&
                Objects.equal(reviews_action, that.reviews_action) &&
                Objects.equal(cancel_stay_action, that.cancel_stay_action) &&
                Objects.equal(cancellation_requested_at, that.cancellation_requested_at) &&
                Objects.equal(checkout_action, that.checkout_action) &&
                Objects.equal(price_details_action, that.price_details_action) &&
                Objects.equal(blocking_modal, that.blocking_modal) &&
                Objects.equal(relationship, that.relationship) &&
                Objects.equal(urls, that.urls) &&
                Objects.equal(recurring_relationship, that.recurring_relationship) &&
                Objects.equal(pendingMessages, that.pendingMessages) &&
                Objects.equal(meet_and_greet, that.meet_and_greet) &&
                Objects.equal(mostRecentMessage, that.mostRecentMessage) &&
                Objects.equal(inquiry, that.inquiry) &&
                Objects.equal(creation_data, that.creation_data) &&
                Objects.equal(assignmentUnit, that.assignmentUnit);
    }

    /**
     * Clearing mostRecentMessage before the parent notifies means any observer reading it during
     * the notification sees null.
     */
    @Override
    public void notifyObservers() {
        mostRecentMessage = null;
        super.notifyObservers();
    }

    /**
     * Hashes only the inherited url, so changing any field compared in equals leaves the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }

    public String getAssignmentUnitUrl() {
        return assignmentUnit;
    }

    public String getInquiryUrl() {
        return inquiry;
    }

    /**
     * Returns null unless the conversation's service type slug is in serviceTypeSlugs. Otherwise
     * it returns the first active add-on whose slug equals addOnSlug. service_type must be
     * non-null, and each scanned add-on must have a non-null slug.
     */
    @Nullable
    private AddOn findActiveBookingAddOnForServiceType(String addOnSlug, List<String> serviceTypeSlugs) {

        if (serviceTypeSlugs.contains(service_type.getSlug())) {

            for (BookingAddOn addOn : getBookingAddOns()) {
                if (addOn.slug.equals(addOnSlug) && addOn.isActive()) {

                    return addOn;
                }
            }
        }

        return null;
    }
}
