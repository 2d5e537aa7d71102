/*
 * Sends a POST carrying only the RequestBase fields, reading the response body as a Conversation.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;

public class SwitchToRecurringRequest extends RequestBase<Conversation> {
    public SwitchToRecurringRequest(ApiKey apiKey, RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
