// Stand-in backend (see BackendServer): the video calls of a conversation, answered from BackendState. The room
// itself is Twilio's, which can't be had here: the stand-in hands out the room's name and an access token as the
// real server would, and the app's connect attempt to Twilio goes no further.
//   GET  {conversation}video-call-relationship/  VideoCallRelationship {video_call_url, menu_cta, conversation_cta}
//   POST {conversation}video-call/               starts a call: VideoCallStatusResponse {is_expired, room_id, token}
//   GET  {conversation}video-call/               the call started there (is_expired when none is)
package com.eltatra.backend;

import com.google.gson.JsonObject;

import static com.eltatra.backend.BackendServer.Auth.REQUIRED;
import static com.eltatra.backend.BackendServer.error;
import static com.eltatra.backend.BackendServer.ok;

public final class VideoCallEndpoints {
    private VideoCallEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v6/conversations/{opk}/video-call-relationship/", REQUIRED, call -> {
            Conversation c = conversation(call);
            if (c == null) return error(404, "detail", "Not found.");
            boolean open = !c.archived && !"cancelled".equals(c.status);
            JsonObject relationship = new JsonObject();
            relationship.addProperty("video_call_url", call.absolute(c.path() + "video-call/"));
            relationship.addProperty("menu_cta", open);
            relationship.addProperty("conversation_cta", open);
            return ok(relationship);
        });
        server.route("POST", "/api/v6/conversations/{opk}/video-call/", REQUIRED, call -> {
            Conversation c = conversation(call);
            if (c == null) return error(404, "detail", "Not found.");
            synchronized (c) {
                c.videoRoom = call.server.state().newOpk("RM");
                c.videoToken = call.server.state().issueToken();
            }
            return BackendServer.json(201, status(c));
        });
        server.route("GET", "/api/v6/conversations/{opk}/video-call/", REQUIRED, call -> {
            Conversation c = conversation(call);
            return c == null ? error(404, "detail", "Not found.") : ok(status(c));
        });
    }

    /** The caller's conversation named in the path, or null when there is none or the caller isn't in it. */
    private static Conversation conversation(BackendServer.Call call) {
        Conversation c = call.server.state().findConversation(call.params.get("opk"));
        return c != null && (c.requester == call.account || c.provider == call.account) ? c : null;
    }

    private static JsonObject status(Conversation c) {
        JsonObject status = new JsonObject();
        synchronized (c) {
            status.addProperty("is_expired", c.videoRoom == null);
            status.addProperty("room_id", c.videoRoom);
            status.addProperty("token", c.videoToken);
        }
        return status;
    }
}
