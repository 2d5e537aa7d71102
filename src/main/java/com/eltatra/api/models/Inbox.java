/*
 * Lists the conversation inboxes, each with its JSON name, preload flag, archive and unarchive
 * flags, display flag and tab position. displayedInboxes caches the visible ones, and fromName
 * maps an API string back to a constant.
 */
package com.eltatra.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public enum Inbox implements Model {
    /**
     * Arguments follow the constructor order, with displayToUser before tabOrder. For example,
     * PENDING preloads, can be archived, is displayed and sits at tab 1.
     */
    @SerializedName("pending")PENDING(true, "pending", true, false, true, 1),
    @SerializedName("upcoming")UPCOMING(true, "upcoming", false, false, true, 0),
    @SerializedName("past")PAST(false, "past", false, false, true, 2),
    @SerializedName("archived")ARCHIVED(false, "archived", false, true, true, 3),
    @SerializedName("inquiry")INQUIRY(false, "inquiry", false, false, false, -1);

    public final boolean preloadAllConversations;
    public final String apiName;
    public final boolean canArchive;
    public final boolean canUnarchive;
    public final int tabOrder;
    public final boolean displayToUser;

    private static ArrayList<Inbox> realInboxes;

    Inbox(boolean preloadAllConversations, String apiName, boolean canArchive, boolean canUnarchive, boolean displayToUser, int tabOrder) {
        this.preloadAllConversations = preloadAllConversations;
        this.apiName = apiName;
        this.canArchive = canArchive;
        this.canUnarchive = canUnarchive;
        this.displayToUser = displayToUser;
        this.tabOrder = tabOrder;
    }

    public static List<Inbox> displayedInboxes() {
        // Built on the first call and reused after that. The list keeps declaration order, not
        // tabOrder, and holds every constant except INQUIRY.
        if (realInboxes == null) {
            realInboxes = new ArrayList<>();
            for (Inbox inbox : values()) {
                if (inbox.displayToUser) realInboxes.add(inbox);
            }
        }
        return realInboxes;
    }

    public static Inbox fromName(String name) {
        for (Inbox inbox: Inbox.values()) {
            if (inbox.apiName.equals(name)) return inbox;
        }
        // Unknown or null names fall back to UPCOMING instead of failing.
        return UPCOMING;
    }
}
