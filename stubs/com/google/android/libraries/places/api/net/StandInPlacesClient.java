// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
// The Places servers can't be reached here: the places it knows are the list in stubs/places.tsv (zip codes and
// street addresses with their coordinates and country), searched by the query as the service searches its own.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StandInPlacesClient implements PlacesClient {

    /** The known places: id, type, address, postal code, country, latitude, longitude. */
    private static List<String[]> places;

    static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> read = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    StandInPlacesClient.class.getResourceAsStream("/places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) read.add(line.split("\t"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = read;
        }
        return places;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (String[] p : places()) {
            if (!p[0].equals(request.getPlaceId())) continue;
            List<Place.Field> fields = request.getPlaceFields();
            // The SDK fills only the fields the request asks for, but here id, name, address,
            // coordinates and types are always set, and the name is the address column.
            Place.Builder place = Place.builder().setId(p[0]).setName(p[2]).setAddress(p[2])
                    .setLatLng(new LatLng(Double.parseDouble(p[5]), Double.parseDouble(p[6]))).setTypes(types(p));
            if (fields.contains(Place.Field.ADDRESS_COMPONENTS)) {
                place.setAddressComponents(AddressComponents.newInstance(Arrays.asList(
                        new AddressComponent(p[3], p[3], Collections.singletonList("postal_code")),
                        new AddressComponent(new Locale("", p[4]).getDisplayCountry(Locale.US), p[4],
                                Arrays.asList("country", "political")))));
            }
            return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
        }
        // The SDK fails a lookup with an ApiException that carries a status; this stub fails with
        // a plain IOException.
        return Tasks.forException(new IOException("NOT_FOUND: no place " + request.getPlaceId()));
    }

    /** The places whose address holds the query (case and spaces aside), of the request's type filter. */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (String[] p : places()) {
            int at = p[2].toLowerCase(Locale.ROOT).indexOf(query);
            boolean region = p[1].equals("postal_code");
            TypeFilter filter = request.getTypeFilter();
            // Only REGIONS and ADDRESS narrow the results here, while the SDK also uses the
            // location bias to rank predictions; in this stub neither the bias nor the session
            // token changes which places match or their order.
            if (query.isEmpty() || at < 0 || (filter == TypeFilter.REGIONS && !region) || (filter == TypeFilter.ADDRESS && region)) {
                continue;
            }
            found.add(new AutocompletePrediction(p[0], p[2], types(p), new int[][]{{at, at + query.length()}}));
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
    }

    private static List<Place.Type> types(String[] place) {
        return place[1].equals("postal_code") ? Collections.singletonList(Place.Type.POSTAL_CODE)
                : Collections.singletonList(Place.Type.STREET_ADDRESS);
    }
}
