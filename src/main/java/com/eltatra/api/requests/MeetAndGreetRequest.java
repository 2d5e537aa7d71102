/*
 * POSTs a meet-and-greet and reads the created MeetAndGreet back. It carries the scheduled time, a
 * location text, coordinates and message content, all set through public fields after
 * construction, and keeps RequestBase's defaults apart from the method.
 */
package com.eltatra.api.requests;

import com.eltatra.api.RoverUrl;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.MeetAndGreet;

public class MeetAndGreetRequest extends RequestBase<MeetAndGreet> {

    // Constructors
    // -------------------------------------------------------------

    public MeetAndGreetRequest(ApiKey apiKey, RoverUrl url) {
        super(apiKey, url);
    }

    // Members
    // -------------------------------------------------------------

    public LongDate scheduled_for;
    public String location;
    /**
     * Latitude and longitude are held as strings, so callers format them before setting.
     */
    public String latitude;
    public String longitude;
    public String content;

    // Overrides
    // -------------------------------------------------------------

    @Override
    public String getMethod() {
        return "POST";
    }

}
