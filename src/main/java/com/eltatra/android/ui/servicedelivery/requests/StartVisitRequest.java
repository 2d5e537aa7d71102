/*
 * Holds the client, conversation, pending visit, ad hoc flag and start time for starting a visit,
 * and has it sent as an HTTP POST.
 */
package com.eltatra.android.ui.servicedelivery.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.requests.RequestBase;

public class StartVisitRequest extends RequestBase<Visit> {
    public String client_id;
    public String conversation;
    public PendingVisit visit;
    /**
     * A primitive boolean, so it defaults to false rather than null when left unset.
     */
    public boolean adhoc;
    public LongDate start;

    public StartVisitRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
