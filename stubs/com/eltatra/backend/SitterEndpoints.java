// Stand-in backend (see BackendServer): the sitter's on-demand requests (inquiries, offered as assignment units),
// answered from BackendState's inquiries; booking one makes the booking (a Conversation with the sitter).
//   GET  /api/v6/assignment/available/                        page of {content: Inquiry, content_type: "inquiry"}:
//                                                             the open requests not declined by the calling sitter
//   GET  /api/v6/assignment/available-inquiries/{opk}/, /api/v6/assignment/available/{opk}/ (rover://available-units),
//        /api/v6/assignment/units/{opk}/, /api/v6/assignment/inquiries/{opk}/   Inquiry
//   PUT  the same {status: "accepted", dates?}                books it for the caller (on the slot of dates, when
//                                                             given) -> AssignmentUnits [Inquiry]
//   POST /api/v6/assignment/available-inquiries/{opk}/responses/ {response_type: "declined"} -> 204
//   GET, PUT {person}/assignment-settings/                   AssignmentSettings: available now, from which address
package com.eltatra.backend;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;
import static com.eltatra.backend.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;

final class SitterEndpoints {
    private static final String[] INQUIRY_PATHS = {
            "/api/v6/assignment/available-inquiries/{opk}/", "/api/v6/assignment/units/{opk}/",
            "/api/v6/assignment/inquiries/{opk}/"};

    private SitterEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/assignment/available/", REQUIRED, SitterEndpoints::available);
        for (String path : INQUIRY_PATHS) {
            server.route("GET", path, REQUIRED, call -> withInquiry(call, false));
            server.route("PUT", path, REQUIRED, call -> withInquiry(call, true));
        }
        server.route("GET", "/api/v6/assignment/available/{opk}/", REQUIRED, call -> withInquiry(call, false));
        server.route("POST", "/api/v6/assignment/available-inquiries/{opk}/responses/", REQUIRED, SitterEndpoints::respond);
        server.route("GET", "/api/v6/people/{opk}/assignment-settings/", REQUIRED, call -> settings(call, false));
        server.route("PUT", "/api/v6/people/{opk}/assignment-settings/", REQUIRED, call -> settings(call, true));
        server.personLink("assignment_settings", "assignment-settings/");
        server.link("assignment_available", "/api/v6/assignment/available/")
                .link("assignment_available_inquiries", "/api/v6/assignment/available-inquiries/")
                .link("assignment_inquiries", "/api/v6/assignment/inquiries/")
                .link("assignment_units", "/api/v6/assignment/units/");
    }

    private static boolean offeredTo(Inquiry inquiry, Account sitter) {
        return sitter.provider && "active".equals(inquiry.status) && !inquiry.declinedBy.contains(sitter)
                && inquiry.requester != sitter;
    }

    private static BackendServer.Reply available(BackendServer.Call call) {
        JsonArray items = new JsonArray();
        for (Inquiry inquiry : call.server.state().inquiries()) {
            if (!offeredTo(inquiry, call.account)) continue;
            JsonObject item = new JsonObject();
            item.add("content", inquiry(call, inquiry));
            item.addProperty("content_type", "inquiry");
            items.add(item);
        }
        return ok(page(items));
    }

    /** GET, or PUT {status: accepted}: the caller books it (on the slot it names, if any), which makes the booking of its
     *  dates (today when it names none). */
    private static BackendServer.Reply withInquiry(BackendServer.Call call, boolean book) {
        Inquiry inquiry = call.server.state().findInquiry(call.params.get("opk"));
        if (inquiry == null || (inquiry.requester != call.account && inquiry.provider != call.account
                && !offeredTo(inquiry, call.account))) {
            return BackendServer.error(404, "detail", "Not found.");
        }
        if (!book) return ok(inquiry.requester == call.account ? OnDemandEndpoints.inquiry(call, inquiry) : inquiry(call, inquiry));
        if (!"accepted".equals(call.field("status"))) return BackendServer.error(400, "status", "Not a valid choice.");
        synchronized (inquiry) {
            if (!"active".equals(inquiry.status)) return BackendServer.error(400, "detail", "This request is no longer available.");
            inquiry.provider = call.account;
            JsonObject body = call.request.json();
            if (body.has("dates") && body.getAsJsonArray("dates").size() > 0) {
                JsonObject slot = body.getAsJsonArray("dates").get(0).getAsJsonObject();
                inquiry.dates.clear();
                inquiry.dates.put(slot.get("date").getAsString(), List.of(LocalTime.parse(
                        slot.getAsJsonArray("times").get(0).getAsJsonObject().get("start").getAsString()).toString()));
            }
            Conversation c = call.server.state().addConversation(inquiry.requester, call.account, inquiry.serviceType);
            c.status = "booked";
            java.util.TreeMap<String, List<String>> schedule = inquiry.schedule();
            c.startDate = schedule.isEmpty() ? LocalDate.now().toString() : schedule.firstKey();
            c.endDate = schedule.isEmpty() ? c.startDate : schedule.lastKey();
            c.petOpks.addAll(inquiry.petOpks);
            inquiry.conversation = c;
            inquiry.status = "booked"; // last, so whoever sees it booked sees its slot and conversation too
        }
        JsonObject booked = inquiry(call, inquiry);
        booked.addProperty("url", call.absolute("/api/v6/assignment/inquiries/" + inquiry.opk + "/"));
        JsonArray units = new JsonArray();
        units.add(booked);
        return ok(units);
    }

    private static BackendServer.Reply settings(BackendServer.Call call, boolean update) {
        Account sitter = call.account;
        if (!sitter.opk.equals(call.params.get("opk"))) return BackendServer.error(404, "detail", "Not found.");
        JsonObject body = call.request.json();
        synchronized (sitter) {
            if (update && body.has("is_confirmed_available")) sitter.assignmentAvailable = body.get("is_confirmed_available").getAsBoolean();
            if (update && body.has("current_address")) sitter.assignmentAddress = body.get("current_address");
            JsonObject settings = new JsonObject();
            settings.addProperty("is_confirmed_available", sitter.assignmentAvailable);
            settings.add("current_address", sitter.assignmentAddress);
            settings.add("quick_addresses", new JsonArray());
            return ok(settings);
        }
    }

    private static BackendServer.Reply respond(BackendServer.Call call) {
        Inquiry inquiry = call.server.state().findInquiry(call.params.get("opk"));
        if (inquiry == null || !offeredTo(inquiry, call.account)) return BackendServer.error(404, "detail", "Not found.");
        if (!"declined".equals(call.field("response_type"))) return BackendServer.error(400, "response_type", "Not a valid choice.");
        synchronized (inquiry) {
            inquiry.declinedBy.add(call.account);
        }
        return BackendServer.json(204, new JsonObject());
    }

    /** The request in the app's Inquiry shape. */
    static JsonObject inquiry(BackendServer.Call call, Inquiry inquiry) {
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(inquiry.path()));
        json.addProperty("service_type", inquiry.serviceType);
        json.addProperty("time_frame", inquiry.timeFrame);
        json.addProperty("status", inquiry.status);
        boolean cancelled = inquiry.cancellationReason != null;
        java.util.TreeMap<String, List<String>> schedule = inquiry.schedule();
        boolean over = !schedule.isEmpty() && schedule.lastKey().compareTo(LocalDate.now().toString()) < 0;
        json.addProperty("inbox", cancelled || over ? "past" : "upcoming");
        JsonObject status = new JsonObject();
        status.addProperty("status", cancelled ? "cancelled" : "booked".equals(inquiry.status) ? "upcoming_stay" : "pending_request");
        status.addProperty("title", cancelled ? "Cancelled" : "booked".equals(inquiry.status) ? "Booked" : "Finding a walker");
        json.add("inbox_status", status);
        json.addProperty("distance_in_miles", inquiry.distanceInMiles);
        json.add("dates", dates(schedule, inquiry.durationInMinutes));
        JsonArray slots = new JsonArray();
        for (JsonElement date : dates(inquiry.alternativeDates, inquiry.durationInMinutes)) {
            JsonObject slot = new JsonObject();
            slot.add("dates", new JsonArray());
            slot.getAsJsonArray("dates").add(date);
            slots.add(slot);
        }
        json.add("alternative_dates", slots);
        json.addProperty("is_rebook", rebook(call.server.state(), inquiry, call.account));
        json.addProperty("pet_behavior", inquiry.petBehavior);
        json.addProperty("additional_notes", inquiry.additionalNotes);
        JsonObject total = new JsonObject();
        total.addProperty("title", "Total payout");
        total.addProperty("value", inquiry.payout);
        JsonObject payout = new JsonObject();
        payout.add("line_items", walkPayouts(schedule, inquiry.payout));
        payout.add("total_line_item", total);
        json.add("provider_payout", payout);
        json.add("requester", ConversationEndpoints.person(call, inquiry.requester));
        JsonObject location = new JsonObject();
        location.addProperty("neighborhood", inquiry.neighborhood);
        location.addProperty("zip", inquiry.requester.zipCode);
        JsonObject meta = new JsonObject();
        meta.add("requester_location", location);
        json.add("inquiry_meta", meta);
        JsonArray pets = new JsonArray();
        for (String opk : inquiry.petOpks) pets.add(PetEndpoints.pet(call, call.server.state().findPet(opk)));
        json.add("pets", pets);
        JsonObject offering = new JsonObject();
        offering.addProperty("slug", inquiry.marketOffering);
        offering.addProperty("duration_in_minutes", inquiry.durationInMinutes);
        json.add("market_offering", offering);
        JsonObject urls = new JsonObject();
        urls.addProperty("responses", call.absolute(inquiry.path() + "responses/"));
        json.add("urls", urls);
        JsonArray conversations = new JsonArray();
        if (inquiry.conversation != null) conversations.add(ConversationEndpoints.conversation(call, inquiry.conversation));
        json.add("conversations", conversations);
        return json;
    }

    /** The dates of [schedule], each with its arrival times; a visit lasts the offering's length. */
    private static JsonArray dates(Map<String, List<String>> schedule, int durationInMinutes) {
        JsonArray dates = new JsonArray();
        for (Map.Entry<String, List<String>> day : schedule.entrySet()) {
            JsonArray times = new JsonArray();
            for (String start : day.getValue()) {
                JsonObject range = new JsonObject();
                range.addProperty("start", start);
                range.addProperty("end", LocalTime.parse(start).plusMinutes(durationInMinutes).toString());
                times.add(range);
            }
            JsonObject date = new JsonObject();
            date.addProperty("date", day.getKey());
            date.add("times", times);
            date.addProperty("num_units", Math.max(1, times.size()));
            dates.add(date);
        }
        return dates;
    }

    /** One payout line per walk of [schedule]: its day and time, and its share of the unit's [payout] ("$25.00"). */
    private static JsonArray walkPayouts(Map<String, List<String>> schedule, String payout) {
        int walks = 0;
        for (List<String> times : schedule.values()) walks += times.size();
        String each = String.format(java.util.Locale.ROOT, "$%.2f", Double.parseDouble(payout.substring(1)) / Math.max(1, walks));
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, List<String>> day : schedule.entrySet()) {
            for (String start : day.getValue()) {
                JsonObject line = new JsonObject();
                line.addProperty("title", LocalDate.parse(day.getKey()).atTime(LocalTime.parse(start))
                        .format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a", java.util.Locale.US)));
                line.addProperty("value", each);
                lines.add(line);
            }
        }
        return lines;
    }

    /** Whether the requester has booked [sitter] before (a repeat client). */
    private static boolean rebook(BackendState state, Inquiry inquiry, Account sitter) {
        for (Conversation c : state.conversationsOf(inquiry.requester)) {
            if (c != inquiry.conversation && c.provider == sitter && "booked".equals(c.status)) return true;
        }
        return false;
    }
}
