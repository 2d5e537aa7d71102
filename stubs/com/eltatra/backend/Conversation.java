// Stand-in backend (see BackendServer): one conversation (a booking thread between an owner and a sitter) as the
// stand-in server keeps it; made by a booking request the app sends or seeded by a test. Shared by every area:
// bookings create them, messaging and the inbox serve them, visits and video calls read them.
package com.eltatra.backend;

import java.util.ArrayList;
import java.util.List;

public final class Conversation {
    /** One message of the thread. */
    public static final class Message {
        public final String senderOpk;
        public final String text;
        public final long created;
        /** The attached images' URLs on the stand-in (uploads), each shown as an image event. */
        public final List<String> imageUrls = new ArrayList<>();
        /** An attached video's URL on the stand-in (an upload) and the id the app gave it, shown as a video event; null when none. */
        public String videoUrl, videoUuid;
        /** Read by its recipient. */
        public boolean read;

        public Message(String senderOpk, String text, long created) {
            this.senderOpk = senderOpk;
            this.text = text;
            this.created = created;
        }
    }

    public final String opk;
    public final Account requester;
    public final Account provider;
    /** The service type's slug (Service.Type.slug), e.g. "dog-walking". */
    public String serviceType;
    /** ISO dates, yyyy-MM-dd. */
    public String startDate;
    /** A recurring booking's week (BookingEndpoints): each weekday ("monday") with its visits that day, from startDate on;
     *  empty for a one-time stay. */
    public final java.util.Map<String, Integer> days = new java.util.LinkedHashMap<>();
    /** A recurring booking's times on each weekday of its days, as the app sent them ([{start, end}], "HH:mm"); a day
     *  without any has none set. */
    public final java.util.Map<String, com.google.gson.JsonArray> times = new java.util.LinkedHashMap<>();
    /** A one-time stay of days picked one by one (walks, drop-ins: ConversationEndpoints.keepDates): each ISO date with its
     *  visits that day; empty when the stay is every day from startDate to endDate. */
    public final java.util.Map<String, Integer> dates = new java.util.TreeMap<>();
    public String endDate;
    /** The conversation's status as the app reads it (ConversationStatus): "request", "booked", "cancelled". */
    public String status = "request";
    public boolean archived;
    /** Blocked by one side when reporting it: neither may write in it any more. */
    public boolean blocked;
    /** The side that hasn't yet seen the other's last change to the booking (booked, declined, cancelled), or null. */
    public Account bookingNotificationFor;
    /** The archive statuses (ArchiveReason: reason, followup_reason) each side sent with its archive; null while not archived. */
    public com.google.gson.JsonElement requesterArchivedStatus, providerArchivedStatus;
    /** How each side lets the other call it (ConversationEndpoints.CALL_PREFERENCES' values). */
    public String requesterCallPreference = "masked", providerCallPreference = "masked";
    /** The requester's pets in the booking, by opk. */
    public final List<String> petOpks = new ArrayList<>();
    /** The rate (its slug) each pet stays at, by the pet's opk, as the app last sent it; a pet without one is at
     *  "standard-rate". */
    public final java.util.Map<String, String> petRates = new java.util.LinkedHashMap<>();
    /** The add-ons of the stay chosen beside the pets' rates (an extended add-on such as a long walk), by slug, as the
     *  app last sent them. */
    public final List<String> addOns = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** Reports of this conversation the app sent (ConversationEndpoints): "reporter opk: reason: comment". */
    public final List<String> reports = new ArrayList<>();
    /** The sides that have reviewed the stay since it ended. */
    public final java.util.Set<Account> reviewedBy = new java.util.HashSet<>();
    /** The answer to the meet & greet survey ("Did you meet …?"): whether it happened; null while not answered. */
    public Boolean meetAndGreetSurveyAnswer;
    public final long added = System.currentTimeMillis();
    /** Video calls (VideoCallEndpoints): the room a call started in this conversation, and its access token; null when none. */
    public String videoRoom;
    public String videoToken;

    Conversation(String opk, Account requester, Account provider) {
        this.opk = opk;
        this.requester = requester;
        this.provider = provider;
    }

    /** The conversation's path, as the app follows it. */
    public String path() {
        return "/api/v6/conversations/" + opk + "/";
    }

    /** A recurring booking's relationship's path. */
    public String recurringPath() {
        return "/api/v6/recurring-relationships/" + opk + "/";
    }
}
