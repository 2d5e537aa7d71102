/*
 * Builds a full-width card that shows a pet's care instructions and veterinary information. The
 * context and pet fields are filled by injection before use. populate inflates the card layout,
 * attaches it to the parent, binds the two text views through ButterKnife, and then fills or hides
 * each view. title supplies the card heading from a string resource.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Pet;

import javax.inject.Inject;

public class CareInstructionsCardBuilder extends FullWidthCardBuilder {

    @UseActivityContext
    @Inject
    Context context;

    @Inject
    Pet pet;

    @Bind(R.id.care_instructions)
    TextView care_instructions;

    @Bind(R.id.vet_info_text)
    TextView vet_info;

    /**
     * The body is empty because every dependency is a field that the factory sets after
     * construction.
     */
    @Inject
    CareInstructionsCardBuilder() {}

    /**
     * Shows the view with the value when Strings.isNullOrEmpty returns false, otherwise sets it GONE so it takes
     * no space. VISIBLE is set explicitly so a view left GONE shows again.
     */
    protected static void setTextOrGone(String value, TextView view) {
        if (!Strings.isNullOrEmpty(value)) {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        } else view.setVisibility(View.GONE);
    }

    @Override
    public void populate(ViewGroup parentView, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_pet_care_instructions, parentView, false);

        parentView.addView(view);
        // Binding has to come after inflation and before the setTextOrGone calls below, because
        // both TextView fields are null until ButterKnife binds them.
        ButterKnife.bind(this, view);

        // A null or empty value hides its view. For example, a pet with care instructions but no
        // veterinary information shows only the care text.
        setTextOrGone(pet.care_instructions, care_instructions);
        setTextOrGone(pet.veterinary_information, vet_info);

        Log.i("CareInstructionsBuilder", String.format("care: %s", pet.care_instructions));
        Log.i("CareInstructionsBuilder", String.format("vet: %s", pet.veterinary_information));
    }

    @Override
    public CharSequence title() {
        return context.getString(R.string.care_instructions);
    }

}
