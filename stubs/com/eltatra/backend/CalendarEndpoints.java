// Stand-in backend (see BackendServer): a sitter's availability calendar, answered from the account's services and
// the days the app last PUT (Account.availability). Shapes follow com.eltatra.api.models.calendar and
// OptionsResponse; one calendar per service (calendar_id = its place in the account's services, from 1). A day
// nobody set holds the service's spaces on its open weekdays, none while it is away.
//   GET   {person}/calendar/?start_date&end_date    AvailabilityCalendar (the caller's own)
//   PUT   {person}/calendar/?start_date&end_date    {availability: [AvailableDay]}, each day inside the range -> 204
//   GET   {person}/public-calendar/?start_date&end_date  the same, for anyone
//   GET   {person}/confirmed-availability/          ConfirmedAvailability of the coming 14 days
//   PATCH {person}/confirmed-availability/          {availability: [{date, available}], confirmed_days} -> 204
//   GET   {person}/calendar-survey/                 Survey (url null when there is none to answer)
//   PUT   {person}/calendar-survey/                 {key} -> SurveyResponse
//   GET, OPTIONS, PUT {person}/services/{slug}/calendar-settings/   the service's settings, their fields, a change
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class CalendarEndpoints {
    private CalendarEndpoints() {
    }

    private static final String PERSON = "/api/v6/people/{opk}/";
    private static final String[] WEEKDAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    static void register(BackendServer server) {
        server.route("GET", PERSON + "calendar/", REQUIRED, call -> own(call) ? calendar(call, call.account) : denied());
        server.route("PUT", PERSON + "calendar/", REQUIRED, call -> own(call) ? update(call) : denied());
        server.route("GET", PERSON + "public-calendar/", OPTIONAL, call -> {
            Account person = call.server.state().findByOpk(call.params.get("opk"));
            return person == null ? error(404, "detail", "Not found.") : calendar(call, person);
        });
        server.route("GET", PERSON + "confirmed-availability/", REQUIRED, call -> own(call) ? ok(confirmed(call.account)) : denied());
        server.route("PATCH", PERSON + "confirmed-availability/", REQUIRED, call -> own(call) ? confirm(call) : denied());
        server.route("GET", PERSON + "calendar-survey/", REQUIRED, call -> own(call) ? ok(survey(call)) : denied());
        server.route("PUT", PERSON + "calendar-survey/", REQUIRED, call -> own(call) ? answer(call) : denied());
        server.route("GET", PERSON + "services/{slug}/calendar-settings/", REQUIRED, call -> settings(call, false));
        server.route("OPTIONS", PERSON + "services/{slug}/calendar-settings/", REQUIRED, call -> settings(call, true));
        server.route("PUT", PERSON + "services/{slug}/calendar-settings/", REQUIRED, CalendarEndpoints::changeSettings);
        server.personLink("calendar", "calendar/")
                .personLink("public_calendar", "public-calendar/")
                .personLink("confirmed_availability", "confirmed-availability/")
                .personLink("calendar_survey", "calendar-survey/");
    }

    /** The account's services as its person shows them (Service), with their rates, extended add-ons and calendar links. */
    public static JsonArray services(BackendServer.Call call, Account account) {
        JsonArray out = new JsonArray();
        String personUrl = call.absolute(account.personPath());
        JsonArray types = StartEndpoints.serviceTypes();
        synchronized (account) {
            for (Account.SitterService s : account.services) {
                JsonObject service = new JsonObject();
                String url = personUrl + "services/" + s.slug + "/";
                service.addProperty("url", url);
                service.addProperty("slug", s.slug);
                for (JsonElement type : types) {
                    if (s.slug.equals(type.getAsJsonObject().get("slug").getAsString())) {
                        type.getAsJsonObject().addProperty("supports_direct_booking", s.directBooking);
                        service.add("service_type", type);
                        service.add("name", type.getAsJsonObject().get("name"));
                        service.add("title", type.getAsJsonObject().get("name"));
                        service.add("icon", type.getAsJsonObject().get("icon"));
                        boolean hosted = "provider_home".equals(type.getAsJsonObject().get("location").getAsString());
                        service.addProperty("description", hosted ? "In the sitter's home" : "In the owner's home");
                        service.add("service_add_ons", SearchEndpoints.withExtendedAddOns(s, rates(s)));
                    }
                }
                service.addProperty("provider", personUrl);
                service.addProperty("active", s.active);
                service.addProperty("is_away", s.away);
                service.addProperty("is_accepting_new_customers", s.acceptingNewCustomers);
                service.addProperty("is_approved", true);
                service.addProperty("spaces_available", s.maxSpaces);
                JsonObject urls = new JsonObject();
                urls.addProperty("calendar", personUrl + "calendar/");
                urls.addProperty("calendar_settings", url + "calendar-settings/");
                service.add("urls", urls);
                out.add(service);
            }
        }
        return out;
    }

    /** The sitter's rates for the service: the standard one, then each other it offers (alternative rates of a pet). */
    private static JsonArray rates(Account.SitterService s) {
        JsonObject rate = new JsonObject();
        rate.addProperty("slug", "standard-rate");
        rate.addProperty("name", BookingEndpoints.rateName("standard-rate"));
        rate.addProperty("price_per_unit", String.format(Locale.ROOT, "%.2f", s.price));
        rate.add("price_per_unit_obj", BookingEndpoints.price(s.price));
        rate.addProperty("active", true);
        rate.addProperty("is_alternative_rate", true);
        rate.addProperty("unit_as_sentence", StartEndpoints.unitAsSentence(s.slug));
        JsonArray addOns = new JsonArray();
        addOns.add(rate);
        for (Map.Entry<String, Double> other : s.rates.entrySet()) {
            JsonObject alternative = rate.deepCopy();
            alternative.addProperty("slug", other.getKey());
            alternative.addProperty("name", BookingEndpoints.rateName(other.getKey()));
            alternative.addProperty("name_desc", BookingEndpoints.rateName(other.getKey()));
            alternative.addProperty("price_per_unit", String.format(Locale.ROOT, "%.2f", other.getValue()));
            alternative.getAsJsonObject("price_per_unit_obj").addProperty("amount", other.getValue());
            addOns.add(alternative);
        }
        return addOns;
    }

    private static boolean own(BackendServer.Call call) {
        return call.account.opk.equals(call.params.get("opk"));
    }

    private static BackendServer.Reply denied() {
        return error(403, "detail", "You do not have permission to perform this action.");
    }

    /** The spaces a service's calendar holds on a day: what the app set, else its open weekdays' spaces. */
    static int spaces(Account account, int calendarId, LocalDate day) {
        Map<String, Integer> set = account.availability.get(calendarId);
        Integer spaces = set == null ? null : set.get(day.toString());
        if (spaces != null) return spaces;
        Account.SitterService s = account.services.get(calendarId - 1);
        boolean open = s.active && !s.away && Boolean.TRUE.equals(s.weekdays.get(WEEKDAYS[day.getDayOfWeek().ordinal()]));
        return open ? s.maxSpaces : 0;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static BackendServer.Reply calendar(BackendServer.Call call, Account account) {
        LocalDate start = date(call.query("start_date"));
        LocalDate end = date(call.query("end_date"));
        if (start == null || end == null || end.isBefore(start)) {
            return error(400, "end_date", "Give a start_date and an end_date (yyyy-mm-dd) no earlier than it.");
        }
        JsonArray days = new JsonArray();
        JsonArray preferences = new JsonArray();
        synchronized (account) {
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                JsonArray calendars = new JsonArray();
                for (int id = 1; id <= account.services.size(); id++) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("calendar_id", id);
                    slot.addProperty("spaces_available", spaces(account, id, day));
                    calendars.add(slot);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("date", day.toString());
                entry.add("calendars", calendars);
                days.add(entry);
            }
            JsonArray services = services(call, account);
            for (int id = 1; id <= account.services.size(); id++) {
                Account.SitterService s = account.services.get(id - 1);
                JsonObject preference = new JsonObject();
                preference.addProperty("calendar_id", id);
                preference.add("name", services.get(id - 1).getAsJsonObject().get("name"));
                preference.addProperty("spaces_available", s.maxSpaces);
                preference.addProperty("maximum_spaces_available", s.maxSpaces);
                s.weekdays.forEach(preference::addProperty);
                preferences.add(preference);
            }
        }
        JsonObject calendar = new JsonObject();
        calendar.addProperty("start", start.toString());
        calendar.addProperty("end", end.toString());
        calendar.add("availability", days);
        calendar.add("preferences", preferences);
        return ok(calendar);
    }

    private static BackendServer.Reply update(BackendServer.Call call) {
        LocalDate start = date(call.query("start_date"));
        LocalDate end = date(call.query("end_date"));
        if (start == null || end == null || end.isBefore(start)) {
            return error(400, "end_date", "Give a start_date and an end_date (yyyy-mm-dd) no earlier than it.");
        }
        JsonElement sent = call.request.json().get("availability");
        if (sent == null || !sent.isJsonArray()) return error(400, "availability", "This field is required.");
        Account account = call.account;
        synchronized (account) {
            // Checked whole before any day is kept: a day outside the range or a calendar the sitter lacks refuses all.
            for (JsonElement e : sent.getAsJsonArray()) {
                LocalDate day = date(e.getAsJsonObject().get("date").getAsString());
                if (day == null || day.isBefore(start) || day.isAfter(end)) {
                    return error(400, "availability", "Each day must lie between start_date and end_date.");
                }
                for (JsonElement slot : e.getAsJsonObject().getAsJsonArray("calendars")) {
                    int id = slot.getAsJsonObject().get("calendar_id").getAsInt();
                    int spaces = slot.getAsJsonObject().get("spaces_available").getAsInt();
                    if (id < 1 || id > account.services.size() || spaces < 0 || spaces > account.services.get(id - 1).maxSpaces) {
                        return error(400, "availability", "No such calendar, or more spaces than it holds.");
                    }
                }
            }
            for (JsonElement e : sent.getAsJsonArray()) {
                String day = e.getAsJsonObject().get("date").getAsString();
                for (JsonElement slot : e.getAsJsonObject().getAsJsonArray("calendars")) {
                    account.availability.computeIfAbsent(slot.getAsJsonObject().get("calendar_id").getAsInt(),
                            id -> new java.util.HashMap<>()).put(day, slot.getAsJsonObject().get("spaces_available").getAsInt());
                }
            }
        }
        return new BackendServer.Reply(204, "");
    }

    /** The coming 14 days, each available when a service has room that day; it needs attention until confirmed. */
    private static JsonObject confirmed(Account account) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        synchronized (account) {
            for (int i = 0; i < 14; i++) {
                LocalDate day = today.plusDays(i);
                boolean available = false;
                for (int id = 1; id <= account.services.size(); id++) available |= spaces(account, id, day) > 0;
                JsonObject item = new JsonObject();
                item.addProperty("date", day.toString());
                item.addProperty("available", available);
                days.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("needs_attention", !account.services.isEmpty()
                && System.currentTimeMillis() - account.availabilityConfirmed > 14L * 24 * 3600 * 1000);
        body.add("availability", days);
        return body;
    }

    private static BackendServer.Reply confirm(BackendServer.Call call) {
        JsonElement sent = call.request.json().get("availability");
        if (sent == null || !sent.isJsonArray()) return error(400, "availability", "This field is required.");
        Account account = call.account;
        synchronized (account) {
            for (JsonElement e : sent.getAsJsonArray()) {
                LocalDate day = date(e.getAsJsonObject().get("date").getAsString());
                JsonElement available = e.getAsJsonObject().get("available");
                if (day == null || available == null || available.isJsonNull()) continue;
                for (int id = 1; id <= account.services.size(); id++) {
                    int spaces = available.getAsBoolean() ? account.services.get(id - 1).maxSpaces : 0;
                    account.availability.computeIfAbsent(id, k -> new java.util.HashMap<>()).put(day.toString(), spaces);
                }
            }
            account.availabilityConfirmed = System.currentTimeMillis();
        }
        return new BackendServer.Reply(204, "");
    }

    private static JsonObject survey(BackendServer.Call call) {
        Account account = call.account;
        JsonObject survey = new JsonObject();
        boolean open = account.surveyTitle != null && account.surveyAnswer == null;
        survey.add("url", open ? new com.google.gson.JsonPrimitive(call.absolute(account.personPath() + "calendar-survey/")) : JsonNull.INSTANCE);
        survey.addProperty("title", account.surveyTitle);
        survey.addProperty("description", account.surveyDescription);
        survey.addProperty("page_title", account.surveyPageTitle);
        JsonArray options = new JsonArray();
        for (int i = 0; i < account.surveyOptions.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("key", "option-" + (i + 1));
            option.addProperty("text", account.surveyOptions.get(i));
            options.add(option);
        }
        survey.add("options", options);
        return survey;
    }

    private static BackendServer.Reply answer(BackendServer.Call call) {
        Account account = call.account;
        String key = call.field("key");
        int index = key == null || !key.startsWith("option-") ? -1 : Integer.parseInt(key.substring(7)) - 1;
        if (account.surveyTitle == null || index < 0 || index >= account.surveyOptions.size()) {
            return error(400, "key", "Pick one of the survey's options.");
        }
        account.surveyAnswer = key;
        JsonObject response = new JsonObject();
        response.addProperty("confirmation_text", "Thanks! You answered: " + account.surveyOptions.get(index));
        return ok(response);
    }

    private static Account.SitterService service(BackendServer.Call call) {
        if (!own(call)) return null;
        for (Account.SitterService s : call.account.services) if (s.slug.equals(call.params.get("slug"))) return s;
        return null;
    }

    private static BackendServer.Reply settings(BackendServer.Call call, boolean fields) {
        Account.SitterService s = service(call);
        if (s == null) return error(404, "detail", "Not found.");
        if (!fields) {
            JsonObject values = new JsonObject();
            values.addProperty("is_away", s.away);
            values.addProperty("is_accepting_new_customers", s.acceptingNewCustomers);
            s.weekdays.forEach(values::addProperty);
            return ok(values);
        }
        JsonObject put = new JsonObject();
        put.add("is_away", field("Away"));
        put.add("is_accepting_new_customers", field("Accepting new clients"));
        for (String day : s.weekdays.keySet()) {
            put.add(day, field(day.substring(0, 1).toUpperCase(Locale.ROOT) + day.substring(1)));
        }
        JsonObject actions = new JsonObject();
        actions.add("PUT", put);
        JsonObject options = new JsonObject();
        options.addProperty("name", "Calendar Settings");
        options.addProperty("description", "When this service takes bookings.");
        options.add("actions", actions);
        return ok(options);
    }

    private static JsonObject field(String label) {
        JsonObject field = new JsonObject();
        field.addProperty("type", "boolean");
        field.addProperty("label", label);
        field.addProperty("required", false);
        return field;
    }

    private static BackendServer.Reply changeSettings(BackendServer.Call call) {
        Account.SitterService s = service(call);
        if (s == null) return error(404, "detail", "Not found.");
        JsonObject sent = call.request.json();
        synchronized (call.account) {
            if (sent.has("is_away")) s.away = sent.get("is_away").getAsBoolean();
            if (sent.has("is_accepting_new_customers")) s.acceptingNewCustomers = sent.get("is_accepting_new_customers").getAsBoolean();
            for (String day : s.weekdays.keySet()) if (sent.has(day)) s.weekdays.put(day, sent.get(day).getAsBoolean());
        }
        return new BackendServer.Reply(204, "");
    }
}
