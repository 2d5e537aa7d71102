// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose era version no registry serves.
// The Places servers can't be reached here: the client finds the places listed in stubs/places.tsv.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.StandInPlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Places needs an API key");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new StandInPlacesClient();
    }
}
