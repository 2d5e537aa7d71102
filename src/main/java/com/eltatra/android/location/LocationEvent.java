/*
 * A Step that also carries a string id; LocationHistory serializes these with Gson into its
 * tracking files and parses them back.
 */
package com.eltatra.android.location;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.servicedelivery.Step;

public class LocationEvent extends Step {
    public String id;

    public LocationEvent() {
    }

    @Override
    public String toString() {
        // Prints only the inherited location, so the id, accuracy and time do not appear.
        return location.toString();
    }

    public LocationEvent(Object id, Location location, int accuracy, LongDate time, float batteryLevel) {
        super(location, batteryLevel, accuracy, time);
        // The id is stored in its toString() form, so a null id throws a NullPointerException
        // here.
        this.id = id.toString();
    }
}
