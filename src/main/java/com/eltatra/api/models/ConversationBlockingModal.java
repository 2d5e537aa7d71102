/*
 * Plain data holder for the action and web URL of a conversation's blocking modal.
 */
package com.eltatra.api.models;

public class ConversationBlockingModal implements Model {

    public String action;
    public String web_url;

}
