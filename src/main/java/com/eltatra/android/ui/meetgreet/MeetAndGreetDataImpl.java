/*
 * Reads a meet-and-greet location and scheduled time out of a Bundle once, in the constructor, and
 * serves them through the MeetAndGreetData getters; validate reports whether both were found.
 */
package com.eltatra.android.ui.meetgreet;

import android.os.Bundle;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.location.Location;

class MeetAndGreetDataImpl implements MeetAndGreetActivity.MeetAndGreetData {
    private Location location;
    private LongDate scheduled_for;

    MeetAndGreetDataImpl(Bundle data) {
        // A Location is built only when both coordinates are present. A missing "location" entry
        // still produces one, with null as the third argument.
        if (data.containsKey("latitude") && data.containsKey("longitude")) {
            location = new Location(data.getDouble("latitude"), data.getDouble("longitude"), data.getString("location"), Location.Source.API_OTHER);
        } else {
            location = null;
        }
        // If "time" is absent this yields null. If it holds a Serializable that is not a LongDate,
        // the cast throws ClassCastException.
        scheduled_for = (LongDate) data.getSerializable("time");
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public LongDate getScheduledFor() {
        return scheduled_for;
    }

    @Override
    public boolean validate() {
        // Returns false whenever either value was missing from the bundle, so callers can reject
        // the data before reading the getters.
        return location != null && scheduled_for != null;
    }
}
