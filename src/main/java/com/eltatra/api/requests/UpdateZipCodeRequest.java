/*
 * POSTs a zip value and reads back a Self object.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Self;

import java.lang.reflect.Type;

public class UpdateZipCodeRequest extends RequestBase<Self> {
    public UpdateZipCodeRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public Type getResponseType() {
        // Returns Self.class directly instead of walking the generic superclass chain in
        // RequestBase.
        return Self.class;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public String zip;

}
