/*
 * Chooses a location through a fixed fallback chain. The chain tries the device's last known
 * location, then the user's home address, then saved search parameters (only when no one is logged
 * in), and finally a default location named from a string resource.
 */
package com.eltatra.android.location;

import android.content.Context;

import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummaryWithPrivateData;

import javax.inject.Inject;

public class LocationProvider {
    private Context context;
    private RoverData roverData;

    @Inject
    public LocationProvider(@UseAppContext Context context, RoverData roverData) {
        this.context = context;
        this.roverData = roverData;
    }

    public Location getLocation() {
        Location location = AndroidFWHelper.getLastKnownLocation(context);

        if (location == null) {
            location = locationFromHomeAddress();
        }
        // Saved search parameters are consulted only for logged-out users; a logged-in user with
        // no home address goes straight to the default.
        if (location == null && !roverData.isLoggedIn()) {
            Parameters params = roverData.getSearchParams();
            location = params == null ? null : params.location;
        }
        if (location == null) {
            // The default comes from a static field, so this names that shared object rather than
            // a copy, and every caller that falls through gets the same object.
            location = AndroidFWHelper.DEFAULT_LOCATION;
            location.setName(context.getString(R.string.seattle_wa_location_name));
        }
        return location;
    }

    public Location locationFromHomeAddress() {
        PersonSummaryWithPrivateData self = roverData.getSelf();
        Location location = null;
        // With no user profile the method returns null, and getLocation moves on to the next
        // source.
        if (self != null) {
            PersonAddress personAddress = self.private_data.home;
            location = personAddress.toLocation(Location.Source.HOME_ADDRESS);
            // When both the city and the zip are set, the zip call runs last, so the name ends up
            // as the zip alone; the city, state and zip format is used only when the zip is null.
            if (location.city != null) location.setName(context.getString(R.string.city_state_zip, location.city, location.state, location.zip));
            if (location.zip != null) location.setName(location.zip);
            location.source = Location.Source.HOME_ADDRESS;
        }
        return location;
    }
}
