/*
 * A home address on a person's record, with coordinates held as strings. It can be checked for
 * completeness, turned into a Location, or copied into an Address.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;
import com.eltatra.api.location.Location;

public class PersonAddress extends ModelBase {
    public String address_line1;

    public String address_line2;

    public String zip;

    public String city;

    public String state;

    public String latitude;

    public String longitude;

    public Boolean zip_is_user_provided = false;

    public String access_to_home;

    public String other_pets;

    public String neighborhood;

    /**
     * Requires address_line1, city, state and zip to be non-null and non-empty; address_line2 and
     * the coordinates are not checked, and a value of only spaces still counts as filled.
     */
    public boolean isComplete() {
        return !Strings.isNullOrEmpty(this.address_line1) && !Strings.isNullOrEmpty(this.city) && !Strings.isNullOrEmpty(this.state) && !Strings.isNullOrEmpty(this.zip);
    }


    @NonNull
    public Location toLocation(Location.Source source) {
        // The address parts must be set before setName, because the name is built from
        // out.toAddress(); neighborhood is not carried over.
        Location out = new Location(latitude, longitude, source);
        out.address_line1 = address_line1;
        out.address_line2 = address_line2;
        out.city = city;
        out.state = state;
        out.zip = zip;
        out.setName(out.toAddress().toString());
        return out;
    }

    /**
     * A null address gives null; otherwise the parts, coordinates and neighborhood are copied.
     */
    public static Address toAddress(PersonAddress address)
    {
        // Returns null if address is null
        if (address == null)
        {
            return null;
        }
        Address rvAddress = new Address();
        rvAddress.address_line1 = address.address_line1;
        rvAddress.address_line2 = address.address_line2;
        rvAddress.city = address.city;
        rvAddress.state = address.state;
        rvAddress.zip = address.zip;
        rvAddress.latitude = address.latitude;
        rvAddress.longitude = address.longitude;
        rvAddress.neighborhood = address.neighborhood;
        // Every converted address gets this fixed radius of 100 meters.
        rvAddress.radiusInMeters = 100.0;

        return rvAddress;
    }

}
