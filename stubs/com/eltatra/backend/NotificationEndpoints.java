// Stand-in backend (see BackendServer): the in-app notifications of the notification center and the global alert,
// answered from BackendState. Shapes follow the app's Notification / Notifications.
//   GET   /api/v6/announcements/notifications/?page_size=   page of the caller's notifications, newest first
//   PATCH /api/v6/announcements/notifications/{opk}/        {read: true} or {is_dismissed: true}
//   GET   /api/v6/announcements/global/mobile/              page of the global alert (none when unset)
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.eltatra.backend.BackendServer.Auth.OPTIONAL;
import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.ok;
import static com.eltatra.backend.BackendServer.page;

public final class NotificationEndpoints {
    private NotificationEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/announcements/notifications/", REQUIRED, call -> {
            List<Notification> all = call.server.state().notificationsOf(call.account);
            int size = call.query("page_size") == null ? 30 : Integer.parseInt(call.query("page_size"));
            JsonArray results = new JsonArray();
            for (Notification n : all) {
                if (!n.dismissed && results.size() < size) results.add(notification(call, n));
            }
            return ok(page(results));
        });
        server.route("PATCH", "/api/v6/announcements/notifications/{opk}/", REQUIRED, call -> {
            Notification n = call.server.state().findNotification(call.params.get("opk"));
            if (n == null || n.to != call.account) return BackendServer.error(404, "detail", "Not found.");
            JsonObject body = call.request.json();
            synchronized (n) {
                if (body.has("read")) n.read = body.get("read").getAsBoolean();
                if (body.has("is_dismissed")) n.dismissed = body.get("is_dismissed").getAsBoolean();
            }
            return ok(notification(call, n));
        });
        server.route("GET", "/api/v6/announcements/global/mobile/", OPTIONAL, call -> {
            JsonArray results = new JsonArray();
            Notification alert = call.server.state().globalAlert;
            if (alert != null) results.add(notification(call, alert));
            return ok(page(results));
        });
        server.link("announcements_notifications", "/api/v6/announcements/notifications/")
                .link("announcements_global", "/api/v6/announcements/global/mobile/");
    }

    private static JsonObject notification(BackendServer.Call call, Notification n) {
        JsonObject json = new JsonObject();
        json.addProperty("url", call.absolute(n.path()));
        json.addProperty("slug", n.opk);
        json.addProperty("title", n.title);
        json.addProperty("text_headline", n.title);
        json.addProperty("text", n.text);
        json.addProperty("text_description", n.text);
        json.addProperty("action", n.action);
        json.addProperty("web_action", n.action);
        json.addProperty("action_text", n.actionText);
        // The kind of thing its link opens: a rover:// link's screen ("conversations", "inbox", ...), else a web page.
        json.addProperty("icon_key", n.action != null && n.action.startsWith("rover://")
                ? n.action.substring("rover://".length()).split("[/?]")[0] : "web");
        json.addProperty("content_class", "announcement");
        json.addProperty("created_at", ConversationEndpoints.date(n.created));
        json.addProperty("read", n.read);
        json.addProperty("is_dismissed", n.dismissed);
        json.addProperty("is_dismissible", true);
        return json;
    }
}
