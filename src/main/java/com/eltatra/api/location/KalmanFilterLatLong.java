/*
 * Smooths a track of GPS steps with a scalar Kalman filter applied to latitude and longitude
 * alike. The constructor seeds the estimate, its variance and the timestamp from a first step.
 * Each performFiltering call then updates that shared estimate and writes it into the step it
 * returns.
 */
package com.eltatra.api.location;

import com.eltatra.api.models.servicedelivery.Step;

public class KalmanFilterLatLong {

	private float variance;
	private long timeStamp;
    private double lat, lng;

	public KalmanFilterLatLong(Step latlong) {
		// Accuracy below 1 is raised to 1, so the variance and the gain's denominator never reach
		// zero.
		latlong = Step.copy(latlong.location, latlong.batteryLevel,
				latlong.accuracy < 1 ? 1 : latlong.accuracy, latlong.time);
		timeStamp = latlong.time.getTime();
		lat = latlong.location.latitude;
		lng = latlong.location.longitude;
		variance = latlong.accuracy * latlong.accuracy;
	}


	// Kalman filtering algorithm: returns a copy of the step with its location smoothed
	public Step performFiltering(Step location) {
		location = Step.copy(location.location, location.batteryLevel,
				location.accuracy < 1 ? 1 : location.accuracy, location.time);
		final float FLT_MIN_METERS_PER_SEC = 3;

		long timeInMilliseconds = location.time.getTime() - timeStamp;

		if (timeInMilliseconds > 0) {

			// Variance grows by 9 per second of gap, so 2000 ms adds 18. An equal or earlier time
			// adds nothing and keeps the stored timestamp.
			variance += (timeInMilliseconds) * FLT_MIN_METERS_PER_SEC * FLT_MIN_METERS_PER_SEC / 1000;

			timeStamp = location.time.getTime();

		}

		// With variance 13 and accuracy 3, K = 13/22 ≈ 0.59, so the estimate moves 59% of the way
		// toward the new fix.
		float K = variance / (variance + location.accuracy * location.accuracy);

		lat += K * (location.location.latitude - lat);

		location.location.latitude = lat;

		lng += K * (location.location.longitude - lng);

		location.location.longitude = lng;

		variance = (1 - K) * variance;

		return location;
	}





}
