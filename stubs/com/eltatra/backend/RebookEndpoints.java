// Stand-in backend (see BackendServer): what the rebook tab reads, from the account's conversations (BackendState):
// a conversation whose status is "booked" or "past" is a booking, any other one a request.
//   GET /api/v6/service-experience/   ServiceExperience {as_requester|as_provider: {slug: {requested, booked}}}
//   GET /api/v6/relationships/?as_requester=1 | ?as_provider=1
//                                     page of RelationshipHistory: one per person booked with, most recent first
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;
import static com.eltatra.backend.BackendServer.page;

public final class RebookEndpoints {
    private RebookEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/service-experience/", REQUIRED, RebookEndpoints::experience);
        server.route("GET", "/api/v6/relationships/", REQUIRED, RebookEndpoints::relationships);
    }

    private static boolean booked(Conversation c) {
        return "booked".equals(c.status) || "past".equals(c.status);
    }

    private static BackendServer.Reply experience(BackendServer.Call call) {
        JsonObject experience = new JsonObject();
        for (Conversation c : call.server.state().conversationsOf(call.account)) {
            String side = c.requester == call.account ? "as_requester" : "as_provider";
            if (!experience.has(side)) experience.add(side, new JsonObject());
            JsonObject actions = experience.getAsJsonObject(side).getAsJsonObject(c.serviceType);
            if (actions == null) {
                actions = new JsonObject();
                actions.addProperty("requested", false);
                actions.addProperty("booked", false);
                experience.getAsJsonObject(side).add(c.serviceType, actions);
            }
            actions.addProperty("requested", true);
            if (booked(c)) actions.addProperty("booked", true);
        }
        return ok(experience);
    }

    private static BackendServer.Reply relationships(BackendServer.Call call) {
        boolean asRequester = "1".equals(call.query("as_requester"));
        // The other person of each conversation on the asked side, with those conversations, the latest last.
        Map<Account, List<Conversation>> byPerson = new LinkedHashMap<>();
        for (Conversation c : call.server.state().conversationsOf(call.account)) {
            if ((c.requester == call.account) != asRequester) continue;
            byPerson.computeIfAbsent(asRequester ? c.provider : c.requester, k -> new ArrayList<>()).add(c);
        }
        List<JsonObject> results = new ArrayList<>();
        byPerson.forEach((other, conversations) -> {
            List<Conversation> bookings = new ArrayList<>();
            for (Conversation c : conversations) if (booked(c)) bookings.add(c);
            if (bookings.isEmpty()) return;
            Account provider = asRequester ? other : call.account;
            Account requester = asRequester ? call.account : other;
            Conversation latest = conversations.get(conversations.size() - 1);
            Conversation latestBooked = bookings.get(bookings.size() - 1);
            JsonObject history = new JsonObject();
            history.add("provider", person(call, provider));
            history.add("requester", person(call, requester));
            history.addProperty("type", asRequester ? "as_requester" : "as_provider");
            history.addProperty("booked_stay_count", bookings.size());
            history.addProperty("conversation_count", conversations.size());
            history.addProperty("most_recent_conversation_url", call.absolute(latest.path()));
            history.addProperty("most_recent_booked_conversation_url", call.absolute(latestBooked.path()));
            history.addProperty("most_recent_service_url", call.absolute(provider.personPath() + "services/" + latestBooked.serviceType + "/"));
            history.add("provider_call_preference", callPreference());
            history.add("requester_call_preference", callPreference());
            history.addProperty("ratings_average", 0);
            history.addProperty("is_favorite", false);
            history.addProperty("can_propose_meet_and_greet", false);
            JsonObject urls = new JsonObject();
            urls.add("callPreferenceChoices", null);
            history.add("urls", urls);
            JsonArray bookable = new JsonArray();
            for (Account.SitterService s : provider.services) {
                for (com.google.gson.JsonElement type : StartEndpoints.serviceTypes()) {
                    if (s.active && s.slug.equals(type.getAsJsonObject().get("slug").getAsString())) bookable.add(type);
                }
            }
            history.add("bookable_service_types", bookable);
            results.add(history);
        });
        JsonArray newestFirst = new JsonArray();
        for (int i = results.size() - 1; i >= 0; i--) newestFirst.add(results.get(i));
        return ok(page(newestFirst));
    }

    /** Neither side has a phone number here: messages only. */
    private static JsonObject callPreference() {
        JsonObject preference = new JsonObject();
        preference.addProperty("value", "no_calls");
        preference.addProperty("title", "Messages only");
        preference.addProperty("is_callable", false);
        return preference;
    }

    /** A person as others see them (PersonSummary): names, photo, services and pets, no private data. */
    private static JsonObject person(BackendServer.Call call, Account account) {
        JsonObject person = new JsonObject();
        person.addProperty("url", call.absolute(account.personPath()));
        person.addProperty("web_url", call.absolute("/members/" + account.opk + "/"));
        person.addProperty("first_name", account.firstName);
        person.addProperty("last_name", account.lastName);
        String initial = account.lastName == null || account.lastName.isEmpty() ? "" : " " + account.lastName.charAt(0) + ".";
        person.addProperty("short_name", account.firstName + initial);
        person.add("default_image", MediaEndpoints.picture(call, account, "small", "medium", "big_thumb"));
        person.add("images", new JsonArray());
        person.add("services", CalendarEndpoints.services(call, account));
        person.add("pets", PetEndpoints.pets(call, account));
        person.add("urls", new JsonObject());
        return person;
    }
}
