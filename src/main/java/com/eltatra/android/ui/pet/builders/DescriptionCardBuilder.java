/*
 * Builds a full-width card whose only content is the pet's description: populate inflates a single
 * TextView layout, attaches it to the parent and sets the description text, and title reads the
 * heading through the injected context.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatra.android.R;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Pet;

import javax.inject.Inject;

public class DescriptionCardBuilder extends FullWidthCardBuilder {

    @UseActivityContext
    @Inject
    Context context;

    @Inject
    Pet pet;

    @Inject
    DescriptionCardBuilder() {}

    @Override
    public void populate(ViewGroup parentView, LayoutInflater inflater) {
        // The cast requires the layout's root view to be a TextView.
        TextView view = (TextView) inflater.inflate(R.layout.view_pet_description, parentView, false);
        parentView.addView(view);
        view.setText(pet.description);
    }

    @Override
    public CharSequence title() {
        return context.getString(R.string.description_card_title);
    }

}
