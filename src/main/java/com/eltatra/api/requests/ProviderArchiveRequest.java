/*
 * Sends a PUT whose only own field, provider_archived_status, sets the archive reason; the reply
 * is read as the updated Conversation.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ArchiveReason;
import com.eltatra.api.models.Conversation;

public class ProviderArchiveRequest extends RequestBase<Conversation> {
    public ProviderArchiveRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }

    public ArchiveReason provider_archived_status;
}
