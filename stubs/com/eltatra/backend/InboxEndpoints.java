// Stand-in backend (see BackendServer): the inbox, answered from BackendState's conversations. Each of the caller's
// conversations stands in one inbox (inboxOf): archived, else pending while requested, else upcoming until its last
// day, else past. Items are newest first (most recent event), paged; shapes follow the app's InboxResponse.
//   GET /api/v6/inbox/?inbox=&page=&page_size=&modified_since=&filter_by_other_person=
//        InboxResponse: page of {content_type: "conversation", content: Conversation with its events} and of the
//        owner's on-demand requests, {content_type: "inquiry", content: Inquiry} (OnDemandEndpoints)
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

    /** When a conversation or an on-demand request last changed. */
    private static long mostRecentEvent(Object entry) {
        return entry instanceof Conversation ? ConversationEndpoints.mostRecentEvent((Conversation) entry) : ((Inquiry) entry).changed;
    }

    private static BackendServer.Reply inbox(BackendServer.Call call) {
        String name = call.query("inbox");
        String other = call.query("filter_by_other_person");
        String since = call.query("modified_since");
        List<Conversation> mine = call.server.state().conversationsOf(call.account);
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
        List<Object> all = new ArrayList<>(mine);
        // The caller's on-demand requests stand beside the conversations (OnDemandEndpoints).
        for (Inquiry inquiry : call.server.state().inquiries()) if (inquiry.requester == call.account) all.add(inquiry);
        all.sort((a, b) -> Long.compare(mostRecentEvent(b), mostRecentEvent(a)));
        for (Object entry : all) {
            Conversation c = entry instanceof Conversation ? (Conversation) entry : null;
            JsonObject content = c != null ? ConversationEndpoints.conversation(call, c) : OnDemandEndpoints.inquiry(call, (Inquiry) entry);
            String inbox = content.get("inbox").getAsString();
            JsonObject count = counts.getAsJsonObject(inbox);
            count.addProperty("count", count.get("count").getAsInt() + 1);
            if (c != null && ConversationEndpoints.unread(call.account, c) > 0) count.addProperty("unread", count.get("unread").getAsInt() + 1);
            if (name != null && !name.equals(inbox)) continue;
            if (other != null && (c == null || (!other.equals(c.requester.opk) && !other.equals(c.provider.opk)))) continue;
            if (since != null && mostRecentEvent(entry) <= OffsetDateTime.parse(since).toInstant().toEpochMilli()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("content_type", c != null ? "conversation" : "inquiry");
            // A conversation's events come along, so that the row previews the latest message.
            if (c != null) content.add("events", BackendServer.page(ConversationEndpoints.allEvents(call, c)));
            item.add("content", content);
            items.add(item);
        }
        JsonObject response = ConversationEndpoints.paged(call, items, call.absolute("/api/v6/inbox/"));
        response.add("inboxes", counts);
        return ok(response);
    }
}
