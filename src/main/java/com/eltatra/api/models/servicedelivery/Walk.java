/*
 * Walk within a visit, with its pets, route image and distance, which can be read in miles.
 */
package com.eltatra.api.models.servicedelivery;

import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Model;

import java.util.List;

public class Walk implements Model  {
    public static double METERS_PER_MILE = 1609.34;

    public String client_id;
    public Integer distance_in_meters;
    public LongDate end;
    public List<String> pets;
    public ImageInfo route_image;
    public LongDate start;

    /**
     * Returns 0 when the distance is null; otherwise divides as a double, so 4828 meters gives
     * about 3.0 miles.
     */
    public double distanceInMiles() {
        return distance_in_meters != null ? distance_in_meters / METERS_PER_MILE : 0;
    }
}
