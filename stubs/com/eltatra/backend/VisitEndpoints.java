// Stand-in backend (see BackendServer): the sitter's day and the visits (service deliveries) with their report
// cards, answered from BackendState: a sitter's bookings are its conversations (provider = the sitter), a visit is
// what the app started and ended on one of them.
//   GET  /api/v6/dashboard/today/                 page of TodayItem: the sitter's booked walks and drop-ins of today
//   GET  /api/v6/conversations/adhoc/             page of AdHocVisit: the sitter's other booked conversations of the
//                                                 services the app delivers (those today's dashboard does not list)
//   POST /api/v6/service-deliveries/              {conversation, client_id, start, adhoc} -> 201 Visit (the visit already
//                                                 made with that client_id, if any)
//   GET  /api/v6/service-deliveries/              page of Visit: the caller's ended visits (report cards)
//   GET  /api/v6/service-deliveries/{opk}/        Visit
//   PUT  /api/v6/service-deliveries/{opk}/        {end, note, service_events} ends it; {read} marks it read -> Visit
//   POST /api/v6/service-deliveries/{opk}/walks/  a walk -> 201 Walk (once per client_id)
//   POST /api/v6/service-deliveries/{opk}/images/ {image_url} an uploaded photo -> 201 ImageInfo; DELETE its url -> 204
package com.eltatra.backend;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;
import static com.eltatra.backend.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

final class VisitEndpoints {
    /** The services whose visits the app tracks (supports_sdv). */
    private static final List<String> SDV_SERVICES = Arrays.asList("dog-walking", "drop-in", "doggy-day-care", "on-demand-dog-walking",
            "on-demand-drop-in", "on-demand-grooming");

    private VisitEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/dashboard/today/", REQUIRED, call -> ok(page(today(call, true))));
        server.route("GET", "/api/v6/conversations/adhoc/", REQUIRED, call -> ok(page(today(call, false))));
        server.route("POST", "/api/v6/service-deliveries/", REQUIRED, VisitEndpoints::start);
        server.route("GET", "/api/v6/service-deliveries/", REQUIRED, VisitEndpoints::reportCards);
        server.route("GET", "/api/v6/service-deliveries/{opk}/", REQUIRED, call -> withVisit(call, null));
        server.route("PUT", "/api/v6/service-deliveries/{opk}/", REQUIRED, call -> withVisit(call, call.request.json()));
        server.route("POST", "/api/v6/service-deliveries/{opk}/walks/", REQUIRED, VisitEndpoints::addWalk);
        server.route("POST", "/api/v6/service-deliveries/{opk}/images/", REQUIRED, VisitEndpoints::addImage);
        server.route("DELETE", "/api/v6/service-deliveries/{opk}/images/{id}/", REQUIRED, VisitEndpoints::removeImage);
        server.link("dashboard_today", "/api/v6/dashboard/today/")
                .link("service_deliveries", "/api/v6/service-deliveries/")
                .link("conversations_adhoc", "/api/v6/conversations/adhoc/");
    }

    /** The sitter's booked conversations of the services the app delivers: today's (TodayItem) or the others (AdHocVisit). */
    private static JsonArray today(BackendServer.Call call, boolean tracked) {
        String today = LocalDate.now().toString();
        JsonArray items = new JsonArray();
        BackendState state = call.server.state();
        for (Conversation c : state.conversationsOf(call.account)) {
            boolean delivered = c.provider == call.account && "booked".equals(c.status) && SDV_SERVICES.contains(c.serviceType);
            boolean ofToday = (c.startDate == null || c.startDate.compareTo(today) <= 0)
                    && (c.endDate == null || c.endDate.compareTo(today) >= 0);
            if (!delivered || ofToday != tracked) continue;
            String conversationUrl = call.absolute(c.path());
            String pets = petNames(state, c);
            if (!tracked) {
                JsonObject adhoc = new JsonObject();
                adhoc.addProperty("conversation", conversationUrl);
                adhoc.addProperty("title", c.requester.firstName + ": " + pets);
                adhoc.addProperty("message_text", "Start a visit with " + pets + "?");
                adhoc.addProperty("positive_action_text", "Start");
                adhoc.addProperty("negative_action_text", "Cancel");
                items.add(adhoc);
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("service_slug", c.serviceType);
            item.addProperty("service_icon_key", c.serviceType);
            item.addProperty("service_name", c.serviceType);
            for (JsonElement type : StartEndpoints.serviceTypes()) {
                JsonObject t = type.getAsJsonObject();
                if (!c.serviceType.endsWith(t.get("slug").getAsString())) continue;
                item.addProperty("service_icon_key", t.get("icon").getAsString());
                item.addProperty("service_name", t.get("name").getAsString());
            }
            item.addProperty("supports_sdv", true);
            Visit visit = latestVisit(state, call.account, c);
            item.addProperty("time_description", visit == null ? "Today" : visit.end == null ? "In progress" : "Finished");
            JsonObject sensitive = new JsonObject();
            sensitive.addProperty("pet_location", c.requester.firstName + "'s home");
            item.add("sensitive_data", sensitive);
            JsonArray petArray = new JsonArray();
            for (String opk : c.petOpks) {
                Pet pet = state.findPet(opk);
                JsonObject p = new JsonObject();
                p.addProperty("name", pet.name);
                p.addProperty("image", pet.imageUrl != null ? pet.imageUrl : call.absolute("/images/default-pet.png"));
                petArray.add(p);
            }
            item.add("pets", petArray);
            if (visit != null) item.addProperty("expected_start_date_time", visit.start);
            item.addProperty("confirm_start_title", "Start your visit?");
            item.addProperty("confirm_start_message", "Start the visit with " + pets + " now?");
            item.addProperty("conversation_url", conversationUrl);
            item.addProperty("location_description", c.requester.firstName + "'s home");
            item.addProperty("daily_dashboard_id", c.opk + "-" + today);
            if (visit != null) {
                item.addProperty("started_at", visit.start);
                item.addProperty("ended_at", visit.end);
                item.addProperty("sdv_url", call.absolute(visit.path()));
                if (visit.end != null) item.addProperty("sdv_deep_link", "rover://visit/" + visit.opk);
            }
            items.add(item);
        }
        return items;
    }

    private static Visit latestVisit(BackendState state, Account account, Conversation c) {
        for (Visit v : state.visitsOf(account)) if (v.conversation == c) return v;
        return null;
    }

    private static String petNames(BackendState state, Conversation c) {
        StringBuilder names = new StringBuilder();
        for (String opk : c.petOpks) names.append(names.length() == 0 ? "" : " & ").append(state.findPet(opk).name);
        return names.toString();
    }

    private static BackendServer.Reply start(BackendServer.Call call) {
        String url = call.field("conversation");
        Conversation c = url == null ? null : call.server.state().findConversation(lastSegment(url));
        if (c == null || c.provider != call.account) return BackendServer.error(400, "conversation", "Not a booking of yours.");
        if (call.field("start") == null) return BackendServer.error(400, "start", "This field is required.");
        BackendState state = call.server.state();
        synchronized (state) {
            for (Visit made : state.visitsOf(call.account)) {
                if (made.clientId != null && made.clientId.equals(call.field("client_id"))) return BackendServer.json(201, visit(call, made));
            }
            Visit visit = state.addVisit(c, call.field("start"));
            visit.clientId = call.field("client_id");
            visit.adhoc = Boolean.parseBoolean(call.field("adhoc"));
            return BackendServer.json(201, visit(call, visit));
        }
    }

    private static BackendServer.Reply reportCards(BackendServer.Call call) {
        JsonArray cards = new JsonArray();
        for (Visit v : call.server.state().visitsOf(call.account)) if (v.end != null) cards.add(visit(call, v));
        return ok(page(cards));
    }

    /** Answers GET (change null) and PUT of a visit of the caller's bookings. */
    private static BackendServer.Reply withVisit(BackendServer.Call call, JsonObject change) {
        Visit visit = call.server.state().findVisit(call.params.get("opk"));
        if (visit == null || (visit.conversation.provider != call.account && visit.conversation.requester != call.account)) {
            return BackendServer.error(404, "detail", "Not found.");
        }
        if (change != null) {
            synchronized (visit) {
                if (change.has("read")) visit.read = change.get("read").getAsBoolean();
                if (change.has("end")) visit.end = change.get("end").getAsString();
                if (change.has("note") && !change.get("note").isJsonNull()) visit.note = change.get("note").getAsString();
                if (change.has("service_events")) visit.events = change.getAsJsonArray("service_events");
            }
        }
        return ok(visit(call, visit));
    }

    private static BackendServer.Reply addWalk(BackendServer.Call call) {
        Visit visit = call.server.state().findVisit(call.params.get("opk"));
        if (visit == null || visit.conversation.provider != call.account) return BackendServer.error(404, "detail", "Not found.");
        JsonObject walk = call.request.json();
        synchronized (visit) {
            for (JsonElement made : visit.walks) {
                if (java.util.Objects.equals(made.getAsJsonObject().get("client_id"), walk.get("client_id"))) return BackendServer.json(201, made.getAsJsonObject());
            }
            walk.addProperty("url", call.absolute(visit.path() + "walks/" + (visit.walks.size() + 1) + "/"));
            visit.walks.add(walk);
        }
        return BackendServer.json(201, walk);
    }

    /** A photo of the visit: an upload whose bytes the app sent. */
    private static BackendServer.Reply addImage(BackendServer.Call call) {
        Visit visit = call.server.state().findVisit(call.params.get("opk"));
        if (visit == null || visit.conversation.provider != call.account) return BackendServer.error(404, "detail", "Not found.");
        Upload upload = call.server.state().uploadAt(call.field("image_url"));
        if (upload == null || upload.bytes == null) return BackendServer.error(400, "image_url", "No uploaded image at this URL.");
        synchronized (visit) {
            visit.images.add(upload);
        }
        return BackendServer.json(201, image(call, visit, upload));
    }

    private static BackendServer.Reply removeImage(BackendServer.Call call) {
        Visit visit = call.server.state().findVisit(call.params.get("opk"));
        if (visit == null || visit.conversation.provider != call.account) return BackendServer.error(404, "detail", "Not found.");
        synchronized (visit) {
            if (!visit.images.removeIf(image -> image.id.equals(call.params.get("id")))) return BackendServer.error(404, "detail", "Not found.");
        }
        return new BackendServer.Reply(204, "");
    }

    /** A photo in the app's ImageInfo shape, at its url under the visit. */
    private static JsonObject image(BackendServer.Call call, Visit visit, Upload upload) {
        JsonObject image = MediaEndpoints.image(call, visit.conversation.provider, upload);
        image.addProperty("url", call.absolute(visit.path() + "images/" + upload.id + "/"));
        return image;
    }

    /** The visit in the app's Visit shape. */
    private static JsonObject visit(BackendServer.Call call, Visit visit) {
        Conversation c = visit.conversation;
        JsonObject v = new JsonObject();
        synchronized (visit) {
            v.addProperty("url", call.absolute(visit.path()));
            v.addProperty("client_id", visit.clientId);
            v.addProperty("conversation", call.absolute(c.path()));
            v.addProperty("provider", call.absolute(c.provider.personPath()));
            v.addProperty("requester", call.absolute(c.requester.personPath()));
            v.addProperty("service_type", c.serviceType);
            v.addProperty("title", c.provider.firstName + " visited " + petNames(call.server.state(), c));
            v.addProperty("start", visit.start);
            v.addProperty("end", visit.end);
            v.addProperty("local_start", visit.start);
            v.addProperty("local_end", visit.end);
            v.addProperty("note", visit.note);
            v.addProperty("read", visit.read);
            v.add("service_events", visit.events.deepCopy());
            v.add("walks", visit.walks.deepCopy());
            JsonArray images = new JsonArray();
            for (Upload upload : visit.images) images.add(image(call, visit, upload));
            v.add("images", images);
            JsonObject urls = new JsonObject();
            urls.addProperty("walks", call.absolute(visit.path() + "walks/"));
            urls.addProperty("images", call.absolute(visit.path() + "images/"));
            v.add("urls", urls);
        }
        return v;
    }

    private static String lastSegment(String url) {
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }
}
