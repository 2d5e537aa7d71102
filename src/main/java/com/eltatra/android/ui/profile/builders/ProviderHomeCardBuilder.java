/*
 * Shows the location card for a provider's home. It draws its attributes from the hosting service
 * preferences and titles the card with the person's first name.
 */
package com.eltatra.android.ui.profile.builders;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.api.models.Attribute;
import com.eltatra.api.models.PersonSummary;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProviderHomeCardBuilder extends LocationSummaryCardBuilderBase {

    @Inject public Optional<PersonSummary> person;
    @Inject ProviderHomeCardBuilder() {
    }

    @Override
    protected Map<String, List<Attribute>> getAttributeMap() {
        return providerProfile.hosting_service_preferences;
    }

    @Override
    public CharSequence title() {
        String name = "";
        // With no person the name stays empty, so the title is x_s_home formatted with an empty
        // argument.
        if (person.isPresent()) {
            name = person.get().first_name;
        }
        return context.getString(R.string.x_s_home, name);
    }

    @Override
    public void onMore() {
        // Like the owner card, this needs the context to be an AppCompatActivity, and it opens the
        // fragment tagged provider-home.
        FragmentHelper.show(CardFragment.newInstance(getClass(), "provider-home"),
                ((AppCompatActivity) context).getSupportFragmentManager(), "summary");
    }
}
