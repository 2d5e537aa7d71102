// Stand-in backend (see BackendServer): conversations (booking threads), their events and messages, reports, the
// single-thread (STC) message threads between two people and push receipts, answered from BackendState's
// conversations. A message's text, images and video are each an event ("message", "image", "video"), and so is
// each meet & greet proposed in it ("meet-and-greet").
// Shapes follow the app's Gson models (Conversation, EventList/Event, Message.WithEvents,
// MessageThread/MessageEvent, ReportReason, SubmitReportResponse); only the conversation's two people may read it.
//   GET  /api/v6/conversations/{opk}/                Conversation (exclude-messages / exclude-events: none inlined)
//   GET  /api/v6/conversations/{opk}/events/         EventList: its messages as events, newest first, paged
//   POST /api/v6/conversations/{opk}/messages/       NewEventRequest's {content, uuid, public_images, images}
//                                                    -> Message.WithEvents (201)
//   PUT  /api/v6/conversations/{opk}/                {request: {status}} books, declines or cancels; {provider|
//                                                    requester}_archived_status archives; {start_date, end_date,
//                                                    dates} changes a one-time stay's dates, {booking_add_ons} its
//                                                    pets (those with an active rate) and each one's rate -> Conversation
//   POST /api/v6/conversations/{opk}/videos/         NewEventRequest's {video_url, uuid}: an uploaded video as a
//                                                    message -> VideoInfo.WithEvents (201)
//   GET  /api/v6/conversations/{opk}/videos/{uuid}/  that video's VideoInfo (the sender polls it until completed)
//   PUT  /api/v6/conversations/{opk}/meet-and-greet-survey/   {answer}: whether the meet & greet happened, kept -> {answer}
//   PUT  /api/v6/conversations/{opk}/messages/       marks the caller's received messages read
//   GET  /api/v6/conversations/{opk}/recommended-providers/, /providers/   page of PersonSummary: the service's other
//                                                    sitters; the conversation's sitter
//   GET, PUT /api/v6/conversations/{opk}/relationship/   RelationshipSlim; {requester|provider}_call_preference {value}
//   GET  /api/v6/call-preference-choices/            page of CallPreference
//   GET  /api/v6/people/{opk}/services/{slug}/       the person's Service (a conversation's service)
//   GET  /api/v6/conversations/report/reasons/       [ReportReason]
//   POST /api/v6/conversations/{opk}/report/         {comment, reason, block} -> SubmitReportResponse (a block
//                                                    "pending" while the stay is booked)
//   GET  /api/v6/messaging/{opk}/messages/           MessageThread with the person {opk}: every message of the
//                                                    caller's conversations with them, newest first, and the contact
//   POST /api/v6/messaging/{opk}/messages/           messaging.Message -> 201 Message, stored in their latest conversation
//   POST /api/v6/messaging/{opk}/videos/             messaging.Video {video_url, uuid} -> 201 PostVideoResponse, likewise
//   PUT  /api/v6/messaging/{opk}/mark-read/          marks the thread read
//   POST /api/v6/messages/receipt/                   (signed in or not) a push receipt {type, action, not_displayed, ...} -> 201
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.json;
import static com.eltatra.backend.BackendServer.ok;

public final class ConversationEndpoints {
    private ConversationEndpoints() {
    }

    /** The reasons a user may report a conversation for (slug, name). */
    private static final String[][] REPORT_REASONS = {
            {"off-platform", "Asked to pay or talk outside the app"},
            {"inappropriate", "Inappropriate or offensive"},
            {"spam", "Spam or scam"},
            {"other", "Something else"},
    };

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/conversations/{opk}/", REQUIRED, call -> withConversation(call, c -> ok(conversation(call, c))));
        server.route("GET", "/api/v6/conversations/{opk}/events/", REQUIRED, call -> withConversation(call, c -> ok(events(call, c))));
        server.route("POST", "/api/v6/conversations/{opk}/messages/", REQUIRED, call -> withConversation(call, c -> {
            Conversation.Message m = send(call, c);
            JsonObject message = message(call, c, m);
            JsonArray events = new JsonArray();
            events(call, c, m).forEach(events::add);
            message.add("events", events);
            return json(201, message);
        }));
        server.route("PUT", "/api/v6/conversations/{opk}/", REQUIRED, call -> withConversation(call, c -> update(call, c)));
        server.route("POST", "/api/v6/conversations/{opk}/videos/", REQUIRED, call -> withConversation(call, c -> {
            if (call.server.state().uploadAt(call.field("video_url")) == null) {
                return error(400, "video_url", "No uploaded video at this URL.");
            }
            Conversation.Message m = new Conversation.Message(call.account.opk, "", System.currentTimeMillis());
            m.videoUrl = call.field("video_url");
            m.videoUuid = call.field("uuid");
            synchronized (c) {
                c.messages.add(m);
            }
            List<JsonObject> events = events(call, c, m);
            JsonObject video = events.get(0).getAsJsonObject("content").deepCopy();
            JsonArray list = new JsonArray();
            events.forEach(list::add);
            video.add("events", list);
            return json(201, video);
        }));
        server.route("GET", "/api/v6/conversations/{opk}/videos/{uuid}/", REQUIRED, call -> withConversation(call, c -> {
            synchronized (c) {
                for (Conversation.Message m : c.messages) {
                    if (call.params.get("uuid").equals(m.videoUuid)) return ok(events(call, c, m).get(0).getAsJsonObject("content"));
                }
            }
            return error(404, "detail", "Not found.");
        }));
        // Other sitters of the conversation's service, as the owner may ask them instead; and its own sitter.
        server.route("GET", "/api/v6/conversations/{opk}/recommended-providers/", REQUIRED, call -> withConversation(call, c -> {
            JsonArray providers = new JsonArray();
            for (Account a : call.server.state().accounts()) {
                if (a != c.provider && a.provider && SearchEndpoints.serviceOf(a, c.serviceType) != null) providers.add(SearchEndpoints.summary(call, a));
            }
            return ok(BackendServer.page(providers));
        }));
        server.route("GET", "/api/v6/conversations/{opk}/providers/", REQUIRED, call -> withConversation(call, c -> {
            JsonArray providers = new JsonArray();
            providers.add(SearchEndpoints.summary(call, c.provider));
            return ok(BackendServer.page(providers));
        }));
        server.route("GET", "/api/v6/conversations/{opk}/relationship/", REQUIRED,
                call -> withConversation(call, c -> ok(conversation(call, c).get("relationship"))));
        server.route("PUT", "/api/v6/conversations/{opk}/relationship/", REQUIRED, call -> withConversation(call, c -> {
            JsonElement requester = call.request.json().get("requester_call_preference");
            JsonElement provider = call.request.json().get("provider_call_preference");
            if (requester != null && call.account == c.requester) c.requesterCallPreference = field(requester, "value");
            if (provider != null && call.account == c.provider) c.providerCallPreference = field(provider, "value");
            return ok(conversation(call, c).get("relationship"));
        }));
        server.route("PUT", "/api/v6/conversations/{opk}/meet-and-greet-survey/", REQUIRED, call -> withConversation(call, c -> {
            JsonElement answer = call.request.json().get("answer");
            if (answer == null || !answer.isJsonPrimitive()) return error(400, "answer", "This field is required.");
            c.meetAndGreetSurveyAnswer = answer.getAsBoolean();
            JsonObject survey = new JsonObject();
            survey.addProperty("answer", c.meetAndGreetSurveyAnswer);
            return ok(survey);
        }));
        server.route("GET", "/api/v6/call-preference-choices/", REQUIRED, call -> {
            JsonArray choices = new JsonArray();
            for (String[] p : CALL_PREFERENCES) choices.add(callPreference(p[0]));
            return ok(BackendServer.page(choices));
        });
        server.route("GET", "/api/v6/people/{opk}/services/{slug}/", REQUIRED, call -> {
            Account person = call.server.state().findByOpk(call.params.get("opk"));
            if (person != null) {
                for (JsonElement service : SearchEndpoints.summary(call, person).getAsJsonArray("services")) {
                    if (call.params.get("slug").equals(field(service, "slug"))) return ok(service);
                }
            }
            return error(404, "detail", "Not found.");
        });
        server.route("PUT", "/api/v6/conversations/{opk}/messages/", REQUIRED, call -> withConversation(call, c -> {
            markRead(call.account, c);
            return json(204, null);
        }));
        server.route("GET", "/api/v6/conversations/report/reasons/", REQUIRED, call -> {
            JsonArray reasons = new JsonArray();
            for (String[] r : REPORT_REASONS) {
                JsonObject reason = new JsonObject();
                reason.addProperty("slug", r[0]);
                reason.addProperty("name", r[1]);
                reasons.add(reason);
            }
            return ok(reasons);
        });
        server.route("POST", "/api/v6/conversations/{opk}/report/", REQUIRED, call -> withConversation(call, c -> {
            boolean block = call.request.json().has("block") && call.request.json().get("block").getAsBoolean();
            // A booked stay holds the block back ("pending") until it is cancelled; else the block is in force ("active").
            boolean booked = "booked".equals(c.status);
            synchronized (c) {
                c.reports.add(call.account.opk + ": " + call.field("reason") + ": " + call.field("comment"));
                c.blocked |= block && !booked;
            }
            JsonObject response = new JsonObject();
            response.addProperty("block_status", block ? booked ? "pending" : "active" : null);
            response.addProperty("can_cancel_active_bookings", booked);
            return json(201, response);
        }));
        server.route("GET", "/api/v6/messaging/{opk}/messages/", REQUIRED, ConversationEndpoints::thread);
        server.route("POST", "/api/v6/messaging/{opk}/messages/", REQUIRED, call -> {
            List<Conversation> with = between(call, call.params.get("opk"));
            if (with.isEmpty()) return error(404, "detail", "Not found.");
            Conversation c = with.get(with.size() - 1);
            return json(201, message(call, c, send(call, c)));
        });
        server.route("POST", "/api/v6/messaging/{opk}/videos/", REQUIRED, call -> {
            List<Conversation> with = between(call, call.params.get("opk"));
            if (with.isEmpty()) return error(404, "detail", "Not found.");
            if (call.server.state().uploadAt(call.field("video_url")) == null) return error(400, "video_url", "No uploaded video at this URL.");
            Conversation c = with.get(with.size() - 1);
            Conversation.Message m = new Conversation.Message(call.account.opk, "", System.currentTimeMillis());
            m.videoUrl = call.field("video_url");
            m.videoUuid = call.field("uuid");
            synchronized (c) {
                c.messages.add(m);
            }
            JsonObject video = video(call, c, m, call.absolute(call.account.personPath()));
            video.addProperty("progress", "100");
            return json(201, video);
        });
        server.route("PUT", "/api/v6/messaging/{opk}/mark-read/", REQUIRED, call -> {
            for (Conversation c : between(call, call.params.get("opk"))) markRead(call.account, c);
            return json(204, null);
        });
        server.route("POST", "/api/v6/messages/receipt/", OPTIONAL, call -> {
            call.server.state().addReceipt(call.request.json());
            return json(201, call.request.json());
        });
        server.link("conversations", "/api/v6/conversations/")
                .link("messaging", "/api/v6/messaging/")
                .link("messages_receipt", "/api/v6/messages/receipt/")
                .link("conversation_report_reasons", "/api/v6/conversations/report/reasons/");
    }

    private interface ConversationHandler {
        BackendServer.Reply handle(Conversation c);
    }

    /** Runs [handler] with the conversation of the path when the caller takes part in it, else 404. */
    private static BackendServer.Reply withConversation(BackendServer.Call call, ConversationHandler handler) {
        Conversation c = call.server.state().findConversation(call.params.get("opk"));
        if (c == null || (c.requester != call.account && c.provider != call.account)) {
            return error(404, "detail", "Not found.");
        }
        return handler.handle(c);
    }

    /** Stores the message of the request's body ({content, images: [{image_url}]}) from the caller. */
    private static Conversation.Message send(BackendServer.Call call, Conversation c) {
        Conversation.Message m = new Conversation.Message(call.account.opk, call.field("content"), System.currentTimeMillis());
        JsonElement images = call.request.json().get("images");
        if (images != null && images.isJsonArray()) {
            for (JsonElement image : images.getAsJsonArray()) m.imageUrls.add(image.getAsJsonObject().get("image_url").getAsString());
        }
        synchronized (c) {
            c.messages.add(m);
        }
        return m;
    }

    private static String field(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * A change the app PUTs to the conversation: the answer to its request ({request: {status}}: "accepted" books a
     * request, "declined" declines or cancels it) or the caller's side archived ({provider|requester}_archived_status,
     * null to unarchive); answers the conversation.
     */
    private static BackendServer.Reply update(BackendServer.Call call, Conversation c) {
        JsonObject body = call.request.json();
        JsonElement request = body.get("request");
        String answer = request != null && request.isJsonObject() ? field(request, "status") : null;
        synchronized (c) {
            boolean open = "request".equals(c.status) || "new".equals(c.status);
            if ("accepted".equals(answer) && open) {
                c.status = "booked";
            } else if ("declined".equals(answer) && (open || "booked".equals(c.status))) {
                c.status = "cancelled";
            } else if (answer != null) {
                return error(400, "status", "This request can't be " + answer + " any more.");
            }
            if (answer != null) c.bookingNotificationFor = call.account == c.provider ? c.requester : c.provider;
            // The edit form's save: the stay's new dates, from its start to its end when sent, else its first to last day.
            List<String> days = new ArrayList<>();
            if (body.get("dates") != null && body.get("dates").isJsonArray()) for (JsonElement d : body.getAsJsonArray("dates")) days.add(field(d, "date"));
            if ((call.field("start_date") != null || !days.isEmpty()) && c.days.isEmpty()) {
                c.startDate = call.field("start_date") != null ? call.field("start_date") : days.get(0);
                c.endDate = call.field("end_date") != null ? call.field("end_date") : days.isEmpty() ? c.startDate : days.get(days.size() - 1);
                keepDates(c, body);
            }
            keepRates(c, body);
            String side = call.account == c.provider ? "provider_archived_status" : "requester_archived_status";
            if (body.has(side)) {
                JsonElement status = body.get(side).isJsonNull() ? null : body.get(side);
                if (call.account == c.provider) c.providerArchivedStatus = status;
                else c.requesterArchivedStatus = status;
                c.archived = c.providerArchivedStatus != null || c.requesterArchivedStatus != null;
            }
        }
        return ok(conversation(call, c));
    }

    /**
     * Keeps the stay's pets the app sends rates for ({booking_add_ons: [{slug, pet, active}]}): those a rate of the
     * sitter's service is active for (a pet's rate turned off leaves it out), each at that rate; and the active add-ons
     * of no pet, as sent.
     */
    static void keepRates(Conversation c, JsonObject body) {
        JsonElement addOns = body.get("booking_add_ons");
        if (addOns == null || !addOns.isJsonArray()) return;
        java.util.Map<String, String> kept = new java.util.LinkedHashMap<>();
        c.addOns.clear();
        for (JsonElement a : addOns.getAsJsonArray()) {
            String pet = field(a, "pet");
            if (pet == null && "true".equals(field(a, "active"))) c.addOns.add(field(a, "slug"));
            if (pet == null || !"true".equals(field(a, "active")) || rate(c, field(a, "slug")) == null) continue;
            for (String opk : c.petOpks) if (pet.endsWith("/" + opk + "/")) kept.put(opk, field(a, "slug"));
        }
        if (kept.isEmpty()) return;
        c.petOpks.retainAll(kept.keySet());
        c.petRates.clear();
        c.petRates.putAll(kept);
    }

    /**
     * Keeps on the conversation the days the app sends ({dates: [{date, num_units}]}) when its service's days are picked
     * one by one (the service type's supports_non_contiguous_dates); any other stay is every day from its start to its end.
     */
    static void keepDates(Conversation c, JsonObject body) {
        c.dates.clear();
        JsonElement dates = body.get("dates");
        if (dates == null || !dates.isJsonArray()) return;
        for (JsonElement type : StartEndpoints.serviceTypes()) {
            if (!c.serviceType.equals(field(type, "slug")) || !type.getAsJsonObject().get("supports_non_contiguous_dates").getAsBoolean()) continue;
            for (JsonElement d : dates.getAsJsonArray()) c.dates.put(field(d, "date"), BookingEndpoints.units(d.getAsJsonObject()));
        }
    }

    private static void markRead(Account reader, Conversation c) {
        synchronized (c) {
            if (c.bookingNotificationFor == reader) c.bookingNotificationFor = null;
            for (Conversation.Message m : c.messages) if (!m.senderOpk.equals(reader.opk)) m.read = true;
        }
    }

    /** The messages the account hasn't read yet. */
    static int unread(Account account, Conversation c) {
        int n = 0;
        synchronized (c) {
            for (Conversation.Message m : c.messages) if (!m.read && !m.senderOpk.equals(account.opk)) n++;
        }
        return n;
    }

    /** The time of the conversation's latest message, or when it was made. */
    static long mostRecentEvent(Conversation c) {
        synchronized (c) {
            return c.messages.isEmpty() ? c.added : c.messages.get(c.messages.size() - 1).created;
        }
    }

    /** A time as the app's LongDate reads it. */
    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** A person as others see it (the app's Person): the account's Self less its private part. */
    static JsonObject person(BackendServer.Call call, Account account) {
        JsonObject person = StartEndpoints.self(call, account);
        person.remove("private");
        // Their messages (Person.urls.messages: the stay details' and the conversation's "Message"): the thread with them.
        person.getAsJsonObject("urls").addProperty("messages", call.absolute("/api/v6/messaging/" + account.opk + "/messages/"));
        person.add("default_image", MediaEndpoints.picture(call, account, "small", "medium", "wide", "big_thumb", "large_uncropped"));
        return person;
    }

    /** The stay's status for each side (the app's StayStatus), from the conversation's status and dates. */
    static String stayStatus(Conversation c) {
        if ("cancelled".equals(c.status)) return "cancelled";
        if (!"booked".equals(c.status)) return "pending_request";
        String today = java.time.LocalDate.now().toString();
        String last = c.endDate != null ? c.endDate : c.startDate;
        if (c.startDate != null && today.compareTo(c.startDate) < 0) return "upcoming_stay";
        return last != null && today.compareTo(last) > 0 ? "completed" : "active_stay";
    }

    /** The stay's status for [side]: a stay gone by waits for [side]'s review until it is given. */
    static String stayStatus(Conversation c, Account side) {
        String stay = stayStatus(c);
        return "completed".equals(stay) && !c.reviewedBy.contains(side) ? "pendingreviews" : stay;
    }

    /** What the inbox says of each stay status. */
    private static final String[][] STATUS_TITLES = {{"pending_request", "Pending request"}, {"upcoming_stay", "Upcoming"},
            {"active_stay", "In progress"}, {"completed", "Completed"}, {"cancelled", "Cancelled"}, {"pendingreviews", "Leave a review"}};

    /** The ways a person may let the other call them (CallPreference: value, title, is_callable). */
    static final String[][] CALL_PREFERENCES = {{"masked", "Through a private number"}, {"direct", "On my phone number"},
            {"none", "Don't call me"}};

    /** The service's rate [slug] per unit, from the provider's services; null when the provider doesn't offer it. */
    private static Double rate(Conversation c, String slug) {
        Account.SitterService s = SearchEndpoints.serviceOf(c.provider, c.serviceType);
        return s == null ? null : "standard-rate".equals(slug) ? Double.valueOf(s.price) : s.rates.get(slug);
    }

    /**
     * Lists in [addOns] the extended add-on [slug] of the sitter's service [s] (a chosen add-on of no pet) for each
     * of the stay's [units] units (a long walk's "+$15 per walk"), its num_units as the app counts it; returns its
     * price for them, 0 when the service doesn't offer it.
     */
    static double addOn(Account.SitterService s, String slug, long units, JsonArray addOns) {
        if (s != null) for (JsonElement offered : SearchEndpoints.withExtendedAddOns(s, new JsonArray())) {
            JsonObject addOn = offered.getAsJsonObject();
            if (!slug.equals(field(addOn, "slug"))) continue;
            addOn.addProperty("num_units", units);
            addOns.add(addOn);
            return addOn.getAsJsonObject("price_per_unit_obj").get("amount").getAsDouble() * units;
        }
        return 0;
    }

    /** One day of a stay as the app reads it (the dates' {date, num_units, times, flexible_times}). */
    static JsonObject day(String date, int units) {
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("num_units", units);
        day.add("times", new JsonArray());
        day.add("flexible_times", new JsonArray());
        return day;
    }

    /** The whole conversation as the app reads it (com.eltatra.api.models.Conversation). */
    public static JsonObject conversation(BackendServer.Call call, Conversation c) {
        String url = call.absolute(c.path());
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("opk", c.opk);
        // The price's breakdown: a page of the stand-in's web site.
        json.addProperty("price_details_action", call.absolute("/conversations/" + c.opk + "/price-details/"));
        json.addProperty("status", c.status);
        String stay = stayStatus(c);
        json.addProperty("requester_status", stayStatus(c, c.requester));
        json.addProperty("provider_status", stayStatus(c, c.provider));
        json.addProperty("inbox", InboxEndpoints.inboxOf(c));
        JsonObject inboxStatus = new JsonObject();
        String mine = stayStatus(c, call.account);
        inboxStatus.addProperty("status", mine);
        for (String[] title : STATUS_TITLES) if (title[0].equals(mine)) inboxStatus.addProperty("title", title[1]);
        // The review page of the stand-in's web site, while the caller's review is due, as a rover://web link.
        if ("pendingreviews".equals(mine)) json.addProperty("reviews_action", call.webLink("/conversations/" + c.opk + "/review/"));
        json.add("inbox_status", inboxStatus);
        json.addProperty("added", date(c.added));
        json.addProperty("most_recent_event_time", date(mostRecentEvent(c)));
        json.add("requester", person(call, c.requester));
        json.add("provider", person(call, c.provider));
        json.addProperty("service", call.absolute(c.provider.personPath() + "services/" + c.serviceType + "/"));
        json.addProperty("service_type", c.serviceType);
        JsonArray types = StartEndpoints.serviceTypes();
        types.addAll(StartEndpoints.onDemandServiceTypes());
        for (JsonElement type : types) {
            if (type.getAsJsonObject().get("slug").getAsString().equals(c.serviceType)) json.add("_service_type", type);
        }
        json.addProperty("start_date", c.startDate);
        json.addProperty("end_date", c.endDate);
        JsonArray dates = new JsonArray();
        c.dates.forEach((date, units) -> dates.add(day(date, units)));
        if (c.startDate != null && c.dates.isEmpty()) {
            java.time.LocalDate end = java.time.LocalDate.parse(c.endDate != null ? c.endDate : c.startDate);
            for (java.time.LocalDate d = java.time.LocalDate.parse(c.startDate); !d.isAfter(end); d = d.plusDays(1)) {
                // An overnight stay's last day has no night of its own (BookingEndpoints.units).
                dates.add(day(d.toString(), c.serviceType.startsWith("overnight") && d.equals(end) && d.isAfter(java.time.LocalDate.parse(c.startDate)) ? 0 : 1));
            }
        }
        json.add("dates", dates);
        // The stay's price: each pet's rate (the sitter's rate of the service it stays at, a rate add-on of the pet)
        // for each unit of the stay (BookingEndpoints.units), and the stay's other add-ons by their unit.
        long units = c.startDate == null ? 0 : BookingEndpoints.units(c);
        double amount = 0;
        JsonArray pets = new JsonArray();
        JsonArray addOns = new JsonArray();
        for (String opk : c.petOpks) {
            Pet p = call.server.state().findPet(opk);
            if (p == null) continue;
            pets.add(PetEndpoints.pet(call, p));
            String slug = c.petRates.getOrDefault(opk, "standard-rate");
            Double offered = rate(c, slug);
            double rate = offered == null ? 0 : offered;
            amount += rate * units;
            JsonObject addOn = new JsonObject();
            addOn.addProperty("slug", slug);
            addOn.addProperty("name", BookingEndpoints.rateName(slug));
            addOn.addProperty("active", true);
            addOn.addProperty("is_alternative_rate", true);
            addOn.addProperty("pet", call.absolute(p.path()));
            addOn.addProperty("num_units", 1);
            addOn.add("price_per_unit_obj", BookingEndpoints.price(rate));
            addOn.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(c.serviceType));
            addOns.add(addOn);
        }
        Account.SitterService service = SearchEndpoints.serviceOf(c.provider, c.serviceType);
        for (String slug : c.addOns) amount += addOn(service, slug, units, addOns);
        JsonObject stayPrice = BookingEndpoints.price(amount);
        json.add("stay_price_obj", stayPrice);
        json.add("total_price_obj", stayPrice);
        json.addProperty("total_price", String.format(Locale.ROOT, "%.2f", stayPrice.get("amount").getAsDouble()));
        json.add("pets", pets);
        json.add("booking_add_ons", addOns);
        JsonObject meta = new JsonObject();
        meta.add("requester_location", AccountEndpoints.home(call, c.requester));
        meta.add("provider_location", AccountEndpoints.home(call, c.provider));
        json.add("stay_meta", meta);
        // What each side may answer: a request is accepted (booked) or declined, a booking cancelled (declined).
        JsonArray actions = new JsonArray();
        if ("request".equals(c.status) || "new".equals(c.status)) actions.add("accepted");
        if (!"cancelled".equals(c.status) && !"completed".equals(stay)) actions.add("declined");
        json.add("requester_actions", actions);
        json.add("provider_actions", actions);
        json.add("provider_archived_status", c.providerArchivedStatus);
        json.add("requester_archived_status", c.requesterArchivedStatus);
        synchronized (c.requester.cards) {
            json.addProperty("has_payment_method", !c.requester.cards.isEmpty());
        }
        synchronized (c.provider.lockedRates) {
            json.addProperty("has_locked_add_ons", c.provider.lockedRates.containsKey(c.requester));
        }
        json.addProperty("is_tippable", false);
        JsonObject relationship = new JsonObject();
        int count = 0;
        int booked = 0;
        for (Conversation other : call.server.state().conversationsOf(c.requester)) {
            if (other.provider != c.provider) continue;
            count++;
            if ("booked".equals(other.status)) booked++;
        }
        relationship.addProperty("url", url + "relationship/");
        relationship.addProperty("conversation_count", count);
        relationship.addProperty("booked_stay_count", booked);
        relationship.addProperty("most_recent_conversation_url", url);
        relationship.add("requester_call_preference", callPreference(c.requesterCallPreference));
        relationship.add("provider_call_preference", callPreference(c.providerCallPreference));
        relationship.addProperty("requester_notify_phone", "(888) 555-01" + c.opk.substring(1));
        relationship.addProperty("provider_notify_phone", "(888) 555-02" + c.opk.substring(1));
        // A meet & greet is proposed before booking, once.
        relationship.addProperty("can_propose_meet_and_greet", "request".equals(c.status) && call.server.state().meetAndGreetsOf(c).isEmpty());
        JsonObject relationshipUrls = new JsonObject();
        relationshipUrls.addProperty("call_preference_choices", call.absolute("/api/v6/call-preference-choices/"));
        relationship.add("urls", relationshipUrls);
        json.add("relationship", relationship);
        json.addProperty("unread_count", unread(call.account, c));
        json.addProperty("has_unread_user_message", unread(call.account, c) > 0);
        json.addProperty("has_unread_booking_notification", c.bookingNotificationFor == call.account);
        json.addProperty("composer_active", !c.blocked);
        // A meet & greet in it asks whether it happened, until that is answered.
        json.addProperty("eligible_for_meet_and_greet_survey", c.meetAndGreetSurveyAnswer == null && !call.server.state().meetAndGreetsOf(c).isEmpty());
        JsonObject messages = new JsonObject();
        messages.addProperty("url", url + "messages/");
        json.add("messages", messages);
        JsonObject videos = new JsonObject();
        videos.addProperty("url", url + "videos/");
        json.add("videos", videos);
        JsonObject urls = new JsonObject();
        urls.addProperty("events", url + "events/");
        urls.addProperty("report", url + "report/");
        // The cancel page of the stand-in's web site, as a rover://web link.
        urls.addProperty("cancel_web_url", call.webLink("/conversations/" + c.opk + "/cancel/"));
        urls.addProperty("modify_web_url", call.absolute("/conversations/" + c.opk + "/modify/"));
        urls.addProperty("checkout_web_url", call.absolute("/conversations/" + c.opk + "/checkout/"));
        urls.addProperty("add_payment_info", call.absolute("/conversations/" + c.opk + "/payment-info/"));
        urls.addProperty("video_call_relationship", url + "video-call-relationship/");
        urls.addProperty("recommended_providers", url + "recommended-providers/");
        urls.addProperty("providers", url + "providers/");
        urls.addProperty("meet_and_greet", url + "meet-and-greet/");
        urls.addProperty("meet_and_greet_survey", url + "meet-and-greet-survey/");
        urls.addProperty("locked_service_add_on_url", url + "locked-rates/");
        urls.addProperty("pricing", url + "pricing/");
        urls.addProperty("home_profile", call.absolute(c.requester.personPath() + "home-profile/"));
        json.add("urls", urls);
        if (!c.days.isEmpty()) json.add("recurring_relationship", BookingEndpoints.recurring(call, c, json));
        return json;
    }

    private static JsonObject callPreference(String value) {
        JsonObject preference = new JsonObject();
        for (String[] p : CALL_PREFERENCES) {
            if (!p[0].equals(value)) continue;
            preference.addProperty("value", p[0]);
            preference.addProperty("title", p[1]);
            preference.addProperty("is_callable", !"none".equals(p[0]));
        }
        return preference;
    }

    /** One message in the app's Message shape. */
    private static JsonObject message(BackendServer.Call call, Conversation c, Conversation.Message m) {
        Account sender = m.senderOpk.equals(c.requester.opk) ? c.requester : c.provider;
        Account recipient = sender == c.requester ? c.provider : c.requester;
        int id = c.messages.indexOf(m) + 1;
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("url", call.absolute(c.path() + "messages/" + id + "/"));
        json.addProperty("sent", date(m.created));
        json.addProperty("sender", call.absolute(sender.personPath()));
        json.addProperty("recipient", call.absolute(recipient.personPath()));
        json.addProperty("conversation", call.absolute(c.path()));
        json.addProperty("content", m.text);
        json.addProperty("read", m.read);
        JsonArray images = new JsonArray();
        for (String imageUrl : m.imageUrls) images.add(image(imageUrl));
        json.add("images", images);
        return json;
    }

    /** An image on the stand-in in the app's ImageInfo shape: every size is the file itself. */
    private static JsonObject image(String url) {
        JsonObject image = new JsonObject();
        for (String size : new String[]{"url", "small", "medium", "wide", "big_thumb", "large_uncropped"}) image.addProperty(size, url);
        return image;
    }

    /**
     * One message as the events the app draws: its text (content_type "message", also when it has nothing else), each
     * image ("image") and its video ("video").
     */
    private static List<JsonObject> events(BackendServer.Call call, Conversation c, Conversation.Message m) {
        JsonObject content = message(call, c, m);
        String sender = content.get("sender").getAsString();
        String url = content.get("url").getAsString();
        List<JsonObject> events = new ArrayList<>();
        if ((m.text != null && !m.text.trim().isEmpty()) || (m.imageUrls.isEmpty() && m.videoUrl == null)) {
            events.add(event(url, m, "message", content));
        }
        for (int i = 0; i < m.imageUrls.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("sender", sender);
            image.add("image", image(m.imageUrls.get(i)));
            events.add(event(url + "images/" + (i + 1) + "/", m, "image", image));
        }
        if (m.videoUrl != null) events.add(event(url + "video/", m, "video", video(call, c, m, sender)));
        return events;
    }

    private static JsonObject event(String url, Conversation.Message m, String type, JsonObject content) {
        JsonObject event = new JsonObject();
        event.addProperty("url", url);
        event.addProperty("added", date(m.created));
        event.addProperty("content_type", type);
        event.add("content", content);
        return event;
    }

    /** A message's video in the app's VideoInfo shape: played from the uploaded file (its "h264-high" profile). */
    private static JsonObject video(BackendServer.Call call, Conversation c, Conversation.Message m, String sender) {
        JsonObject profile = new JsonObject();
        profile.addProperty("status", "completed");
        profile.addProperty("delivery_url", m.videoUrl);
        JsonObject profiles = new JsonObject();
        profiles.add("h264-high", profile);
        JsonObject video = new JsonObject();
        video.addProperty("url", call.absolute(c.path() + "videos/" + m.videoUuid + "/"));
        video.addProperty("thumbnail_url", m.videoUrl);
        video.addProperty("status", "completed");
        video.add("profiles", profiles);
        video.addProperty("content_object_url", call.absolute(c.path()));
        video.addProperty("uploaded_by", sender);
        video.addProperty("added", date(m.created));
        video.addProperty("sent", date(m.created));
        return video;
    }

    /** The conversation's events, newest first, a page of page_size (20) at ?page=. */
    private static JsonObject events(BackendServer.Call call, Conversation c) {
        return paged(call, allEvents(call, c), call.absolute(c.path() + "events/"));
    }

    /**
     * All the conversation's events, newest first (the inbox embeds them with the conversation): its messages' and
     * each meet & greet proposed in it ("meet-and-greet", its MeetAndGreet), in its time among them.
     */
    static JsonArray allEvents(BackendServer.Call call, Conversation c) {
        JsonArray all = new JsonArray();
        List<MeetAndGreet> meetAndGreets = new ArrayList<>(call.server.state().meetAndGreetsOf(c));
        synchronized (c) {
            for (int i = c.messages.size() - 1; i >= 0; i--) {
                for (int k = meetAndGreets.size() - 1; k >= 0; k--) {
                    if (meetAndGreets.get(k).added >= c.messages.get(i).created) all.add(meetAndGreetEvent(call, meetAndGreets.remove(k)));
                }
                List<JsonObject> events = events(call, c, c.messages.get(i));
                for (int j = events.size() - 1; j >= 0; j--) all.add(events.get(j));
            }
        }
        for (int k = meetAndGreets.size() - 1; k >= 0; k--) all.add(meetAndGreetEvent(call, meetAndGreets.get(k)));
        return all;
    }

    private static JsonObject meetAndGreetEvent(BackendServer.Call call, MeetAndGreet m) {
        JsonObject event = new JsonObject();
        event.addProperty("url", call.absolute(m.path()));
        event.addProperty("added", date(m.added));
        event.addProperty("content_type", "meet-and-greet");
        event.add("content", BookingEndpoints.meetAndGreet(call, m));
        return event;
    }

    /** A page of [all] as ?page= and ?page_size= ask (20 by default), linking the next page after [base]. */
    static JsonObject paged(BackendServer.Call call, JsonArray all, String base) {
        int size = call.query("page_size") == null ? 20 : Integer.parseInt(call.query("page_size"));
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) results.add(all.get(i));
        JsonObject json = BackendServer.page(results);
        json.addProperty("count", all.size());
        if (page * size < all.size()) {
            String rest = call.request.query == null ? "" : call.request.query.replaceAll("(^|&)page=\\d+", "").replaceFirst("^&", "");
            json.addProperty("next", base + "?" + (rest.isEmpty() ? "" : rest + "&") + "page=" + (page + 1));
        }
        if (page > 1) json.addProperty("previous", base + "?page=" + (page - 1));
        return json;
    }

    /** The caller's conversations with the person [opk], oldest first. */
    private static List<Conversation> between(BackendServer.Call call, String opk) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : call.server.state().conversationsOf(call.account)) {
            if (c.requester.opk.equals(opk) || c.provider.opk.equals(opk)) out.add(c);
        }
        return out;
    }

    /** The STC thread with the person of the path: every message between the two, newest first, and the contact. */
    private static BackendServer.Reply thread(BackendServer.Call call) {
        String opk = call.params.get("opk");
        Account other = call.server.state().findByOpk(opk);
        List<Conversation> with = between(call, opk);
        if (other == null || with.isEmpty()) return error(404, "detail", "Not found.");
        List<JsonObject> events = new ArrayList<>();
        int unread = 0;
        for (Conversation c : with) {
            unread += unread(call.account, c);
            synchronized (c) {
                for (Conversation.Message m : c.messages) events.addAll(events(call, c, m));
            }
        }
        events.sort((a, b) -> b.get("added").getAsString().compareTo(a.get("added").getAsString()));
        JsonArray all = new JsonArray();
        events.forEach(all::add);
        String base = call.absolute("/api/v6/messaging/" + opk + "/");
        JsonObject thread = paged(call, all, base + "messages/");
        JsonObject contact = new JsonObject();
        contact.addProperty("url", base);
        contact.add("person", person(call, other));
        contact.addProperty("active", true);
        boolean blocked = false;
        boolean requested = false;
        for (Conversation c : with) {
            blocked |= c.blocked;
            requested |= c.requester == call.account;
        }
        contact.addProperty("composer_active", !blocked);
        contact.addProperty("has_unread", unread > 0);
        // An owner may book a sitter again who still offers a service.
        contact.addProperty("can_book_again", requested && !other.services.isEmpty());
        contact.addProperty("most_recent_event_time", events.isEmpty() ? null : events.get(0).get("added").getAsString());
        JsonObject urls = new JsonObject();
        urls.addProperty("messages", base + "messages/");
        urls.addProperty("mark_read", base + "mark-read/");
        urls.addProperty("videos", base + "videos/");
        urls.addProperty("report", call.absolute(with.get(with.size() - 1).path() + "report/"));
        contact.add("urls", urls);
        thread.add("contact", contact);
        return ok(thread);
    }
}
