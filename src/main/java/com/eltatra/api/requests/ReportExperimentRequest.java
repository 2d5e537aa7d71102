/*
 * POSTs a caller-built string verbatim as the body, with body serialization off. Its response type
 * resolves to the parameterized Map<String, String>, the first type argument in the extends
 * clause.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.models.ApiKey;

import java.util.Map;

public class ReportExperimentRequest extends RequestBase<Map<String, String>> {

    public String body;

    public ReportExperimentRequest(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }

    @Override
    public String getRawBody() {
        return body;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean getShouldSerializeBody() {
        return false;
    }
}
