// Stand-in backend (see BackendServer): the booking endpoints of the app's REST backend (search and booking,
// issue 17), answered from BackendState.
//   GET  /api/v6/assignment/configuration/?service_type[&postal_code]  AssignmentConfig of the market the postal
//        code (else the caller's home zip) lies in: its on-demand offerings, hours and time zone; none outside
//   (GET /api/v6/service-types/ holds the on-demand types where the zip has a market: withOnDemand)
//   POST /api/v6/conversations/  {service, requester, sender, start_date, end_date, dates, pets, content}
//        a booking request: a new conversation (BackendState) -> 201 Conversation, or 400
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;

public final class BookingEndpoints {
    private BookingEndpoints() {
    }

    /** The on-demand markets: the zip codes' prefix, the market's name and time zone. */
    static final String[][] MARKETS = {{"981", "Seattle", "America/Los_Angeles"}, {"787", "Austin", "America/Chicago"}};
    /** Each market's on-demand offerings: service type, slug, name, minutes, rate, rate of each further dog. */
    static final String[][] OFFERINGS = {
            {"on-demand-dog-walking", "classic", "30-minute walk", "30", "20.00", "10.00"},
            {"on-demand-dog-walking", "long_walks", "60-minute walk", "60", "30.00", "15.00"},
            {"on-demand-drop-in", "potty_break", "30-minute drop-in", "30", "20.00", "10.00"}};
    /** The market's service hours. */
    static final String OPENS = "07:00", CLOSES = "21:00";

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/assignment/configuration/", REQUIRED, BookingEndpoints::assignmentConfig);
        server.route("POST", "/api/v6/conversations/", REQUIRED, BookingEndpoints::createConversation);
        server.link("conversations", "/api/v6/conversations/");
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
            strings.addProperty("description_disabled", "Available from " + OPENS + " to " + CLOSES);
            JsonObject group = new JsonObject();
            group.add("short", strings);
            JsonObject offering = new JsonObject();
            offering.addProperty("slug", o[1]);
            offering.add("strings", group);
            offering.addProperty("duration_in_minutes", Integer.parseInt(o[3]));
            offering.addProperty("default", offerings.size() == 0);
            offering.addProperty("standard_rate", o[4]);
            offering.addProperty("additional_dog_rate", o[5]);
            JsonObject hours = new JsonObject();
            hours.addProperty("start_time", OPENS);
            hours.addProperty("end_time", CLOSES);
            JsonArray available = new JsonArray();
            available.add(hours);
            offering.add("available_hours", available);
            offerings.add(offering);
        }
        JsonObject config = new JsonObject();
        config.addProperty("is_assignment_market", offerings.size() > 0);
        config.add("market_offerings", offerings);
        if (offerings.size() > 0) {
            config.addProperty("start_time", OPENS);
            config.addProperty("end_time", CLOSES);
            config.addProperty("market_timezone", market[2]);
            config.addProperty("walk_later_booking_buffer_minutes", 60);
            JsonObject notes = new JsonObject();
            JsonArray additional = new JsonArray();
            additional.add("Please use the side gate");
            notes.add("additional_notes", additional);
            config.add("note_options", notes);
        }
        return ok(config);
    }

    /**
     * A booking request (the request editor's or the legacy form's): a conversation between the caller and the
     * sitter whose service it names, for the dates and pets it gives, the message its first; 400 when a service,
     * a date or the message is missing.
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
        String content = call.field("content");
        if (content == null || content.trim().isEmpty()) return BackendServer.error(400, "content", "Please write a message to the sitter.");
        Conversation conversation = call.server.state().addConversation(call.account, provider, service.slug);
        conversation.startDate = start;
        conversation.endDate = end;
        if (body.has("pets") && body.get("pets").isJsonArray()) {
            for (com.google.gson.JsonElement pet : body.getAsJsonArray("pets")) {
                String[] parts = pet.getAsString().split("/");
                conversation.petOpks.add(parts[parts.length - 1]);
            }
        }
        conversation.messages.add(new Conversation.Message(call.account.opk, content, System.currentTimeMillis()));
        return BackendServer.json(201, conversation(call, conversation, service));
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

    /** The units a stay is priced by: its nights for overnight services, else its days. */
    static long units(Conversation c) {
        java.time.LocalDate start = java.time.LocalDate.parse(c.startDate);
        java.time.LocalDate end = c.endDate == null ? start : java.time.LocalDate.parse(c.endDate);
        long days = java.time.temporal.ChronoUnit.DAYS.between(start, end);
        return c.serviceType.startsWith("overnight") ? Math.max(1, days) : days + 1;
    }
}
