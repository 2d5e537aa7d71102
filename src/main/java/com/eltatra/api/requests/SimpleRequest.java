/*
 * Skips body serialization for GET requests and for a null or empty method, and defers to the base
 * flag otherwise.
 */
package com.eltatra.api.requests;

import com.google.common.base.Strings;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

public abstract class SimpleRequest<TResponse> extends RequestBase<TResponse> {

    public SimpleRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public boolean getShouldSerializeBody() {
        String method = getMethod();
        if (Strings.isNullOrEmpty(method))
            return false;
        // The check ignores case, so "get" also skips the body; "POST" falls through to
        // RequestBase, which returns true.
        if ("GET".equalsIgnoreCase(method))
            return false;
        return super.getShouldSerializeBody();
    }

}
