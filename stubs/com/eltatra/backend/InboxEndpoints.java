// Stand-in backend (see BackendServer): the inbox, answered from BackendState's conversations. Each of the caller's
// conversations stands in one inbox (inboxOf): archived, else pending while requested, else upcoming until its last
// day, else past. Items are newest first (most recent event), paged; shapes follow the app's InboxResponse.
//   GET /api/v6/inbox/?inbox=&page=&page_size=&modified_since=&filter_by_other_person=
//        InboxResponse: page of {content_type: "conversation", content: Conversation with its events}
//        + inboxes {name: InboxCount (url, the app's key for it; title; unread; count)}
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;

public final class InboxEndpoints {
    private InboxEndpoints() {
    }

    /** The inboxes the app knows (com.eltatra.api.models.Inbox). */
    private static final String[] INBOXES = {"upcoming", "pending", "past", "archived", "inquiry"};

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/inbox/", REQUIRED, InboxEndpoints::inbox);
        server.link("inbox", "/api/v6/inbox/");
    }

    /** The inbox a conversation stands in. */
    static String inboxOf(Conversation c) {
        if (c.archived) return "archived";
        if ("request".equals(c.status) || "new".equals(c.status)) return "pending";
        String last = c.endDate != null ? c.endDate : c.startDate;
        if ("booked".equals(c.status) && (last == null || last.compareTo(LocalDate.now().toString()) >= 0)) return "upcoming";
        return "past";
    }

    private static BackendServer.Reply inbox(BackendServer.Call call) {
        String name = call.query("inbox");
        String other = call.query("filter_by_other_person");
        String since = call.query("modified_since");
        List<Conversation> mine = call.server.state().conversationsOf(call.account);
        mine.sort((a, b) -> Long.compare(ConversationEndpoints.mostRecentEvent(b), ConversationEndpoints.mostRecentEvent(a)));
        JsonArray items = new JsonArray();
        JsonObject counts = new JsonObject();
        for (String inbox : INBOXES) {
            JsonObject count = new JsonObject();
            count.addProperty("url", call.absolute("/api/v6/inbox/?inbox=" + inbox));
            count.addProperty("title", inbox);
            count.addProperty("unread", 0);
            count.addProperty("count", 0);
            counts.add(inbox, count);
        }
        for (Conversation c : mine) {
            JsonObject count = counts.getAsJsonObject(inboxOf(c));
            count.addProperty("count", count.get("count").getAsInt() + 1);
            if (ConversationEndpoints.unread(call.account, c) > 0) count.addProperty("unread", count.get("unread").getAsInt() + 1);
            if (name != null && !name.equals(inboxOf(c))) continue;
            if (other != null && !other.equals(c.requester.opk) && !other.equals(c.provider.opk)) continue;
            if (since != null && ConversationEndpoints.mostRecentEvent(c) <= OffsetDateTime.parse(since).toInstant().toEpochMilli()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("content_type", "conversation");
            JsonObject content = ConversationEndpoints.conversation(call, c);
            // Its events come along, so that the row previews the latest message.
            content.add("events", BackendServer.page(ConversationEndpoints.allEvents(call, c)));
            item.add("content", content);
            items.add(item);
        }
        JsonObject response = ConversationEndpoints.paged(call, items, call.absolute("/api/v6/inbox/"));
        response.add("inboxes", counts);
        return ok(response);
    }
}
