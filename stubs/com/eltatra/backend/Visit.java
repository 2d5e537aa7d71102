// Stand-in backend (see BackendServer): one service delivery (a sitter's visit or walk, whose report card the owner
// reads) as the stand-in server keeps it; started and ended by the app (POST /api/v6/service-deliveries/, PUT its
// url) or seeded by a test.
package com.eltatra.backend;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public final class Visit {
    public final String opk;
    public final Conversation conversation;
    /** The app's own id of the visit (client_id). */
    public String clientId;
    public boolean adhoc;
    /** ISO date-times as the app sends them; end is null while the visit is in progress. */
    public String start;
    public String end;
    public String note;
    /** The service events (pee, poo, meal, water per pet) as the app sent them. */
    public JsonArray events = new JsonArray();
    /** The walks the app posted, as it sent them. */
    public final JsonArray walks = new JsonArray();
    /** The photos the app added to the report card (uploads). */
    public final List<Upload> images = new ArrayList<>();
    /** Whether the owner has read the report card. */
    public boolean read;

    Visit(String opk, Conversation conversation) {
        this.opk = opk;
        this.conversation = conversation;
    }

    public String path() {
        return "/api/v6/service-deliveries/" + opk + "/";
    }
}
