// Stand-in backend (see BackendServer): the booking endpoints of the app's REST backend (search and booking),
// answered from BackendState.
//   GET  /api/v6/assignment/configuration/?service_type[&postal_code]  AssignmentConfig of the market the postal
//        code (else the caller's home zip) lies in: its on-demand offerings, hours and time zone; none outside
//   (GET /api/v6/service-types/ holds the on-demand types where the zip has a market: withOnDemand)
//   POST /api/v6/people/{opk}/services/{slug}/contactability/  {pets, start_date, end_date, dates}
//        ContactabilityBlockResponse: what stands in the way of a request (the sitter's service, calendar, spaces)
//   POST /api/v6/conversations/{opk}/meet-and-greet/  {scheduled_for, location, latitude, longitude, content}
//        a meet & greet proposed in the conversation -> 201 MeetAndGreet (GET {that}/{mg}/)
//   GET, POST, DELETE /api/v6/conversations/{opk}/locked-rates/, POST .../calculator/  the rates the sitter locks for
//        the client (Account.lockedRates): LockedRates, lock {locked_service_add_ons}, unlock; CalculatedRates
//   POST /api/v6/conversations/  {service, requester, sender, start_date, end_date, dates, pets, content}
//        a booking request: a new conversation (BackendState) -> 201 Conversation, or 400
//   POST /api/v6/recurring-relationships/  {service, requester, sender, start_date, days, pets, content}
//        a weekly booking request: a new conversation with its days and times -> 201 RecurringConversation, or 400
//   POST /api/v6/conversations/{opk}/pricing/  {service, pets, start_date, end_date, dates | days, booking_add_ons}
//        the stay's price as the edit form changes it -> BookingAddOnsResponse
//   GET, PUT /api/v6/recurring-relationships/{opk}/  a weekly booking; {start_date, days, booking_add_ons} changes its
//        start, days with their times and its pets (those with an active rate) -> RecurringConversation
//   POST /api/v6/recurring-relationships/{opk}/switch-to-one-time/  a weekly booking made one time (its first day)
//        -> Conversation
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;

public final class BookingEndpoints {
    private BookingEndpoints() {
    }

    /** The on-demand markets: the zip codes' prefix, the market's name, time zone and the notes its owners may add to
     *  a request (note options), "|" between them. */
    static final String[][] MARKETS = {
            {"981", "Seattle", "America/Los_Angeles", "Please use the side gate|Keep the leash on by the lake|Rain coat on the hook"},
            {"787", "Austin", "America/Chicago", "Bring water, it's hot|Please use the side gate"}};
    /** Each market's on-demand offerings: service type, slug, name, minutes, rate, rate of each further dog. */
    static final String[][] OFFERINGS = {
            {"on-demand-dog-walking", "classic", "30-minute walk", "30", "20.00", "10.00"},
            {"on-demand-dog-walking", "long_walks", "60-minute walk", "60", "30.00", "15.00"},
            {"on-demand-drop-in", "potty_break", "30-minute drop-in", "30", "20.00", "10.00"}};

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/assignment/configuration/", REQUIRED, BookingEndpoints::assignmentConfig);
        server.route("POST", "/api/v6/conversations/", REQUIRED, BookingEndpoints::createConversation);
        server.route("POST", "/api/v6/people/{opk}/services/{slug}/contactability/", REQUIRED, BookingEndpoints::contactability);
        server.route("POST", "/api/v6/conversations/{opk}/meet-and-greet/", REQUIRED, BookingEndpoints::proposeMeetAndGreet);
        server.route("GET", "/api/v6/conversations/{opk}/meet-and-greet/{mg}/", REQUIRED, BookingEndpoints::meetAndGreet);
        server.route("GET", "/api/v6/conversations/{opk}/locked-rates/", REQUIRED, call -> lockedRates(call, "GET"));
        server.route("POST", "/api/v6/conversations/{opk}/locked-rates/", REQUIRED, call -> lockedRates(call, "POST"));
        server.route("DELETE", "/api/v6/conversations/{opk}/locked-rates/", REQUIRED, call -> lockedRates(call, "DELETE"));
        server.route("POST", "/api/v6/conversations/{opk}/locked-rates/calculator/", REQUIRED, call -> lockedRates(call, "calculator"));
        server.route("POST", "/api/v6/recurring-relationships/", REQUIRED, BookingEndpoints::createConversation);
        server.route("GET", "/api/v6/recurring-relationships/{opk}/", REQUIRED, BookingEndpoints::recurringRelationship);
        server.route("PUT", "/api/v6/recurring-relationships/{opk}/", REQUIRED, BookingEndpoints::updateRecurringRelationship);
        server.route("POST", "/api/v6/conversations/{opk}/pricing/", REQUIRED, BookingEndpoints::pricing);
        server.route("POST", "/api/v6/recurring-relationships/{opk}/switch-to-one-time/", REQUIRED, BookingEndpoints::switchToOneTime);
        server.link("conversations", "/api/v6/conversations/");
        server.link("recurring_relationships", "/api/v6/recurring-relationships/");
    }

    /** The market ({prefix, name, time zone}) the zip code lies in, or null. */
    static String[] market(String zip) {
        for (String[] market : MARKETS) if (zip != null && zip.trim().startsWith(market[0])) return market;
        return null;
    }

    /** The service types with the on-demand ones added where the postal code (else the caller's zip) has a market. */
    static JsonArray withOnDemand(JsonArray types, BackendServer.Call call) {
        String zip = call.query("postal_code") != null ? call.query("postal_code") : call.account == null ? null : call.account.zipCode;
        if (market(zip) == null) return types;
        for (String[] onDemand : new String[][]{{"on-demand-dog-walking", "Dog Walking", "walking"}, {"on-demand-drop-in", "Drop-In Visits", "drop-in"}}) {
            JsonObject type = StartEndpoints.serviceType(onDemand[0], onDemand[1], "requester_home", onDemand[2]);
            type.addProperty("browsable", false);
            types.add(type);
        }
        return types;
    }

    private static BackendServer.Reply assignmentConfig(BackendServer.Call call) {
        String serviceType = call.query("service_type");
        String zip = call.query("postal_code") != null ? call.query("postal_code") : call.account.zipCode;
        String[] market = market(zip);
        JsonArray offerings = new JsonArray();
        for (String[] o : OFFERINGS) {
            if (market == null || !o[0].equals(serviceType)) continue;
            JsonObject strings = new JsonObject();
            strings.addProperty("name", o[2]);
            strings.addProperty("description", o[2] + " in " + market[1]);
            strings.addProperty("description_disabled", "Available from " + call.server.state().marketOpens + " to " + call.server.state().marketCloses);
            JsonObject group = new JsonObject();
            group.add("short", strings);
            JsonObject offering = new JsonObject();
            offering.addProperty("slug", o[1]);
            offering.add("strings", group);
            offering.addProperty("duration_in_minutes", Integer.parseInt(o[3]));
            offering.addProperty("default", offerings.size() == 0);
            offering.addProperty("standard_rate", o[4]);
            offering.addProperty("additional_dog_rate", o[5]);
            JsonObject priceInfo = new JsonObject();
            priceInfo.add("standard_price", price(Double.parseDouble(o[4])));
            priceInfo.add("additional_pet_price", price(Double.parseDouble(o[5])));
            JsonArray adjustments = new JsonArray();
            for (String[] a : call.server.state().marketPriceAdjustments.getOrDefault(market[1], java.util.List.of())) {
                JsonObject adjustment = new JsonObject();
                adjustment.addProperty("type", a[0]);
                adjustment.addProperty("value", Float.parseFloat(a[1]));
                adjustment.addProperty("value_type", a[2]);
                adjustments.add(adjustment);
            }
            priceInfo.add("standard_price_adjustments", adjustments);
            offering.add("price_info", priceInfo);
            JsonObject hours = new JsonObject();
            hours.addProperty("start_time", call.server.state().marketOpens);
            hours.addProperty("end_time", call.server.state().marketCloses);
            JsonArray available = new JsonArray();
            available.add(hours);
            offering.add("available_hours", available);
            offerings.add(offering);
        }
        JsonObject config = new JsonObject();
        config.addProperty("is_assignment_market", offerings.size() > 0);
        config.add("market_offerings", offerings);
        if (offerings.size() > 0) {
            config.addProperty("start_time", call.server.state().marketOpens);
            config.addProperty("end_time", call.server.state().marketCloses);
            config.addProperty("market_timezone", market[2]);
            config.addProperty("walk_later_booking_buffer_minutes", 60);
            JsonObject notes = new JsonObject();
            JsonArray additional = new JsonArray();
            for (String note : market[3].split("\\|")) additional.add(note);
            notes.add("additional_notes", additional);
            config.add("note_options", notes);
        }
        return ok(config);
    }

    /**
     * What stands in the way of a request to the sitter {opk} for the service {slug} ({pets, start_date, end_date,
     * dates}): hard blocks when the sitter doesn't offer it now (away, or not taking new clients), soft blocks for
     * the asked days the sitter's calendar has no space on and for more pets than it holds a day.
     */
    private static BackendServer.Reply contactability(BackendServer.Call call) {
        Account sitter = call.server.state().findByOpk(call.params.get("opk"));
        if (sitter == null) return BackendServer.error(404, "detail", "Not found.");
        String name = sitter.firstName;
        Account.SitterService service = null;
        for (Account.SitterService s : sitter.services) if (s.slug.equals(call.params.get("slug")) && s.active) service = s;
        JsonArray hard = new JsonArray();
        JsonArray soft = new JsonArray();
        boolean client = false;
        for (Conversation c : call.server.state().conversationsOf(call.account)) client |= c.provider == sitter;
        if (service == null) {
            hard.add(block("not-offered", "availability", name + " doesn't offer this service."));
        } else if (service.away) {
            hard.add(block("away", "availability", name + " is away and not taking requests right now."));
        } else if (!service.acceptingNewCustomers && !client) {
            hard.add(block("no-new-clients", "availability", name + " isn't taking new clients for this service."));
        } else {
            JsonObject body = call.request.json();
            java.util.List<String> days = new java.util.ArrayList<>();
            if (call.field("start_date") != null) {
                java.time.LocalDate end = java.time.LocalDate.parse(call.field("end_date") == null ? call.field("start_date") : call.field("end_date"));
                for (java.time.LocalDate d = java.time.LocalDate.parse(call.field("start_date")); !d.isAfter(end); d = d.plusDays(1)) days.add(d.toString());
            } else if (body.has("dates") && body.get("dates").isJsonArray()) {
                for (com.google.gson.JsonElement d : body.getAsJsonArray("dates")) days.add(d.getAsJsonObject().get("date").getAsString());
            }
            int calendar = sitter.services.indexOf(service) + 1;
            java.util.List<String> full = new java.util.ArrayList<>();
            for (String day : days) if (CalendarEndpoints.spaces(sitter, calendar, java.time.LocalDate.parse(day)) == 0) full.add(day);
            if (!full.isEmpty()) soft.add(block("unavailable-dates", "availability", name + " may not be available on " + String.join(", ", full) + "."));
            int pets = body.has("pets") && body.get("pets").isJsonArray() ? body.getAsJsonArray("pets").size() : 0;
            if (pets > service.maxSpaces) soft.add(block("too-many-pets", "pets", name + " takes up to " + service.maxSpaces + (service.maxSpaces == 1 ? " pet" : " pets") + " at a time."));
        }
        JsonObject response = new JsonObject();
        response.add("hard_blocks", hard);
        response.add("soft_blocks", soft);
        if (hard.size() + soft.size() > 0) {
            response.addProperty("recovery_action", "rover://search");
            response.addProperty("mobile_cta", "Find other sitters");
        }
        return ok(response);
    }

    private static JsonObject block(String slug, String category, String message) {
        JsonObject block = new JsonObject();
        block.addProperty("slug", slug);
        block.addProperty("category", category);
        block.addProperty("title", message);
        block.addProperty("message", message);
        block.addProperty("cta", "Find other sitters");
        return block;
    }

    /** The conversation of the path when the caller takes part in it, else null. */
    private static Conversation own(BackendServer.Call call) {
        Conversation c = call.server.state().findConversation(call.params.get("opk"));
        return c == null || (c.requester != call.account && c.provider != call.account) ? null : c;
    }

    /**
     * A meet & greet the caller proposes in the conversation ({scheduled_for, location, latitude, longitude, content}):
     * stored, its note (when not blank) a message of the conversation -> 201 MeetAndGreet; 400 without a time or place.
     */
    private static BackendServer.Reply proposeMeetAndGreet(BackendServer.Call call) {
        Conversation c = own(call);
        if (c == null) return BackendServer.error(404, "detail", "Not found.");
        if (call.field("scheduled_for") == null || call.field("location") == null) {
            return BackendServer.error(400, "scheduled_for", "Please choose when and where to meet.");
        }
        MeetAndGreet m;
        synchronized (call.server.state()) { // filled before anyone lists it
            m = call.server.state().addMeetAndGreet(c, call.account);
            m.scheduledFor = call.field("scheduled_for");
            m.location = call.field("location");
            m.latitude = Double.parseDouble(call.field("latitude"));
            m.longitude = Double.parseDouble(call.field("longitude"));
        }
        String content = call.field("content");
        if (content != null && !content.trim().isEmpty()) {
            synchronized (c) {
                c.messages.add(new Conversation.Message(call.account.opk, content, System.currentTimeMillis()));
            }
        }
        return BackendServer.json(201, meetAndGreet(call, m));
    }

    private static BackendServer.Reply meetAndGreet(BackendServer.Call call) {
        Conversation c = own(call);
        for (MeetAndGreet m : c == null ? java.util.List.<MeetAndGreet>of() : call.server.state().meetAndGreetsOf(c)) {
            if (m.opk.equals(call.params.get("mg"))) return ok(meetAndGreet(call, m));
        }
        return BackendServer.error(404, "detail", "Not found.");
    }

    /** A meet & greet in the app's MeetAndGreet shape. */
    static JsonObject meetAndGreet(BackendServer.Call call, MeetAndGreet m) {
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(m.path()));
        json.addProperty("message", m.proposedBy.firstName + " proposed a meet & greet at " + m.location + ".");
        json.addProperty("added", ConversationEndpoints.date(m.added));
        json.addProperty("scheduled_for", m.scheduledFor);
        json.addProperty("location", m.location);
        json.addProperty("latitude", m.latitude);
        json.addProperty("longitude", m.longitude);
        return json;
    }

    /**
     * The rates the conversation's sitter locks in for its client: GET LockedRates (the locked add-ons and the
     * service's), POST {locked_service_add_ons: [{slug, price_per_unit}]} locks them (204), DELETE unlocks (204),
     * calculator: the add-ons the sitter would lock, at the service's rate per unit (CalculatedRates). Only the sitter may change them.
     */
    private static BackendServer.Reply lockedRates(BackendServer.Call call, String what) {
        Conversation c = own(call);
        if (c == null) return BackendServer.error(404, "detail", "Not found.");
        Account sitter = c.provider;
        if (!"GET".equals(what) && call.account != sitter) {
            return BackendServer.error(403, "detail", "You do not have permission to perform this action.");
        }
        Account.SitterService service = SearchEndpoints.serviceOf(sitter, c.serviceType);
        if (service == null) return BackendServer.error(400, "detail", "The sitter no longer offers this service.");
        java.util.Map<String, String> rates = new java.util.LinkedHashMap<>();
        rates.put("standard-rate", String.format(java.util.Locale.ROOT, "%.2f", service.price));
        synchronized (sitter.lockedRates) {
            java.util.Map<String, String> locked = sitter.lockedRates.get(c.requester);
            switch (what) {
                case "POST":
                    java.util.Map<String, String> lock = new java.util.LinkedHashMap<>();
                    JsonObject body = call.request.json();
                    if (body.has("locked_service_add_ons")) {
                        for (com.google.gson.JsonElement e : body.getAsJsonArray("locked_service_add_ons")) {
                            JsonObject addOn = e.getAsJsonObject();
                            if (!rates.containsKey(addOn.get("slug").getAsString())) continue;
                            lock.put(addOn.get("slug").getAsString(), String.format(java.util.Locale.ROOT, "%.2f", addOn.get("price_per_unit").getAsDouble()));
                        }
                    }
                    if (lock.isEmpty()) return BackendServer.error(400, "locked_service_add_ons", "Please choose the rates to lock.");
                    sitter.lockedRates.put(c.requester, lock);
                    return BackendServer.json(204, null);
                case "DELETE":
                    sitter.lockedRates.remove(c.requester);
                    return BackendServer.json(204, null);
                case "calculator":
                    JsonObject calculated = new JsonObject();
                    calculated.add("locked_service_add_ons", addOns(c, rates));
                    return ok(calculated);
                default:
                    JsonObject json = new JsonObject();
                    json.add("locked_service_add_ons", addOns(c, locked == null ? new java.util.LinkedHashMap<>() : locked));
                    json.add("service_add_ons", addOns(c, rates));
                    return ok(json);
            }
        }
    }

    /** The add-ons of [rates] (slug to price per unit) in the app's LockedServiceAddOn shape. */
    private static JsonArray addOns(Conversation c, java.util.Map<String, String> rates) {
        JsonArray addOns = new JsonArray();
        rates.forEach((slug, price) -> {
            JsonObject addOn = new JsonObject();
            addOn.addProperty("slug", slug);
            addOn.addProperty("name", rateName(slug));
            addOn.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(c.serviceType));
            addOn.addProperty("price_per_unit", price);
            addOn.add("price_per_unit_obj", price(Double.parseDouble(price)));
            addOn.addProperty("active", true);
            addOn.addProperty("is_editable", true);
            addOns.add(addOn);
        });
        return addOns;
    }

    /**
     * A booking request (the request editor's or the legacy form's): a conversation between the caller and the
     * sitter whose service it names, for the dates and pets it gives, the message its first; 400 when a service,
     * a date or the message is missing. To recurring-relationships: weekly from its start date on the days it gives
     * ({day, num_units}), answered as the recurring relationship; 400 without a day.
     */
    private static BackendServer.Reply createConversation(BackendServer.Call call) {
        JsonObject body = call.request.json();
        String serviceUrl = call.field("service");
        java.util.regex.Matcher m = serviceUrl == null ? null
                : java.util.regex.Pattern.compile("/people/([^/]+)/services/([^/]+)/").matcher(serviceUrl);
        Account provider = m != null && m.find() ? call.server.state().findByOpk(m.group(1)) : null;
        Account.SitterService service = provider == null ? null : SearchEndpoints.serviceOf(provider, m.group(2));
        if (service == null) return BackendServer.error(400, "service", "This sitter doesn't offer this service.");
        java.util.List<String> dates = new java.util.ArrayList<>();
        if (body.has("dates") && body.get("dates").isJsonArray()) {
            for (com.google.gson.JsonElement d : body.getAsJsonArray("dates")) {
                dates.add(d.isJsonObject() ? d.getAsJsonObject().get("date").getAsString() : d.getAsString());
            }
        }
        String start = call.field("start_date") != null ? call.field("start_date") : dates.isEmpty() ? null : dates.get(0);
        String end = call.field("end_date") != null ? call.field("end_date") : dates.isEmpty() ? null : dates.get(dates.size() - 1);
        if (start == null) return BackendServer.error(400, "start_date", "Please choose your dates.");
        boolean recurring = call.request.path.startsWith("/api/v6/recurring-relationships/");
        if (recurring && !(body.has("days") && body.get("days").isJsonArray() && body.getAsJsonArray("days").size() > 0)) {
            return BackendServer.error(400, "days", "Please choose the days of the week.");
        }
        String content = call.field("content");
        if (content == null || content.trim().isEmpty()) return BackendServer.error(400, "content", "Please write a message to the sitter.");
        Conversation conversation;
        synchronized (call.server.state()) { // filled before anyone lists it
            conversation = call.server.state().addConversation(call.account, provider, service.slug);
            conversation.startDate = start;
            conversation.endDate = recurring ? null : end;
            if (recurring) keepDays(conversation, body);
            ConversationEndpoints.keepDates(conversation, body);
            if (body.has("pets") && body.get("pets").isJsonArray()) {
                for (com.google.gson.JsonElement pet : body.getAsJsonArray("pets")) {
                    String[] parts = pet.getAsString().split("/");
                    conversation.petOpks.add(parts[parts.length - 1]);
                }
            }
            ConversationEndpoints.keepRates(conversation, body);
            conversation.messages.add(new Conversation.Message(call.account.opk, content, System.currentTimeMillis()));
        }
        if (recurring) {
            JsonObject active = conversation(call, conversation, service);
            JsonObject relationship = recurring(call, conversation, active);
            relationship.add("active_conversation", active);
            return BackendServer.json(201, relationship);
        }
        return BackendServer.json(201, conversation(call, conversation, service));
    }

    private static BackendServer.Reply recurringRelationship(BackendServer.Call call) {
        Conversation c = own(call);
        if (c == null || c.days.isEmpty()) return BackendServer.error(404, "detail", "Not found.");
        JsonObject active = ConversationEndpoints.conversation(call, c);
        JsonObject relationship = recurring(call, c, active);
        relationship.add("active_conversation", active);
        return ok(relationship);
    }

    /** A weekly booking's change ({start_date, days, booking_add_ons}): its start, days with their times, pets. */
    private static BackendServer.Reply updateRecurringRelationship(BackendServer.Call call) {
        Conversation c = own(call);
        if (c == null || c.days.isEmpty()) return BackendServer.error(404, "detail", "Not found.");
        JsonObject body = call.request.json();
        synchronized (c) {
            if (call.field("start_date") != null) c.startDate = call.field("start_date");
            if (body.has("days") && body.get("days").isJsonArray() && body.getAsJsonArray("days").size() > 0) keepDays(c, body);
            ConversationEndpoints.keepRates(c, body);
        }
        return recurringRelationship(call);
    }

    /** Keeps on the weekly booking the days the app sends ({days: [{day, num_units, times}]}), each with its times. */
    private static void keepDays(Conversation c, JsonObject body) {
        c.days.clear();
        c.times.clear();
        for (com.google.gson.JsonElement d : body.getAsJsonArray("days")) {
            JsonObject day = d.getAsJsonObject();
            c.days.put(day.get("day").getAsString(), units(day));
            if (day.has("times") && day.get("times").isJsonArray()) c.times.put(day.get("day").getAsString(), day.getAsJsonArray("times").deepCopy());
        }
    }

    /**
     * A recurring booking's relationship as the app reads it (RecurringConversation; a recurring conversation's
     * recurring_relationship): its week's days, start, people, pets, add-ons and the week's price as the conversation
     * gives them ([conversation], ConversationEndpoints.conversation's).
     */
    static JsonObject recurring(BackendServer.Call call, Conversation c, JsonObject conversation) {
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(c.recurringPath()));
        for (String field : new String[]{"requester", "provider", "pets", "service", "start_date", "end_date", "booking_add_ons",
                "stay_price_obj", "total_price_obj"}) {
            json.add(field, conversation.get(field));
        }
        json.add("stay_price", conversation.get("total_price"));
        json.add("total_price", conversation.get("total_price"));
        JsonArray days = new JsonArray();
        c.days.forEach((day, units) -> {
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.addProperty("num_units", units);
            d.add("times", c.times.containsKey(day) ? c.times.get(day).deepCopy() : new JsonArray());
            d.add("flexible_times", new JsonArray());
            days.add(d);
        });
        json.add("days", days);
        json.addProperty("is_modified_next_week", false);
        JsonObject urls = new JsonObject();
        urls.addProperty("checkout_web_url", conversation.getAsJsonObject("urls").get("checkout_web_url").getAsString());
        urls.addProperty("meet_and_greet", conversation.getAsJsonObject("urls").get("meet_and_greet").getAsString());
        urls.addProperty("pricing", conversation.getAsJsonObject("urls").get("pricing").getAsString());
        urls.addProperty("switch_to_one_time", call.absolute(c.recurringPath() + "switch-to-one-time/"));
        json.add("urls", urls);
        return json;
    }

    /**
     * The price of the conversation's stay as the edit form changes it ({pets, start_date, end_date, dates} or a
     * weekly booking's {start_date, days}): the add-ons the app sends (booking_add_ons: {slug, pet, active}), each for
     * its pet of the stay at the sitter's rate for its slug (the service's standard rate or another it offers), for
     * each unit (a day's num_units; a week's visits for a weekly booking, whose dates are its first week's); a pet it
     * sends none for, at the standard rate; and each active add-on of no pet it sends, by its unit, a recurring one as
     * many times as it asks (ConversationEndpoints.addOn); answered as BookingAddOnsResponse.
     */
    private static BackendServer.Reply pricing(BackendServer.Call call) {
        Conversation c = own(call);
        if (c == null) return BackendServer.error(404, "detail", "Not found.");
        Account.SitterService service = SearchEndpoints.serviceOf(c.provider, c.serviceType);
        if (service == null) return BackendServer.error(400, "service", "The sitter no longer offers this service.");
        JsonObject body = call.request.json();
        java.util.TreeMap<String, Integer> days = new java.util.TreeMap<>();
        if (body.has("days") && body.get("days").isJsonArray() && call.field("start_date") != null) {
            java.time.LocalDate start = java.time.LocalDate.parse(call.field("start_date"));
            for (com.google.gson.JsonElement d : body.getAsJsonArray("days")) {
                java.time.DayOfWeek day = java.time.DayOfWeek.valueOf(d.getAsJsonObject().get("day").getAsString().toUpperCase(java.util.Locale.ROOT));
                days.put(start.with(java.time.temporal.TemporalAdjusters.nextOrSame(day)).toString(), units(d.getAsJsonObject()));
            }
        } else if (body.has("dates") && body.get("dates").isJsonArray()) {
            for (com.google.gson.JsonElement d : body.getAsJsonArray("dates")) days.put(d.getAsJsonObject().get("date").getAsString(), units(d.getAsJsonObject()));
        }
        JsonArray dates = new JsonArray();
        days.forEach((date, units) -> dates.add(ConversationEndpoints.day(date, units)));
        long units = days.values().stream().mapToLong(Integer::longValue).sum();
        // The sitter's rates by slug, as its service lists them (CalendarEndpoints.services: standard, then others).
        java.util.Map<String, Double> rates = new java.util.LinkedHashMap<>();
        rates.put("standard-rate", service.price);
        rates.putAll(service.rates);
        java.util.List<JsonObject> sent = new java.util.ArrayList<>();
        if (body.has("booking_add_ons") && body.get("booking_add_ons").isJsonArray()) {
            for (com.google.gson.JsonElement a : body.getAsJsonArray("booking_add_ons")) sent.add(a.getAsJsonObject());
        }
        JsonArray addOns = new JsonArray();
        double amount = 0;
        if (body.has("pets") && body.get("pets").isJsonArray()) {
            for (com.google.gson.JsonElement url : body.getAsJsonArray("pets")) {
                String[] parts = url.getAsString().split("/");
                Pet pet = call.server.state().findPet(parts[parts.length - 1]);
                if (pet == null || pet.owner != c.requester) continue;
                java.util.List<JsonObject> asked = new java.util.ArrayList<>();
                for (JsonObject a : sent) if (a.has("pet") && url.getAsString().equals(a.get("pet").getAsString())) asked.add(a);
                if (asked.isEmpty()) {
                    JsonObject standard = new JsonObject();
                    standard.addProperty("slug", "standard-rate");
                    asked.add(standard);
                }
                for (JsonObject a : asked) {
                    String slug = a.get("slug").getAsString();
                    if (!rates.containsKey(slug)) continue;
                    boolean active = !a.has("active") || a.get("active").getAsBoolean();
                    JsonObject addOn = new JsonObject();
                    addOn.addProperty("slug", slug);
                    addOn.addProperty("name", rateName(slug));
                    addOn.addProperty("active", active);
                    addOn.addProperty("is_alternative_rate", true);
                    addOn.addProperty("pet", call.absolute(pet.path()));
                    addOn.addProperty("num_units", units);
                    addOn.add("price_per_unit_obj", price(rates.get(slug)));
                    addOn.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(c.serviceType));
                    addOns.add(addOn);
                    if (active) amount += rates.get(slug) * units;
                }
            }
        }
        for (JsonObject a : sent) {
            if ((!a.has("pet") || a.get("pet").isJsonNull()) && a.has("active") && a.get("active").getAsBoolean()) {
                String slug = a.get("slug").getAsString();
                // A recurring add-on is booked as many times as the app asks (its num_units).
                boolean recurring = service.extendedAddOns.stream().anyMatch(e -> e.slug.equals(slug) && "recurring_event".equals(e.frequency));
                amount += ConversationEndpoints.addOn(service, slug, recurring && a.has("num_units") ? a.get("num_units").getAsLong() : units, addOns);
            }
        }
        JsonObject total = price(amount);
        JsonObject json = new JsonObject();
        json.add("booking_add_ons", addOns);
        for (String field : new String[]{"stay_price", "total_price"}) {
            json.addProperty(field, String.format(java.util.Locale.ROOT, "%.2f", total.get("amount").getAsDouble()));
            json.add(field + "_obj", total);
        }
        json.addProperty("start_date", days.isEmpty() ? null : days.firstKey());
        json.addProperty("end_date", days.isEmpty() ? null : days.lastKey());
        json.add("dates", dates);
        return ok(json);
    }

    static int units(JsonObject day) {
        return day.has("num_units") && !day.get("num_units").isJsonNull() ? day.get("num_units").getAsInt() : 1;
    }

    /** A rate's name as the sitter's service lists it: "puppy-rate" is "Puppy rate". */
    static String rateName(String slug) {
        return Character.toUpperCase(slug.charAt(0)) + slug.substring(1).replace('-', ' ');
    }

    /** A price as the app reads it (PriceObject): {amount, currency_iso}. */
    static JsonObject price(double amount) {
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount);
        price.addProperty("currency_iso", "USD");
        return price;
    }

    /** A weekly booking made one time: its days dropped, the stay its first day until the owner picks others. */
    private static BackendServer.Reply switchToOneTime(BackendServer.Call call) {
        Conversation c = own(call);
        if (c == null || c.days.isEmpty()) return BackendServer.error(404, "detail", "Not found.");
        synchronized (c) {
            java.time.LocalDate start = java.time.LocalDate.parse(c.startDate);
            java.time.LocalDate first = null;
            for (String day : c.days.keySet()) {
                java.time.LocalDate d = start.with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.valueOf(day.toUpperCase(java.util.Locale.ROOT))));
                if (first == null || d.isBefore(first)) first = d;
            }
            c.days.clear();
            c.times.clear();
            c.startDate = first.toString();
            c.endDate = c.startDate;
        }
        return ok(ConversationEndpoints.conversation(call, c));
    }

    /**
     * The new conversation as the app reads it (ConversationEndpoints.conversation: priced by units()); backup sitters
     * are offered when the sitter's calendar has no space on the stay's first day.
     */
    static JsonObject conversation(BackendServer.Call call, Conversation c, Account.SitterService service) {
        JsonObject json = ConversationEndpoints.conversation(call, c);
        JsonObject creation = new JsonObject();
        int calendar = c.provider.services.indexOf(service) + 1;
        creation.addProperty("should_show_recommended_providers",
                CalendarEndpoints.spaces(c.provider, calendar, java.time.LocalDate.parse(c.startDate)) == 0);
        json.add("creation_data", creation);
        return json;
    }

    /** The units a stay is priced by: its nights for overnight services, else its days (the visits of the days picked one by
     *  one); a recurring booking's week's visits. */
    static long units(Conversation c) {
        if (!c.days.isEmpty()) return c.days.values().stream().mapToLong(Integer::longValue).sum();
        if (!c.dates.isEmpty()) return c.dates.values().stream().mapToLong(Integer::longValue).sum();
        java.time.LocalDate start = java.time.LocalDate.parse(c.startDate);
        java.time.LocalDate end = c.endDate == null ? start : java.time.LocalDate.parse(c.endDate);
        long days = java.time.temporal.ChronoUnit.DAYS.between(start, end);
        return c.serviceType.startsWith("overnight") ? Math.max(1, days) : days + 1;
    }
}
