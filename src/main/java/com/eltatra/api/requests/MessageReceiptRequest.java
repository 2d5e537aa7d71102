/*
 * Describes a receipt for one or more messages, identified by the uuid list, with an action and an
 * optional not_displayed reason taken from the string constants below. It keeps the base GET
 * method and declares a Void response, so only the HTTP outcome matters to callers.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.ResponseDeserializer;

import java.util.ArrayList;

public class MessageReceiptRequest extends RequestBase<Void> {

    /**
     * Starts as an empty list, so uuids can be added without a null check.
     */
    public ArrayList<String> uuid = new ArrayList<>();

    public String not_displayed;

    public String type;

    public String action;

    public String to_address;

    public String content;

    @Override
    public ResponseDeserializer<Void> getResponseDeserializer() {
        // Replaces the DEFAULT deserializer that RequestBase returns.
        return ResponseDeserializer.HTTP_SUCCESS_IS_ENOUGH;
    }
    
    public final static String ACTION_RECEIVED = "message_received";
    public final static String ACTION_OPENED = "message_opened";
    public final static String ACTION_DISMISSED = "message_dismissed";

    public final static String NOT_DISPLAYED_PER_APP = "in_app";
    public final static String NOT_DISPLAYED_PER_PREF = "user_preference";
    public final static String NOT_DISPLAYED_LOGGED_OUT = "logged_out";

    public MessageReceiptRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }
}
