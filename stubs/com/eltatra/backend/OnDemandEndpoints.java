// Stand-in backend (see BackendServer): the owner's side of on-demand requests (inquiries, the same BackendState
// inquiries that SitterEndpoints offers to sitters), answered from that state; prices from the market's table
// (BookingEndpoints.OFFERINGS).
//   POST /api/v6/assignment/units/, /api/v6/assignment/recurring-units/  AssignmentUnitBody {service_type, pets,
//        time_frame, dates | days + start_date, access_to_home, pet_location, pet_behavior, additional_notes,
//        market_offering} -> 201 AssignmentUnits [Inquiry], a unit each walk (weekly walks: one); 400 outside a
//        market or without pets
//   GET  /api/v6/assignment/units/?service_type=    page of the caller's requests of that service, newest first
//   GET  /api/v6/assignment/pricing/                AssignmentPricing: each on-demand service's standard and
//                                                   additional-dog rates in the caller's market
//   POST /api/v6/assignment/pricing-summary/        PricingSummaryBody -> ProviderPayout (the walks' line and total)
//   GET  {request}cancel/                           CancellableWalks: the requester's open requests of the service
//   POST {request}cancel/  {assignment_units, cancellation_reason, ...}   cancels those -> 200 {}
//   GET  {request}tracker/                          InquiryTracker: the request's steps as its state stands
// The owner's Inquiry (inquiry) is the sitter's (SitterEndpoints.inquiry) with the owner's fields: its
// dates, instructions, cancellable_url and tracker_url; InboxEndpoints serves the open ones as inbox items.
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class OnDemandEndpoints {
    private OnDemandEndpoints() {
    }

    /** The reasons an owner may cancel walks for (key, label); "other" takes the owner's words. */
    private static final String[][] CANCEL_REASONS = {
            {"plans_changed", "My plans changed"},
            {"found_someone", "I found someone else"},
            {"other", "Something else"}};

    static void register(BackendServer server) {
        server.route("POST", "/api/v6/assignment/units/", REQUIRED, OnDemandEndpoints::create);
        server.route("POST", "/api/v6/assignment/recurring-units/", REQUIRED, OnDemandEndpoints::create);
        server.route("GET", "/api/v6/assignment/units/", REQUIRED, OnDemandEndpoints::mine);
        server.route("GET", "/api/v6/assignment/pricing/", REQUIRED, OnDemandEndpoints::pricing);
        server.route("POST", "/api/v6/assignment/pricing-summary/", REQUIRED, OnDemandEndpoints::pricingSummary);
        server.route("GET", "/api/v6/assignment/units/{opk}/cancel/", REQUIRED, call -> withOwn(call, i -> ok(cancellable(call, i))));
        server.route("POST", "/api/v6/assignment/units/{opk}/cancel/", REQUIRED, OnDemandEndpoints::cancel);
        server.route("GET", "/api/v6/assignment/units/{opk}/tracker/", REQUIRED, call -> withOwn(call, i -> ok(tracker(call, i))));
        server.link("assignment_recurring_units", "/api/v6/assignment/recurring-units/");
    }

    private interface InquiryHandler {
        BackendServer.Reply handle(Inquiry inquiry);
    }

    /** Runs [handler] with the request of the path when the caller made it, else 404. */
    private static BackendServer.Reply withOwn(BackendServer.Call call, InquiryHandler handler) {
        Inquiry inquiry = call.server.state().findInquiry(call.params.get("opk"));
        if (inquiry == null || inquiry.requester != call.account) return error(404, "detail", "Not found.");
        return handler.handle(inquiry);
    }

    /** The market offering {service type, slug, name, minutes, rate, further dog's rate} of that slug, or the
     *  service's first. */
    static String[] offering(String serviceType, String slug) {
        String[] first = null;
        for (String[] o : BookingEndpoints.OFFERINGS) {
            if (!o[0].equals(serviceType)) continue;
            if (o[1].equals(slug)) return o;
            if (first == null) first = o;
        }
        return first;
    }

    private static BackendServer.Reply create(BackendServer.Call call) {
        JsonObject body = call.request.json();
        String serviceType = call.field("service_type");
        String[] offering = BookingEndpoints.market(call.account.zipCode) == null ? null : offering(serviceType, call.field("market_offering"));
        if (offering == null) return error(400, "service_type", "This service isn't offered at your address.");
        JsonArray pets = body.has("pets") && body.get("pets").isJsonArray() ? body.getAsJsonArray("pets") : new JsonArray();
        for (JsonElement pet : pets) {
            Pet p = call.server.state().findPet(last(pet.getAsString()));
            if (p == null || p.owner != call.account) return error(400, "pets", "Not a pet of yours.");
        }
        if (pets.size() == 0) return error(400, "pets", "Please choose the pets to care for.");
        Inquiry inquiry = call.server.state().addInquiry(call.account, serviceType);
        synchronized (inquiry) {
            inquiry.timeFrame = call.field("time_frame") == null ? "asap" : call.field("time_frame");
            inquiry.marketOffering = offering[1];
            inquiry.durationInMinutes = Integer.parseInt(offering[3]);
            for (JsonElement pet : pets) inquiry.petOpks.add(last(pet.getAsString()));
            if (body.has("dates") && body.get("dates").isJsonArray()) {
                for (JsonElement d : body.getAsJsonArray("dates")) {
                    List<String> times = inquiry.dates.computeIfAbsent(d.getAsJsonObject().get("date").getAsString(), k -> new java.util.ArrayList<>());
                    for (JsonElement t : d.getAsJsonObject().getAsJsonArray("times")) {
                        times.add(LocalTime.parse(t.getAsJsonObject().get("start").getAsString()).format(DateTimeFormatter.ofPattern("HH:mm")));
                    }
                }
            }
            if (body.has("days") && body.get("days").isJsonArray()) inquiry.days = body.getAsJsonArray("days");
            inquiry.startDate = call.field("start_date");
            inquiry.accessToHome = call.field("access_to_home");
            inquiry.petLocation = call.field("pet_location");
            inquiry.petBehavior = call.field("pet_behavior") == null ? "" : call.field("pet_behavior");
            inquiry.additionalNotes = call.field("additional_notes") == null ? "" : call.field("additional_notes");
            inquiry.payout = String.format(Locale.ROOT, "$%.2f", price(offering, inquiry.petOpks.size()));
        }
        JsonArray units = new JsonArray();
        for (Inquiry unit : eachWalk(call, inquiry)) units.add(inquiry(call, unit));
        return BackendServer.json(201, units);
    }

    /**
     * The walks of a request as the app sends them (each date with its times) are units of their own, each with its
     * own date and time, as a unit's header and the cancel list read it: [inquiry] keeps the first walk, a new unit
     * like it takes each other one.
     */
    private static List<Inquiry> eachWalk(BackendServer.Call call, Inquiry inquiry) {
        List<Inquiry> units = new java.util.ArrayList<>(List.of(inquiry));
        synchronized (inquiry) {
            List<String[]> walks = new java.util.ArrayList<>();
            inquiry.dates.forEach((date, times) -> times.forEach(time -> walks.add(new String[]{date, time})));
            if (walks.size() < 2) return units;
            inquiry.dates.clear();
            for (String[] walk : walks) {
                Inquiry unit = walk == walks.get(0) ? inquiry : call.server.state().addInquiry(inquiry.requester, inquiry.serviceType);
                if (unit != inquiry) {
                    unit.timeFrame = inquiry.timeFrame;
                    unit.marketOffering = inquiry.marketOffering;
                    unit.durationInMinutes = inquiry.durationInMinutes;
                    unit.petOpks.addAll(inquiry.petOpks);
                    unit.accessToHome = inquiry.accessToHome;
                    unit.petLocation = inquiry.petLocation;
                    unit.petBehavior = inquiry.petBehavior;
                    unit.additionalNotes = inquiry.additionalNotes;
                    unit.payout = inquiry.payout;
                    units.add(unit);
                }
                unit.dates.put(walk[0], new java.util.ArrayList<>(List.of(walk[1])));
            }
        }
        return units;
    }

    /** The last segment of a URL's path: the opk of the thing it names. */
    private static String last(String url) {
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }

    /** The caller's requests (of ?service_type= when given), newest first. */
    private static BackendServer.Reply mine(BackendServer.Call call) {
        String serviceType = call.query("service_type");
        JsonArray results = new JsonArray();
        List<Inquiry> all = call.server.state().inquiries();
        for (int i = all.size() - 1; i >= 0; i--) {
            Inquiry inquiry = all.get(i);
            if (inquiry.requester != call.account || (serviceType != null && !serviceType.equals(inquiry.serviceType))) continue;
            results.add(inquiry(call, inquiry));
        }
        return ok(ConversationEndpoints.paged(call, results, call.absolute("/api/v6/assignment/units/")));
    }

    private static BackendServer.Reply pricing(BackendServer.Call call) {
        if (BookingEndpoints.market(call.account.zipCode) == null) return ok(new JsonArray());
        JsonArray services = new JsonArray();
        for (String type : new String[]{"on-demand-dog-walking", "on-demand-drop-in"}) {
            String[] o = offering(type, null);
            JsonArray rates = new JsonArray();
            for (String[] rate : new String[][]{{"standard-rate", o[4]}, {"additional-dog", o[5]}}) {
                JsonObject r = new JsonObject();
                r.addProperty("slug", rate[0]);
                r.addProperty("price_per_unit", rate[1]);
                rates.add(r);
            }
            JsonObject service = new JsonObject();
            service.addProperty("service", type);
            service.add("rates", rates);
            services.add(service);
        }
        return ok(services);
    }

    /** The walks of [dates] (or weekly [days]): the sum of their num_units. */
    static int walks(JsonArray dates) {
        int n = 0;
        for (JsonElement d : dates) n += d.getAsJsonObject().has("num_units") ? d.getAsJsonObject().get("num_units").getAsInt() : 1;
        return n;
    }

    private static BackendServer.Reply pricingSummary(BackendServer.Call call) {
        JsonObject body = call.request.json();
        String[] o = BookingEndpoints.market(call.account.zipCode) == null ? null : offering(call.field("service_type"), call.field("market_offering"));
        if (o == null) return error(400, "service_type", "This service isn't offered at your address.");
        int pets = body.has("pets") ? body.getAsJsonArray("pets").size() : 0;
        boolean recurring = "recurring".equals(call.field("time_frame"));
        JsonArray schedule = body.has(recurring ? "days" : "dates") && body.get(recurring ? "days" : "dates").isJsonArray()
                ? body.getAsJsonArray(recurring ? "days" : "dates") : new JsonArray();
        int walks = Math.max(1, walks(schedule));
        double each = price(o, pets);
        JsonArray lines = new JsonArray();
        lines.add(lineItem(walks + " × " + o[2] + (recurring ? " a week" : ""), walks * each));
        JsonObject payout = new JsonObject();
        payout.add("line_items", lines);
        payout.add("total_line_item", lineItem("Total", walks * each));
        return ok(payout);
    }

    /** A walk's price of the offering for [pets] pets: its rate and each further dog's. */
    private static double price(String[] offering, int pets) {
        return Double.parseDouble(offering[4]) + Math.max(0, pets - 1) * Double.parseDouble(offering[5]);
    }

    private static JsonObject lineItem(String title, double amount) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("value", String.format(Locale.ROOT, "$%.2f", amount));
        return line;
    }

    /** The request in the app's Inquiry shape as its owner reads it. */
    static JsonObject inquiry(BackendServer.Call call, Inquiry inquiry) {
        JsonObject json = SitterEndpoints.inquiry(call, inquiry);
        String url = call.absolute(inquiry.unitPath());
        synchronized (inquiry) {
            json.addProperty("url", url);
            boolean cancelled = inquiry.cancellationReason != null;
            json.addProperty("most_recent_event_time", ConversationEndpoints.date(inquiry.changed));
            if (inquiry.days.size() > 0) {
                JsonObject recurring = new JsonObject();
                recurring.add("days", inquiry.days);
                recurring.addProperty("start_date", inquiry.startDate);
                json.add("recurring_relationship", recurring);
            }
            json.addProperty("pet_location", inquiry.petLocation);
            json.getAsJsonObject("inquiry_meta").getAsJsonObject("requester_location").addProperty("access_to_home", inquiry.accessToHome);
            String[] o = offering(inquiry.serviceType, inquiry.marketOffering);
            JsonObject offering = json.getAsJsonObject("market_offering");
            offering.addProperty("standard_rate", o[4]);
            offering.addProperty("additional_dog_rate", o[5]);
            if (!cancelled) json.addProperty("cancellable_url", url + "cancel/");
            json.addProperty("tracker_url", url + "tracker/");
        }
        return json;
    }

    /** The walks the requester may cancel: each open request of the service, the given one first. */
    private static JsonObject cancellable(BackendServer.Call call, Inquiry given) {
        List<JsonObject> units = new java.util.ArrayList<>();
        for (Inquiry inquiry : call.server.state().inquiries()) {
            if (inquiry.requester != call.account || !inquiry.serviceType.equals(given.serviceType)
                    || inquiry.cancellationReason != null || inquiry.dates.isEmpty()) continue;
            JsonObject unit = new JsonObject();
            unit.addProperty("url", call.absolute(inquiry.unitPath()));
            unit.addProperty("with_person", inquiry.provider == null ? null : inquiry.provider.firstName);
            unit.addProperty("time_frame", inquiry.timeFrame);
            JsonArray dates = new JsonArray();
            inquiry.dates.forEach((date, starts) -> {
                JsonArray times = new JsonArray();
                for (String start : starts) {
                    JsonObject time = new JsonObject();
                    DateTimeFormatter seconds = DateTimeFormatter.ofPattern("HH:mm:ss");
                    time.addProperty("start", LocalTime.parse(start).format(seconds));
                    time.addProperty("end", LocalTime.parse(start).plusMinutes(inquiry.durationInMinutes).format(seconds));
                    times.add(time);
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.add("times", times);
                dates.add(day);
            });
            unit.add("dates", dates);
            units.add(inquiry == given ? 0 : units.size(), unit);
        }
        JsonArray walks = new JsonArray();
        units.forEach(walks::add);
        JsonArray reasons = new JsonArray();
        for (String[] r : CANCEL_REASONS) {
            JsonObject reason = new JsonObject();
            reason.addProperty("key", r[0]);
            reason.addProperty("label", r[1]);
            reasons.add(reason);
        }
        JsonObject json = new JsonObject();
        json.addProperty("title", "Which walks do you want to cancel?");
        json.addProperty("through", given.dates.isEmpty() ? null : given.dates.lastKey());
        json.add("cancellation_reasons", reasons);
        json.add("assignment_units", walks);
        json.add("recurring_relationships", new JsonArray());
        return json;
    }

    /** Cancels the caller's requests the body names, for the reason given; 400 without a known reason. */
    private static BackendServer.Reply cancel(BackendServer.Call call) {
        return withOwn(call, given -> {
            String reason = call.field("cancellation_reason");
            boolean known = false;
            for (String[] r : CANCEL_REASONS) known |= r[0].equals(reason);
            if (!known) return error(400, "cancellation_reason", "Please tell us why you're cancelling.");
            JsonObject body = call.request.json();
            JsonArray urls = body.has("assignment_units") ? body.getAsJsonArray("assignment_units") : new JsonArray();
            for (JsonElement url : urls) {
                Inquiry inquiry = call.server.state().findInquiry(last(url.getAsString()));
                if (inquiry == null || inquiry.requester != call.account) continue;
                synchronized (inquiry) {
                    inquiry.status = "cancelled";
                    inquiry.changed = System.currentTimeMillis();
                    inquiry.cancellationReason = "other".equals(reason) && call.field("cancellation_reason_other_details") != null
                            ? "other: " + call.field("cancellation_reason_other_details") : reason;
                }
            }
            return ok(new JsonObject());
        });
    }

    /** The request's steps: sent, a walker found (active until one took it), the walk. */
    private static JsonObject tracker(BackendServer.Call call, Inquiry inquiry) {
        boolean booked = inquiry.provider != null;
        boolean cancelled = inquiry.cancellationReason != null;
        JsonArray steps = new JsonArray();
        steps.add(step("done", "Request sent", null));
        steps.add(step(cancelled ? "failed" : booked ? "done" : "active",
                cancelled ? "Request cancelled" : booked ? inquiry.provider.firstName + " will walk your dog" : "Finding a walker",
                booked ? inquiry.provider : null));
        steps.add(step(booked && !cancelled ? "active" : "pending", "Walk", null));
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(inquiry.unitPath() + "tracker/"));
        json.addProperty("inquiry_url", call.absolute(inquiry.unitPath()));
        json.add("steps", steps);
        return json;
    }

    private static JsonObject step(String status, String title, Account provider) {
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("title", title);
        JsonArray providers = new JsonArray();
        if (provider != null) {
            JsonObject p = new JsonObject();
            p.addProperty("name", provider.firstName);
            p.addProperty("provider_url", "rover://members/" + provider.opk);
            providers.add(p);
        }
        step.add("providers", providers);
        return step;
    }
}
