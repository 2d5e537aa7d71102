/*
 * Requests an AssignmentConfig from the given URL. It keeps RequestBase's HTTP method and turns
 * off body serialization, since the class has no fields of its own to send.
 */
package com.eltatra.api.requests;

import androidx.annotation.NonNull;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.AssignmentConfig;

public class AssignmentConfigRequest extends RequestBase<AssignmentConfig> {
    public AssignmentConfigRequest(ApiKey apiKey, @NonNull RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public boolean getShouldSerializeBody() {
        // no body is attached to this request
        return false;
    }
}
