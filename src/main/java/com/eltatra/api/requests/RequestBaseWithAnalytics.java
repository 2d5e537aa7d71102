/*
 * Builds POST bodies that add marketing tracking data to the request's normal JSON. getRawBody
 * serializes the object, then adds a tracking_metadata object holding every marketingAnalytics
 * entry and also copies the entries whose keys are in KNOWN_PARAMS to the top level.
 * getShouldSerializeBody is final and false.
 */
package com.eltatra.api.requests;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.Utils;
import com.eltatra.api.models.ApiKey;

import java.util.Map;
import java.util.Set;

public abstract class RequestBaseWithAnalytics<T> extends RequestBase<T> {

    private static Set<String> KNOWN_PARAMS = ImmutableSet.copyOf(new String[]{
            "utm_campaign",
            "utm_content",
            "utm_medium",
            "utm_source",
            "utm_term",
            "rover_cid",
            "http_referrer",
            "entry_page",
            "promo_code",
    });

    /**
     * Transient, so Gson's default settings leave it out of toJsonTree; it enters the body only
     * through the loop in getRawBody.
     */
    public transient Map<String, String> marketingAnalytics;

    protected RequestBaseWithAnalytics(final ApiKey apiKey, final RoverUrl baseUrl) {
        super(apiKey, baseUrl);
    }


    @Override
    public
    String getRawBody() {
        JsonObject coreSerialization = Utils.getGson().toJsonTree(this).getAsJsonObject();

        JsonObject theTrackingMetadata = new JsonObject();
        // A null map only logs a warning; the body still gets an empty tracking_metadata object.
        if (marketingAnalytics == null) {
            LogManager.w(RequestBaseWithAnalytics.class.getSimpleName(), "was expecting marketingAnalytics");
        } else {
            // Example: {utm_source: x, foo: y} puts both entries into tracking_metadata and
            // utm_source: x at the top level, replacing any field of that name.
            for (String aKey : marketingAnalytics.keySet()) {
                theTrackingMetadata.addProperty(aKey, marketingAnalytics.get(aKey));
                // If this is a "known" param, serialize it.
                if (KNOWN_PARAMS.contains(aKey)) {
                    coreSerialization.addProperty(aKey, marketingAnalytics.get(aKey));
                }
            }
        }
        coreSerialization.add("tracking_metadata", theTrackingMetadata);
        return coreSerialization.toString();
    }

    @Override
    public
    String getMethod() {
        return "POST";
    }

    @Override
    public final boolean getShouldSerializeBody() {
        return false;
    }
}
