package com.eltatra.api.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.search.SearchResult;

import java.io.Serializable;
import java.util.List;

/**
 * A place or a search area. Coordinates serialize as "lat" and "lng".
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal", "UnusedDeclaration"})
public class Location implements ObjectWithDescription, Serializable {
	/**
	 * Where did this location come from?
	 */
	public enum Source {
		MAP_PAN, USER_SET, GPS, FALLBACK, HOME_ADDRESS, API_OTHER, DEEP_LINK
	}

	/**
	 * What did the user do to get this location? Each type carries its API string.
	 */
	public enum LocationType {
		CURRENT_LOCATION("current-location"),
		ADDRESS("address"),
		BOUNDING_BOX("bounding-box"),
		COUNTRY("country"),
		STATE("state"),
		CITY("city"),
		COUNTY("county"),
		NEIGHBORHOOD("neighborhood"),
		POSTAL_CODE("zip-code"),
		DEEP_LINK("deeplink");

		public final String apiName;

		private LocationType(String apiName) {
			this.apiName = apiName;
		}
	}

	// Changing this breaks reading Location objects serialized earlier.
	private static final long serialVersionUID = 4754430708358263875L;

	@Nullable
	public String associatedPlaceId;
	// Null means unknown. Only the four-argument double constructor sets it.
	public Double accuracy = null;

	@Nullable
	public LocationType locationType = null;
	@Nullable
	public Source source;

	public String address_line1;
	public String address_line2;
	public String city;
	public String state;
	public String zip;
	@Nullable
	public String countryCode;

	public List<String> rawLocationTypes;
	@SerializedName("lat")
	public Double latitude;

	@SuppressWarnings("JavaDoc")
	@SerializedName("lng")
	public Double longitude;
	public Double minLat;
	public Double maxLat;
	public Double minLong;
	public Double maxLong;

	String name;

	// Display name that may carry spans; not serialized
	transient CharSequence nameWithSpannables;

	@SuppressWarnings("unused")
	public Location() {
	}

	// Copies coordinates only. Name, source and address fields stay null.
	public static Location copyLatLong(Location lat) {
		Location l = new Location();
		l.latitude = lat.latitude;
		l.longitude = lat.longitude;
		return l;
	}

	// Drops the location type and bounding box but keeps coordinates, name and address.
	public void clearSearchInformation() {
		this.locationType = null;
		this.rawLocationTypes = null;
		minLat = maxLat = minLong = maxLong = null;
	}

	// Order: spanned name, then a non-blank name, then "lat, lng". A zip-only Location shows
	// "null, null".
	public CharSequence getDescription() {
		CharSequence ret;
		if (nameWithSpannables != null) {
			ret = nameWithSpannables;
		} else if (name != null && !name.trim().isEmpty()) {
			ret = name;
		} else {
			ret = latitude + ", " + longitude;
		}
		return ret;
	}

	public String getName() {
		return name;
	}

	// The hash follows the description, so renaming a Location used as a hash key makes it
	// unreachable.
	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public boolean isDeepLinkLocation() {
		return source == Source.DEEP_LINK && name != null && latitude != null && longitude != null;
	}

	// Clears the spanned form so getDescription does not keep showing the old name.
	public void setName(String name) {
		this.name = name;
		this.nameWithSpannables = null;
	}

	public Address toAddress() {
		Address ret = new Address();
		// Null coordinates become the text "null".
		ret.latitude = String.valueOf(latitude);
		ret.longitude = String.valueOf(longitude);
		ret.address_line1 = address_line1;
		ret.address_line2 = address_line2;
		ret.city = city;
		ret.state = state;
		ret.zip = zip;

		return ret;
	}
	@NonNull
	public String toString() {
		return String.valueOf(getDescription());
	}

	public Location(double latitude, double longitude, Source source, double accuracy) {
		this(latitude, longitude, source);
		this.accuracy = accuracy;
	}

	public Location(double latitude, double longitude, Source source) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.source = source;
	}

	public Location(String latitude, String longitude, Source source) {
		// Malformed text throws NumberFormatException.
		this(Double.parseDouble(latitude), Double.parseDouble(longitude), source);
	}

	/**
	 * @param latitude lat
	 * @param longitude long
	 * @param source source
	 * @param locationType location type
	 */
	public Location(double latitude, double longitude, Source source, LocationType locationType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.source = source;
		this.locationType = locationType;
	}

	// Coordinates stay null here.
	public Location (@NonNull String zip, @Nullable Source source) {
		this.zip = zip;
		this.source = source;
	}

	public Location(ServiceMeta el, Source source) {
		this(el.latitude, el.longitude, source);
		this.name = el.location;
	}

	public Location(com.eltatra.api.search.SearchResult sr, Source source) {
		this(sr.getLatitude(), sr.getLongitude(), source);
		// A missing city or state appears as "null" in the name.
		this.name =  sr.getCity() + ", " + sr.getState();
		city = sr.getCity();
		state = sr.getState();
		zip = sr.getZip();
	}

	public Location(double latitude, double longitude, CharSequence name, Source source) {
		this(latitude, longitude, source);
		this.nameWithSpannables = name;
		// Both forms are kept. setName later drops the spanned one.
		this.name = name == null ? null : name.toString();
	}

	/**
	 * @param latitude latitude
	 * @param longitude longitude
	 * @param name location name
	 * @param source source
	 * @param type location type
	 */
	public Location(double latitude, double longitude, CharSequence name,
			Location.Source source, LocationType type) {
		this(latitude, longitude, name, source);
		this.locationType = type;
	}

	/**
	 * Creates a location at 0/0 with a name and an associated place id.
	 * @param name location name
	 * @param source source
	 * @param placeId place id to associate the object with
	 */
	public Location(CharSequence name, Location.Source source, @Nullable String placeId) {
		// Coordinates are 0.0, not null. With a null name, getDescription shows "0.0, 0.0".
		this(0, 0, name, source);
		this.associatedPlaceId = placeId;
	}

	/**
	 * Creates a location at 0/0 with a name, an associated place id and raw location types.
	 * @param name location name
	 * @param source source
	 * @param placeId place id to associate the object with
	 * @param rawLocationTypes raw location types of this place
	 */
	public Location(CharSequence name, Location.Source source, @Nullable String placeId, List<String> rawLocationTypes) {
		this(name, source, placeId);
		this.rawLocationTypes = rawLocationTypes;
	}
}
