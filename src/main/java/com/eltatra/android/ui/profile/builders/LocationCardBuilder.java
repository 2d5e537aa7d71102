/*
 * Builds a location card for a provider. It adds a bold place name, then a distance line when the
 * device has a last known location, then a spacer, then a static map around the provider's
 * location. The distance uses kilometers or miles depending on the country configuration for the
 * current API key. The card is skipped when no provider location was injected.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.maps.MapDrawable;
import com.eltatra.android.ui.maps.MapOptions;
import com.eltatra.android.ui.maps.PipType;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.ApiKey;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class LocationCardBuilder extends CardBuilder {
    /**
     * Held as a Provider, so the key is read only when populate converts units.
     */
    @Inject
    protected Provider<ApiKey> apiKey;

    /**
     * May be null. In that case enabled returns false and build produces no card.
     */
    @Inject
    @Nullable
    @Named("provider")
    Location providerLocation;

    @Inject
    Config config;

    @Inject
    Activity activity;


    @Inject
    LocationCardBuilder() {
    }

    @Override
    public boolean enabled() {
        return providerLocation != null;
    }

    @Override
    public void populate(final ViewGroup container, LayoutInflater layoutInflater) {
        populateLocationText(container, layoutInflater);
        // When the device has no last known location, the distance line is left out and the name,
        // spacer and map still appear.
        android.location.Location myLocation = AndroidFWHelper.getLastKnownAndroidLocation(activity);
        if (myLocation != null && providerLocation != null) {
            android.location.Location ppLocation = new android.location.Location(providerLocation.getName());
            ppLocation.setLatitude(providerLocation.latitude);
            ppLocation.setLongitude(providerLocation.longitude);
            // distanceTo measures meters, so dividing by 1000 gives kilometers. For example, 4828
            // m becomes 4.828.
            float distanceInKilometers = myLocation.distanceTo(ppLocation)/1000;
            int string = R.plurals.kilometers;
            if (!(config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get()).useKilometers())) {
                // Kilometers are turned into miles when the country does not use kilometers. For
                // example, 4.828 / 1.609344 gives about 3.0, and the miles plural is chosen.
                distanceInKilometers = (float) (distanceInKilometers / 1.609344);
                string = R.plurals.miles;
            }
            // The plural form is picked from the truncated integer, so 3.0 and 3.9 both use the
            // quantity for 3. The shown number keeps its fraction, formatted by float_string.
            container.addView(textView(layoutInflater, R.style.SubHead_Secondary, activity.getString(R.string.float_string, distanceInKilometers, activity.getResources().getQuantityString(string, (int) distanceInKilometers))));
        }

        // An empty view one profile_card_margin tall acts as a vertical spacer between the text
        // and the map.
        int globalPadding = layoutInflater.getContext().getResources().getDimensionPixelSize(R.dimen.profile_card_margin);
        View divider = new View(layoutInflater.getContext());
        divider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, globalPadding));
        container.addView(divider);

        // Inflated without being attached, so its margins can be cleared first. Margins are
        // cleared only when its params are LinearLayout params.
        ViewGroup staticMapContainer = (ViewGroup) layoutInflater.inflate(R.layout.static_map, container, false);
        if (staticMapContainer.getLayoutParams() instanceof  LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) staticMapContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        ImageView map = staticMapContainer.findViewById(R.id.map_image);
        container.addView(staticMapContainer);

        // The map is centered on the provider's location with a fuzzy pip rather than an exact
        // point.
        MapOptions options = new MapOptions().location(providerLocation).pip(PipType.PIP_TYPE_FUZZY).channel("android_sitter-profile");
        map.setImageDrawable(new MapDrawable(activity, options, null));
    }

    @VisibleForTesting
    void populateLocationText(ViewGroup container, LayoutInflater layoutInflater) {
        // When the location is null, an empty name is passed through the post-code cleanup instead
        // of failing.
        AppCompatTextView location = textView(layoutInflater, R.style.SubHead, RoverTextUtils.cleanPostCodeFromLocation(providerLocation != null ? providerLocation.getName() : ""));
        Typeface font = ResourcesCompat.getFont(location.getContext(), R.font.averta);
        location.setTypeface(font, Typeface.BOLD);
        container.addView(location);
    }

    @Nullable
    @Override
    public CharSequence title() {
        return activity.getString(R.string.location);
    }
}
