// Stand-in backend (see BackendServer): conversations (booking threads), their events and messages, reports, the
// single-thread (STC) message threads between two people and push receipts, answered from BackendState's
// conversations. Shapes follow the app's Gson models (Conversation, EventList/Event, Message.WithEvents,
// MessageThread/MessageEvent, ReportReason, SubmitReportResponse); only the conversation's two people may read it.
//   GET  /api/v6/conversations/{opk}/                Conversation (exclude-messages / exclude-events: none inlined)
//   GET  /api/v6/conversations/{opk}/events/         EventList: its messages as events, newest first, paged
//   POST /api/v6/conversations/{opk}/messages/       NewEventRequest's {content, uuid, public_images, images}
//                                                    -> Message.WithEvents (201)
//   PUT  /api/v6/conversations/{opk}/messages/       marks the caller's received messages read
//   GET  /api/v6/conversations/report/reasons/       [ReportReason]
//   POST /api/v6/conversations/{opk}/report/         {comment, reason, block} -> SubmitReportResponse
//   GET  /api/v6/messaging/{opk}/messages/           MessageThread with the person {opk}: every message of the
//                                                    caller's conversations with them, newest first, and the contact
//   POST /api/v6/messaging/{opk}/messages/           messaging.Message -> 201, stored in their latest conversation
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
            events.add(event(call, c, m));
            message.add("events", events);
            return json(201, message);
        }));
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
            synchronized (c) {
                c.reports.add(call.account.opk + ": " + call.field("reason") + ": " + call.field("comment"));
            }
            JsonObject response = new JsonObject();
            response.addProperty("block_status", block ? "active" : null);
            response.addProperty("can_cancel_active_bookings", "booked".equals(c.status));
            return json(201, response);
        }));
        server.route("GET", "/api/v6/messaging/{opk}/messages/", REQUIRED, ConversationEndpoints::thread);
        server.route("POST", "/api/v6/messaging/{opk}/messages/", REQUIRED, call -> {
            List<Conversation> with = between(call, call.params.get("opk"));
            if (with.isEmpty()) return error(404, "detail", "Not found.");
            send(call, with.get(with.size() - 1));
            return json(201, new JsonObject());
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
        server.personLink("messages", "messages/");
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
        if (images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0) {
            m.imageUrl = images.getAsJsonArray().get(0).getAsJsonObject().get("image_url").getAsString();
        }
        synchronized (c) {
            c.messages.add(m);
        }
        return m;
    }

    private static void markRead(Account reader, Conversation c) {
        synchronized (c) {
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
        JsonObject image = new JsonObject();
        for (String size : new String[]{"small", "medium", "wide", "big_thumb", "large_uncropped"}) {
            image.addProperty(size, call.absolute("/static/images/person-" + account.opk + ".png"));
        }
        person.add("default_image", image);
        return person;
    }

    /** The whole conversation as the app reads it (com.eltatra.api.models.Conversation). */
    public static JsonObject conversation(BackendServer.Call call, Conversation c) {
        String url = call.absolute(c.path());
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("opk", c.opk);
        json.addProperty("status", c.status);
        json.addProperty("inbox", InboxEndpoints.inboxOf(c));
        JsonObject inboxStatus = new JsonObject();
        inboxStatus.addProperty("title", c.status);
        json.add("inbox_status", inboxStatus);
        json.addProperty("added", date(c.added));
        json.addProperty("most_recent_event_time", date(mostRecentEvent(c)));
        json.add("requester", person(call, c.requester));
        json.add("provider", person(call, c.provider));
        json.addProperty("service_type", c.serviceType);
        for (JsonElement type : StartEndpoints.serviceTypes()) {
            if (type.getAsJsonObject().get("slug").getAsString().equals(c.serviceType)) json.add("_service_type", type);
        }
        json.addProperty("start_date", c.startDate);
        json.addProperty("end_date", c.endDate);
        JsonArray dates = new JsonArray();
        json.add("dates", dates);
        JsonArray pets = new JsonArray();
        for (String opk : c.petOpks) {
            Pet p = call.server.state().findPet(opk);
            if (p == null) continue;
            JsonObject pet = new JsonObject();
            pet.addProperty("url", call.absolute(p.path()));
            pet.addProperty("name", p.name);
            pets.add(pet);
        }
        json.add("pets", pets);
        json.add("requester_actions", new JsonArray());
        json.add("provider_actions", new JsonArray());
        JsonObject relationship = new JsonObject();
        int count = 0;
        int booked = 0;
        for (Conversation other : call.server.state().conversationsOf(c.requester)) {
            if (other.provider != c.provider) continue;
            count++;
            if ("booked".equals(other.status)) booked++;
        }
        relationship.addProperty("conversation_count", count);
        relationship.addProperty("booked_stay_count", booked);
        relationship.addProperty("most_recent_conversation_url", url);
        relationship.add("urls", new JsonObject());
        json.add("relationship", relationship);
        json.addProperty("unread_count", unread(call.account, c));
        json.addProperty("has_unread_user_message", unread(call.account, c) > 0);
        json.addProperty("has_unread_booking_notification", false);
        JsonObject messages = new JsonObject();
        messages.addProperty("url", url + "messages/");
        json.add("messages", messages);
        JsonObject urls = new JsonObject();
        urls.addProperty("events", url + "events/");
        urls.addProperty("report", url + "report/");
        urls.addProperty("cancel_web_url", call.absolute("/conversations/" + c.opk + "/cancel/"));
        urls.addProperty("modify_web_url", call.absolute("/conversations/" + c.opk + "/modify/"));
        urls.addProperty("video_call_relationship", url + "video-call-relationship/");
        json.add("urls", urls);
        return json;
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
        if (m.imageUrl != null) {
            JsonObject image = new JsonObject();
            for (String size : new String[]{"url", "small", "medium", "wide", "big_thumb", "large_uncropped"}) {
                image.addProperty(size, m.imageUrl);
            }
            images.add(image);
        }
        json.add("images", images);
        return json;
    }

    /** One message as an event of the conversation (content_type "message"). */
    private static JsonObject event(BackendServer.Call call, Conversation c, Conversation.Message m) {
        JsonObject content = message(call, c, m);
        JsonObject event = new JsonObject();
        event.addProperty("url", content.get("url").getAsString());
        event.addProperty("added", date(m.created));
        event.addProperty("content_type", "message");
        event.add("content", content);
        return event;
    }

    /** The conversation's events, newest first, a page of page_size (20) at ?page=. */
    private static JsonObject events(BackendServer.Call call, Conversation c) {
        JsonArray all = new JsonArray();
        synchronized (c) {
            for (int i = c.messages.size() - 1; i >= 0; i--) all.add(event(call, c, c.messages.get(i)));
        }
        return paged(call, all, call.absolute(c.path() + "events/"));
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
                for (Conversation.Message m : c.messages) events.add(event(call, c, m));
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
        contact.addProperty("composer_active", true);
        contact.addProperty("has_unread", unread > 0);
        contact.addProperty("can_book_again", true);
        contact.addProperty("most_recent_event_time", events.isEmpty() ? null : events.get(0).get("added").getAsString());
        JsonObject urls = new JsonObject();
        urls.addProperty("messages", base + "messages/");
        urls.addProperty("mark_read", base + "mark-read/");
        urls.addProperty("report", call.absolute(with.get(with.size() - 1).path() + "report/"));
        contact.add("urls", urls);
        thread.add("contact", contact);
        return ok(thread);
    }
}
