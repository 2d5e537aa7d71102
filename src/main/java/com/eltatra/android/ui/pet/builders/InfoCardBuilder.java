/*
 * Builds a pet's info card, showing its birthday text, its breed names and a line that combines
 * weight and gender. populate inflates the layout, attaches and binds it, then fills the three
 * views. The weight line takes both its format string and its weight value from the injected
 * country's weight unit. zeroTopMargin returns true, so this card is attached with no top margin.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.WeightUnit;

import javax.inject.Inject;

public class InfoCardBuilder extends FullWidthCardBuilder {

    @UseActivityContext
    @Inject
    Context context;

    @Inject
    CountryConfiguration country;

    @Inject
    Pet pet;

    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.breeds)
    TextView breeds;
    @Bind(R.id.size_gender)
    TextView size_gender;

    @Inject
    InfoCardBuilder() {}

    /**
     * Returns the birthday display text, or an empty string when that text is null, so the age
     * view is never handed null.
     */
    private CharSequence age(Pet pet) {
        String birthday = pet.birthday_display;
        if(birthday == null)
            return "";
        else return birthday;
    }

    @Override
    public void populate(ViewGroup parentView, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_pet_info, parentView, false);

        parentView.addView(view);
        ButterKnife.bind(this, view);

        //set readable ageString
        age.setText(age(pet));

        CharSequence breed_names = PetHelper.breedNames(pet.breeds_detail);
        breeds.setText(breed_names);
        // KILOGRAMS selects the kg format, and any other unit falls back to the lbs format. The
        // same unit also chooses which weight value fills the format.
        int info_size_gender = country.getWeightUnit() == WeightUnit.KILOGRAMS ? R.string.info_size_kg_gender : R.string.info_size_lbs_gender;

        size_gender.setText(String.format(context.getString(info_size_gender), pet.getWeight().get(country.getWeightUnit()), RoverTextUtils.getGenderDescription(context, pet.getGender())));
    }

    @Override
    public boolean zeroTopMargin() {
        return true;
    }

}
