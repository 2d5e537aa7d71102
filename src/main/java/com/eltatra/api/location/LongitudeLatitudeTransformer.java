/*
 * Does distance math in miles around a stored reference Location. getRadius turns a distance into
 * a latitude/longitude box around that reference, and LocationRadius tests containment and gives
 * the box's corners. The distance methods use the haversine formula; getDistanceInMilesAndStep
 * also moves the reference to the point just measured.
 */
package com.eltatra.api.location;

public class LongitudeLatitudeTransformer {

	private Location location;

	public LongitudeLatitudeTransformer(Location location) {
		this.location = location;
	}

	public static class LocationRadius {
		public final double minLatitude;
		public final double maxLatitude;
		public final double minLongitude;
		public final double maxLongitude;
		
		public LocationRadius(double minLatitude, double maxLatitude, double minLongitude, double maxLongitude) {
			this.minLatitude = minLatitude;
			this.maxLatitude = maxLatitude;
			this.minLongitude = minLongitude;
			this.maxLongitude = maxLongitude;
		}

		/**
		 * The bounds are strict, so a point exactly on an edge is outside.
		 */
		public boolean contains(Location loc) {
			return minLatitude < loc.latitude && maxLatitude > loc.latitude
					&& minLongitude < loc.longitude && maxLongitude > loc.longitude;
		}

		/** Latitude/longitude pair with the largest values in this radius. */
		public Location northeast() {
			return new Location(maxLatitude, maxLongitude, null);
		}

		/** Latitude/longitude pair with the smallest values in this radius. */
		public Location southwest() {
			return new Location(minLatitude, minLongitude, null);
		}
	}

	private static double degrees_to_radians = Math.PI / 180;
	private static double radians_to_degrees = 180 / Math.PI;
	private static double earth_radius = 3959;

	/**
	 * The circle of latitude shrinks with cos(latitude); at 60° it is half the Earth's radius.
	 */
	private double getRadiusAtLatitude(double latitude) {
		return earth_radius * Math.cos(latitude * degrees_to_radians);
	}

	/**
	 * 69.1 miles gives 69.1 / 3959 × 57.2958 ≈ 1 degree of latitude, at any latitude.
	 */
	double changeInLatitude(double miles) {
		// Simply divide by r (as the radius of the Earth never changes)
		return miles / earth_radius * radians_to_degrees;
	}

	/**
	 * At 60° latitude the same 69.1 miles spans about 2 degrees of longitude, because the circle
	 * is half as large.
	 */
	double changeInLongitude(double latitude, double miles) {
		// Get the radius at your latitude and apply the formula
		return miles / this.getRadiusAtLatitude(latitude) * radians_to_degrees;
	}

	// Haversine distance
	public double getDistanceInMiles(Location l2) {
		double dLat = (this.location.latitude - l2.latitude) * degrees_to_radians;
		double dLon = (this.location.longitude - l2.longitude) * degrees_to_radians;
		double lat1 = this.location.latitude * degrees_to_radians;
		double lat2 = l2.latitude * degrees_to_radians;

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
		// c is the central angle in radians; multiplying it by the radius gives the arc length in
		// miles.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double dist = earth_radius * c;
		return dist;
	}

	// same as above, but change the internally stored value
	public double getDistanceInMilesAndStep(Location l2) {
		double dist = getDistanceInMiles(l2);
		// The next call measures from l2, so successive calls add up the length of a path point by
		// point.
		this.location = l2;
		return dist;
	}

	/**
	 * The result is a box, not a circle: 10 miles at the equator gives ±0.1447° in both latitude
	 * and longitude.
	 */
	public LocationRadius getRadius(double miles) {
		double deltaLat = changeInLatitude(miles);
		double deltaLong = this.changeInLongitude(this.location.latitude, miles);
		return new LocationRadius(this.location.latitude - deltaLat, this.location.latitude + deltaLat,
				this.location.longitude - deltaLong, this.location.longitude + deltaLong);
	}
}
