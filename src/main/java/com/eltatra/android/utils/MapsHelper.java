package com.eltatra.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.eltatra.android.R;
import com.eltatra.api.models.Address;

import java.util.Locale;

/**
 * Opens addresses in the device's map app and builds the URLs of static map images.
 */
public class MapsHelper {

    private static final String STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap";

    private MapsHelper() {
    }

    public static void showAddressOnExternalMap(Context context, Address address) {
        showAddressOnExternalMap(context, address, false);
    }

    /**
     * Shows the address in a map app. With useCoordinates, the address's latitude and longitude
     * are used when it has them; otherwise the map app searches for the address text.
     */
    public static void showAddressOnExternalMap(Context context, Address address, boolean useCoordinates) {
        if (address == null) {
            return;
        }
        String label = Address.singleLine(address);
        if (useCoordinates && address.latitude != null && address.longitude != null) {
            try {
                showAddressOnExternalMap(context, Double.parseDouble(address.latitude),
                        Double.parseDouble(address.longitude), label);
                return;
            } catch (NumberFormatException ignored) {
                // fall back to searching for the address text
            }
        }
        startMap(context, Uri.parse("geo:0,0?q=" + Uri.encode(label)));
    }

    public static void showAddressOnExternalMap(Context context, double latitude, double longitude, @Nullable String label) {
        String position = String.format(Locale.US, "%f,%f", latitude, longitude);
        String query = label == null || label.isEmpty() ? position : position + "(" + label + ")";
        startMap(context, Uri.parse("geo:" + position + "?q=" + Uri.encode(query)));
    }

    /** A static map image centred on the point, with a marker on it. */
    public static String getMapImageUrlWithMarker(Context context, double latitude, double longitude,
                                                  int width, int height, String channel) {
        String position = String.format(Locale.US, "%f,%f", latitude, longitude);
        return baseUrl(context, position, width, height, channel)
                .appendQueryParameter("markers", position)
                .build().toString();
    }

    /** A static map image centred on the point at the given zoom level. */
    public static String getMapImageUrl(Context context, double latitude, double longitude,
                                        int zoomLevel, int height, int width, String channel) {
        String position = String.format(Locale.US, "%f,%f", latitude, longitude);
        return baseUrl(context, position, width, height, channel)
                .appendQueryParameter("zoom", String.valueOf(zoomLevel))
                .build().toString();
    }

    private static Uri.Builder baseUrl(Context context, String center, int width, int height, String channel) {
        return Uri.parse(STATIC_MAP_URL).buildUpon()
                .appendQueryParameter("center", center)
                .appendQueryParameter("size", width + "x" + height)
                .appendQueryParameter("scale", "2")
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("key", context.getString(R.string.maps_api_key));
    }

    private static void startMap(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.maps_no_map_app, Toast.LENGTH_SHORT).show();
        }
    }
}
