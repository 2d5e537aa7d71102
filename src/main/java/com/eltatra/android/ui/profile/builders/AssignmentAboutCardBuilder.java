/*
 * Builds the about card used when the profile variant asks for the assignment version, showing the
 * provider profile's on-demand walking experience text. enabled() turns the card on only for that
 * variant and only when that text is non-empty, the reverse of AboutCardBuilder's gate. populate()
 * and populateExpanded() both render the same text, the expanded form through section() with no
 * header. onMore() opens a fragment whose builder() returns this class's builder from
 * ProfileActivityComponent.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import javax.inject.Inject;

/**
 * Builder for the sitter about section in case of variant showAssignmentAboutCard
 */
public class AssignmentAboutCardBuilder extends CardBuilder {

    @Inject
    @Nullable
    public PersonProviderProfile providerProfile;

    @Inject
    Optional<PersonSummary> person;

    @Inject
    Activity context;

    @Inject
    ProfileVariant variant;

    @Inject
    public AssignmentAboutCardBuilder() {
    }

    private View body(AppCompatTextView view) {
        view.setPadding(0, 0, 0, eightDP());
        return view;
    }

    /**
     * Same 8 dp conversion as the plain about card: density 3.0 gives 24 pixels.
     */
    private int eightDP() {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (8 * scale);
    }

    private View limit(AppCompatTextView view, int maxLines) {
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    @Override
    public boolean enabled() {
        if (variant.showAssignmentAboutCard()) {
            // providerProfile is nullable, so the null check must come before the field read.
            if (providerProfile != null && !Strings.isNullOrEmpty(providerProfile.on_demand_walking_experience))
                return true;
        }
        return false;
    }

    public AppCompatTextView head(LayoutInflater inflater, String text) {
        AppCompatTextView tv = textView(inflater, R.style.SubHead, text);

        Typeface avertaBold = ResourcesCompat.getFont(tv.getContext(), R.font.averta);
        tv.setTypeface(avertaBold, Typeface.BOLD);
        tv.setPadding(0, eightDP(), 0, eightDP());
        return tv;
    }

    @Override
    public void onMore() {
        AssignmentAboutCardFragment fragment = new AssignmentAboutCardFragment();

        // The cast requires the injected Activity to be an AppCompatActivity; the fragment is
        // shown under the tag "about".
        FragmentHelper.show(fragment, ((AppCompatActivity) context).getSupportFragmentManager(), "about");
    }

    @Override
    public void populate(ViewGroup container, LayoutInflater inflater) {
        // Precondition: providerProfile is non-null, the only case in which enabled() returns
        // true. Unlike the plain about card, no line limit is applied here.
        container.addView(textView(inflater, R.style.SubHead_Secondary, providerProfile.on_demand_walking_experience));
    }

    @Override
    public void populateExpanded(ViewGroup container, LayoutInflater inflater) {
        // A null title means section() adds only the padded body text.
        section(inflater, container, null, providerProfile.on_demand_walking_experience);
    }

    public void section(LayoutInflater inflater, ViewGroup r, String title, String content) {
        if (!Strings.isNullOrEmpty(content)) {
            if (title != null) {
                r.addView(head(inflater, title));
            }

            r.addView(body(textView(inflater, R.style.SubHead_Secondary, content)));
        }
    }

    @Override
    public CharSequence title() {
        // An absent person gives an empty name inside the formatted title string.
        String header_name = person.isPresent() ? person.get().first_name : "";
        return context.getString(R.string.profile_person_description, header_name);
    }

    public static class AssignmentAboutCardFragment extends CardBuilderFragment {
        @Override
        protected CardBuilder builder(ProfileActivityComponent component) {
            return component.assignmentAboutCardBuilder();
        }
    }
}
