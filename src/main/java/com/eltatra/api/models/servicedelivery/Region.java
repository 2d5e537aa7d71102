package com.eltatra.api.models.servicedelivery;

import com.eltatra.api.models.Model;

/**
 * A circle on the map: centre and radius in meters.
 */
public class Region implements Model {
    public double latitude;
    public double longitude;
    public double radius_in_meters;
}
