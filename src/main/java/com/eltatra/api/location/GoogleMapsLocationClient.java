/*
 * Geocodes free-text addresses through the Google Maps Geocoding web API and turns the answer into
 * Location objects. lookup builds the request URL, optionally bounded around a hint location, and
 * runs it blocking on the injected Call.Factory. The JSON body goes to getLocationsFromJson, which
 * parses it with Gson into the nested GeocodeResult types. Each result is named, deduplicated by
 * that name and filled with city, state and zip. The per-instance regionName flag chooses between
 * a built "city, state zip" name and the API's formatted address.
 */
package com.eltatra.api.location;

import com.eltatra.api.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({ "WeakerAccess", "CanBeFinal" })
public class GoogleMapsLocationClient {
	private final Call.Factory http;
	private boolean regionName = true;

	@Inject
	public GoogleMapsLocationClient(Call.Factory http) {
		this.http = http;
	}

	// A missing component makes the one-argument finder throw; catching it here turns the absence
	// into a null field.
	private String getCity(Result result) {
		try {
			return result.findAddressComponentType("locality");
		} catch (Throwable e) {
			return null;
		}
	}

	private String getName(Result result) {
		try {
			if (useRegionName()) {
				// For components Austin, TX and 78701 this gives "Austin, TX 78701". A missing
				// postal code returns "" without throwing, giving "Austin, TX". A missing locality
				// or state throws, the method returns null, and the result is skipped.
				return String.format("%s, %s%s",
						result.findAddressComponentType("locality"),
						result.findAddressComponentType("administrative_area_level_1"),
						result.findAddressComponentType("postal_code", " ", false));
			} else {
				return result.formatted_address;
			}
		} catch (Throwable e) {
			return null;
		}
	}

	private String getState(Result result) {
		try {
			return result.findAddressComponentType("administrative_area_level_1");
		} catch (Throwable e) {
			return null;
		}
	}

	private String getZip(Result result) {
		try {
			return result.findAddressComponentType("postal_code");
		} catch (Throwable e) {
			return null;
		}
	}

	private List<Location> internalLookup(CharSequence query, Location boundsHint) throws IOException {
		HttpUrl.Builder uriBuilder;
		uriBuilder = HttpUrl.parse("https://maps.googleapis.com/maps/api/geocode/json").newBuilder()
				.addQueryParameter("address", query.toString())
				.addQueryParameter("sensor", "false");
		if (boundsHint != null) {
			final double ONE_THIRD = 0.333333333333;
			// The box extends a third of a degree each way from the hint. A hint of 40, -75 gives
			// roughly "39.67,-75.33%7C40.33,-74.67". The pipe is already percent-encoded, so the
			// parameter is added as encoded.
			String bounds = String.format("%s,%s%s%s,%s",
					boundsHint.latitude - ONE_THIRD,
					boundsHint.longitude - ONE_THIRD,
					"%7C",
					boundsHint.latitude + ONE_THIRD,
					boundsHint.longitude + ONE_THIRD);

			uriBuilder.addEncodedQueryParameter("bounds", bounds);
		}
		Request.Builder requestBuilder = new Request.Builder().url(uriBuilder.build());
		Response response = http.newCall(requestBuilder.build()).execute();
		String body = response.body().string();
		return getLocationsFromJson(body);
	}

	protected List<Location> getLocationsFromJson(String body) {
		GeocodeResult result = Utils.getGson().fromJson(body, GeocodeResult.class);
		List<Location> locations = new ArrayList<>();
		List<String> names = new ArrayList<>();

		// Any status other than "OK" yields an empty list.
		if (result.status.equals("OK")) {
			for (Result location : result.results) {
				String name = getName(location);
				if (name == null) continue;
				// The first result with a given name wins, and later results with the same name
				// are dropped.
				if (!names.contains(name)) {
					names.add(name);

					// The Location parsed from geometry.location already holds lat and lng through
					// its serialized names; it is filled in and returned as is.
					location.geometry.location.city = getCity(location);
					location.geometry.location.state = getState(location);
					location.geometry.location.zip = getZip(location);
					location.geometry.location.setName(name);

					locations.add(location.geometry.location);
				}
			}
		}

		return locations;
	}

	public List<Location> lookup(String s) {
		return lookup(s, null);
	}

	public void setUseRegionName(boolean regionName) {
		this.regionName = regionName;
	}

	public boolean useRegionName() {
		return this.regionName;
	}

	public List<Location> lookup(CharSequence s, Location boundsHint) {
		try {
			return internalLookup(s, boundsHint);
		} catch (IOException e) {
			return new ArrayList<>();
		}
	}


	static class GeocodeResult {
		public List<Result> results;
		@SuppressWarnings("WeakerAccess")
		public String status;
	}

	static class Result {
		public String formatted_address;
		public Geometry geometry;
		public List<AddressComponent> address_components;

		public String findAddressComponentType(String type) {
			return findAddressComponentType(type, "", true);
		}

		public String findAddressComponentType(String type, String prefix, boolean throwOnFailure) {
			if (address_components != null) {
				for (AddressComponent component : address_components) {
					if (component != null && component.types != null) {
						for (String compType : component.types) {
							if (type.equals(compType)) {
								return prefix + component.short_name;
							}
						}
					}
				}
			}

			// The one-argument overload passes true, so its callers must catch this; the
			// three-argument form with false returns "" instead.
			if (throwOnFailure) {
				throw new RuntimeException("not found");
			}

			return "";
		}
	}

	static class Geometry {
		public Location location;
	}

	static class AddressComponent {
		public List<String> types;
		public String short_name;
	}

}
