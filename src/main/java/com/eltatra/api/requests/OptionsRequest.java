/*
 * Sends an HTTP OPTIONS call to the given url with body serialization turned off, reading the
 * reply as an OptionsResponse. The class is final, so neither override can be changed.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.OptionsResponse;

public final class OptionsRequest extends RequestBase<OptionsResponse> {

    public OptionsRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getMethod() {
        return "OPTIONS";
    }

    @Override
    public boolean getShouldSerializeBody() {
        return false;
    }

}
