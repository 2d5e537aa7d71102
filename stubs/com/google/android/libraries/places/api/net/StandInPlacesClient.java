// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
// The Places servers can't be reached here: no predictions are found, and fetching a place fails.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.io.IOException;
import java.util.Collections;

public final class StandInPlacesClient implements PlacesClient {

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new IOException("place " + request.getPlaceId() + " not found: the Places service is not reachable"));
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                Collections.<AutocompletePrediction>emptyList()));
    }
}
