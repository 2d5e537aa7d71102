/*
 * Shows the location card for the owner's own home. It uses the profile's traveling service
 * preferences as its attribute map and opens a detail fragment tagged client-home when more is
 * requested.
 */
package com.eltatra.android.ui.profile.builders;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatra.android.R;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.api.models.Attribute;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OwnerHomeCardBuilder extends LocationSummaryCardBuilderBase {

    @Inject OwnerHomeCardBuilder() {}

    @Override
    protected Map<String, List<Attribute>> getAttributeMap() {
        return providerProfile.traveling_service_preferences;
    }

    @Override
    public CharSequence title() {
        return context.getString(R.string.in_your_home);
    }

    @Override
    public void onMore() {
        // The cast requires the injected context to be an AppCompatActivity; any other Activity
        // raises a ClassCastException here.
        FragmentHelper.show(CardFragment.newInstance(getClass(), "client-home"),
                ((AppCompatActivity) context).getSupportFragmentManager(), "summary");
    }
}
