// Stand-in backend (see BackendServer): one on-demand request (an inquiry, served to sitters as an assignment unit)
// as the stand-in server keeps it; seeded by a test as an owner's request, booked or declined by a sitter in the app.
package com.eltatra.backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class Inquiry {
    public final String opk;
    public final Account requester;
    /** The on-demand service's slug, e.g. "on-demand-dog-walking". */
    public final String serviceType;
    /** "asap", "scheduled" or "recurring". */
    public String timeFrame = "asap";
    /** "active" while open, "booked" once a sitter took it. */
    public volatile String status = "active";
    public final List<String> petOpks = new ArrayList<>();
    public String neighborhood;
    public double distanceInMiles = 1.5;
    /** The sitter who booked it, and the booking made then. */
    public Account provider;
    public Conversation conversation;
    /** The offering asked for (MarketOffering's slug, e.g. "classic" walks, "clean-only" grooming) and its length. */
    public String marketOffering = "classic";
    public int durationInMinutes = 30;
    /** The sitters who declined it: it is no longer offered to them. */
    public final List<Account> declinedBy = new ArrayList<>();
    /** The dates asked for (yyyy-MM-dd, in order), each with its arrival times (HH:mm). */
    public final TreeMap<String, List<String>> dates = new TreeMap<>();
    /** The slots the owner offers to choose from (grooming), dated as [dates]; the sitter books one of them. */
    public final TreeMap<String, List<String>> alternativeDates = new TreeMap<>();
    /** When it was made: an "asap" request is for then. */
    private final LocalDateTime made = LocalDateTime.now();
    /** What the owner wrote of the pets' behavior and anything else; empty when nothing. */
    public String petBehavior = "";
    public String additionalNotes = "";
    /** What the sitter is paid for it. */
    public String payout = "$25.00";

    Inquiry(String opk, Account requester, String serviceType) {
        this.opk = opk;
        this.requester = requester;
        this.serviceType = serviceType;
    }

    /** Its dates as the app makes a request: one "asap" that names none is for today, from when it was made. */
    public TreeMap<String, List<String>> schedule() {
        if (!dates.isEmpty() || !"asap".equals(timeFrame)) return dates;
        TreeMap<String, List<String>> now = new TreeMap<>();
        now.put(made.toLocalDate().toString(), List.of(made.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))));
        return now;
    }

    public String path() {
        return "/api/v6/assignment/available-inquiries/" + opk + "/";
    }

    // ---- the owner's side (OnDemandEndpoints): the request as the owner's app sent it ----
    /** Repeating walks: the weekdays asked for (ServiceDayTime as the app sends it: day, times, num_units), from
     *  startDate. */
    public com.google.gson.JsonArray days = new com.google.gson.JsonArray();
    public String startDate;
    /** The owner's instructions for the walker: how to get in, where the pets are. */
    public String accessToHome, petLocation;
    /** When it was made or last changed (cancelled). */
    public long changed = System.currentTimeMillis();
    /** The reason's key when its requester cancelled it (status "cancelled"), else null. */
    public String cancellationReason;

    /** The request's path as its owner follows it. */
    public String unitPath() {
        return "/api/v6/assignment/units/" + opk + "/";
    }
}
