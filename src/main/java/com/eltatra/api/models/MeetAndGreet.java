/*
 * Scheduled meet-and-greet message, with its sent date taken from when it was added.
 */
package com.eltatra.api.models;

import com.eltatra.api.dates.LongDate;

public class MeetAndGreet extends ModelBase implements MessageBase {
    public String message;
    public LongDate added;
    public LongDate scheduled_for;
    public Double latitude;
    public Double longitude;
    public String location;

    @Override
    public LongDate getSentDate() {
        return added;
    }
}
