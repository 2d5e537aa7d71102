/*
 * Request model for an ad-hoc visit in a conversation, carrying the pets involved and the prompt
 * texts.
 */
package com.eltatra.api.models;

import java.util.ArrayList;
import java.util.List;

public class AdHocVisit extends ModelBase {
    public String conversation;     // id to conversation
    /**
     * Transient, so Gson's default settings leave the pets out of JSON.
     */
    public transient ArrayList<Pet> pets;
    public String title;
    public String message_text;
    public String positive_action_text;
    public String negative_action_text;

    public AdHocVisit(final String conversationId, final List<Pet> pets) {
        this.conversation = conversationId;
        // Copies into a new list so later changes to the caller's list do not show here; a null
        // list throws.
        this.pets = new ArrayList<>(pets);
    }
}
