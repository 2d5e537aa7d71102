/*
 * Builds the pet details card of a profile screen. Whether the card is enabled follows the
 * ProfileVariant, and its title comes from a string resource. populate rebuilds the card's child
 * views: one pet view for each pet of the injected person, followed by an add-pet row only when
 * that person is a Self.
 */
package com.eltatra.android.ui.profile.builders;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Self;

import java.util.List;

import javax.inject.Inject;

public class PetCardBuilder extends CardBuilder {

    @Inject protected Config config;
    @Inject public Optional<PersonSummary> person;
    @Inject public List<Pet> pets;
    @Inject ProfileActivity context;
    @Inject ProfileVariant variant;
    @Inject ExperimentClient experimentClient;

    @Inject public PetCardBuilder() {}

    @Override
    public CharSequence title() {
        return context.getString(R.string.pet_details);
    }

    @Override
    public boolean enabled() {
        return variant.showPets();
    }

    @Override
    public void populate(ViewGroup parent, LayoutInflater inflater) {
        // Clearing first lets populate run again without stacking duplicate rows.
        parent.removeAllViews();

        // An absent person leaves the card empty. The rows come from the person's own pets list,
        // not from the injected pets field.
        if (person.isPresent()) {
            for (Pet pet : person.get().pets) {
                // Inflating with attachToRoot set to false still applies the parent's layout
                // params, and the explicit addView keeps the pets in list order.
                final ProfilePetView v = (ProfilePetView) inflater.inflate(R.layout.profile_view_pet, parent, false);
                v.bind(pet);
                parent.addView(v);
            }
        }
        if (person.isPresent() && person.get() instanceof Self) {
            final LinearLayout container = (LinearLayout) inflater.inflate(R.layout.profile_view_add_pet, parent, false);

            final ImageView icon = container.findViewById(android.R.id.icon);
            final TextView label = container.findViewById(android.R.id.text1);

            icon.setImageBitmap(FontRover.icon(context, 32, Icons.ADD, context.getResources().getColor(R.color.text_primary)));

            // Tapping the icon forwards to the label, so both open the same edit screen.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    label.performClick();
                }
            });

            label.setText(context.getString(R.string.add_new_pet));

            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built from the activity that hosts the clicked view, with null
                    // in place of a pet.
                    Intent i = ReactNativeActivity.newEditPetProfileIntent(ViewHelper.getActivity(v), null);
                    ReactNativeActivity.startActivity(v.getContext(), i);
                }
            });

            parent.addView(container);
        }
    }
}
