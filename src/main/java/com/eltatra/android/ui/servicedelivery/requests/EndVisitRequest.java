/*
 * Holds the end time, note and service events that close out a visit, and has it sent as an HTTP
 * PUT.
 */
package com.eltatra.android.ui.servicedelivery.requests;

import com.google.gson.annotations.Expose;
import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.api.requests.RequestBase;

import java.util.List;

public class EndVisitRequest extends RequestBase<Visit> {
    public LongDate end;
    public String note;
    public List<VisitEvent> service_events;

    /**
     * Marked for Gson to skip when writing and reading JSON, so the pending visit travels with the
     * object only.
     */
    @Expose(serialize = false, deserialize = false)
    public PendingVisit visit;

    public EndVisitRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public String getMethod() {
        return "PUT";
    }
}
