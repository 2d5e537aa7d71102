/*
 * Holds the data for a new walk (client, visit, start and end times, pets, GPS data and distance)
 * and tells the shared request base to send it as an HTTP POST.
 */
package com.eltatra.android.ui.servicedelivery.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.servicedelivery.GpsData;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.PendingWalk;
import com.eltatra.api.models.servicedelivery.Walk;
import com.eltatra.api.requests.RequestBase;

import java.util.List;

public class AddWalkRequest extends RequestBase<Walk> {
    public String client_id;
    public PendingVisit visit;
    public LongDate start;
    public LongDate end;
    public List<String> pets;
    public GpsData gps_data;
    /**
     * Boxed Integer, so it stays null until set instead of defaulting to zero.
     */
    public Integer distance_in_meters;
    public PendingWalk walk;

    public AddWalkRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
