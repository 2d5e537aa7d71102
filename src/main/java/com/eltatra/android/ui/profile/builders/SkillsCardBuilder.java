/*
 * Builds a skills card from the provider profile's attributes, using the inherited providerProfile
 * and context. collect copies the profile's attributes into the given list when they are non-null,
 * and title puts the person's first name into the card heading. onMore opens this card class in a
 * CardFragment tagged "provider-skills".
 */
package com.eltatra.android.ui.profile.builders;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Optional;
import com.eltatra.android.R;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.api.models.Attribute;
import com.eltatra.api.models.PersonSummary;

import java.util.List;

import javax.inject.Inject;

public class SkillsCardBuilder extends AttributeCardBuilderBase {

    @Inject public Optional<PersonSummary> person;

    @Inject SkillsCardBuilder(){}

    @Override
    protected void collect(List<Attribute> attributes) {
        if (providerProfile.attributes != null) {
            attributes.addAll(providerProfile.attributes);
        }
    }

    @Override
    public CharSequence title() {
        // With no person, the heading is formatted with an empty name.
        String name = "";
        if (person.isPresent()) {
            name = person.get().first_name;
        }
        return context.getString(R.string.x_s_skills, name);
    }

    @Override
    public void onMore() {
        CardFragment cardFragment = CardFragment.newInstance(this.getClass(), "provider-skills");
        // Assumes the injected context is an AppCompatActivity, since it needs the support
        // FragmentManager.
        FragmentHelper.show(cardFragment, ((AppCompatActivity) context).getSupportFragmentManager(), "summary");
    }
}
