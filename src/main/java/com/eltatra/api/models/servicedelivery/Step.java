package com.eltatra.api.models.servicedelivery;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.location.KalmanFilterLatLong;
import com.eltatra.api.location.Location;
import com.eltatra.api.location.LongitudeLatitudeTransformer;
import com.eltatra.api.models.Model;

import java.util.ArrayList;
import java.util.List;

public class Step implements Model {
    public final Location location; // lat/long copy of the given location
    public LongDate time;
    public final float batteryLevel;
    public final int accuracy;

    /**
     * Leaves location null, so toLocation() returns null for this step.
     */
    public Step() {
        location = null;
        batteryLevel = 0.0f;
        accuracy = 0;
        time = LongDate.now();
    }

    /**
     * Copies location and time, so later changes to the arguments do not alter this step.
     */
    public Step(Location location, float batteryLevel, int accuracy, LongDate time) {
        this.location = Location.copyLatLong(location);
        this.batteryLevel = batteryLevel;
        this.accuracy = accuracy;
        this.time = new LongDate(time);
    }

    public static Step copy(Location location, float batteryLevel, int accuracy, LongDate time) {
        return new Step(location, batteryLevel, accuracy, time);
    }

    /**
     * Returns null for null input. The mile total is multiplied by Walk.METERS_PER_MILE and
     * truncated toward zero.
     */
    @Nullable
    public static Integer distanceInMeters(@Nullable List<? extends Step> steps) {
        Double distanceInMiles = distanceInMiles(steps);
        return (distanceInMiles == null)? null : (int)(distanceInMiles * Walk.METERS_PER_MILE);
    }

    @Nullable
    public static Double distanceInMiles(@Nullable List<? extends Step> steps) {
        if (steps == null) return null;
        if (steps.size() == 0) return 0d; //handle case when no steps have been recorded

        /* Apply a kalman filter to each step, to better smooth out the inaccuracies in the raw data. */
        List<Step> smoothSteps = new ArrayList<>();
        // With fewer than 10 steps the raw points are used. From 10 up, every step, the first
        // included, passes through one filter seeded with the first step.
        if (steps.size() < 10) {
            smoothSteps = ImmutableList.copyOf(steps);
        } else {
            KalmanFilterLatLong kalmanFilter = new KalmanFilterLatLong(steps.get(0));
            for (int i = 0; i < steps.size(); i++) {
                smoothSteps.add(kalmanFilter.performFiltering(steps.get(i)));
            }
        }
        /* Use a sliding window of every two steps to calculate the distance between locations.
        A single Step yields a distance of zero. */
        double dist = 0d;
        // Distances are summed in list order from the first point, so a single step gives 0.
        LongitudeLatitudeTransformer llt = new LongitudeLatitudeTransformer(smoothSteps.get(0).toLocation());
        for (int i = 1; i < smoothSteps.size(); i++) {
            dist += llt.getDistanceInMilesAndStep(smoothSteps.get(i).toLocation());
        }
        return dist;
    }

    public Location toLocation() {
        return location;
    }
}
