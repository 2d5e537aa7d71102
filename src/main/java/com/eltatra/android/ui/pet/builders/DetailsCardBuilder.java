/*
 * Builds a full-width card that lists the pet's attributes as one row per entry. populate walks
 * the injected attribute list in order, inflates a BooleanItemView row for each entry, binds the
 * attribute to that row and adds it directly to the parent. title takes the heading from
 * resources.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltatra.android.R;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.builders.views.BooleanItemView;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Pet;

import java.util.List;

import javax.inject.Inject;

public class DetailsCardBuilder extends FullWidthCardBuilder {

    @UseActivityContext
    @Inject
    Context context;

    @Inject
    Pet pet;

    @Inject
    List<PetActivityModule.PetAttribute> attributes;

    @Inject
    DetailsCardBuilder() {}

    @Override
    public void populate(ViewGroup parentView, LayoutInflater inflater) {
        // Rows keep the list's order, and an empty attribute list adds no rows at all.
        for (PetActivityModule.PetAttribute attribute : attributes) {
            BooleanItemView view = (BooleanItemView) inflater.inflate(R.layout.view_boolean_item, parentView, false);
            view.bind(attribute);
            parentView.addView(view);
        }
    }

    @Override
    public CharSequence title() {
        return context.getString(R.string.details);
    }

}
