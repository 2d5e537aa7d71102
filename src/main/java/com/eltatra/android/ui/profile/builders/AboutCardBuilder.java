/*
 * Builds the profile card that shows a person's free-text description, cut to ten lines, and opens
 * a fuller description screen when more is requested. All state arrives through field injection,
 * so every method assumes the fields are set before it runs. enabled() gates the card on the
 * profile variant and on a non-empty description, populate() then adds one text view, and onMore()
 * hands the person and provider profile to a separate activity.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import javax.inject.Inject;

/**
 * Builder for the sitter about section
 */
public class AboutCardBuilder extends CardBuilder {

    /**
     * May be null; it is only passed along to the description intent in onMore().
     */
    @Inject
    @Nullable
    public PersonProviderProfile providerProfile;

    /**
     * Absent when no person summary is available; every read here checks isPresent() first.
     */
    @Inject
    public Optional<PersonSummary> person;

    @Inject
    Activity context;

    @Inject
    ProfileVariant variant;

    @Inject
    Config config;

    @Inject
    public AboutCardBuilder() {
    }

    private View body(AppCompatTextView view) {
        view.setPadding(0, 0, 0, eightDP());
        return view;
    }

    /**
     * Converts 8 dp to whole pixels using the screen density, truncating: density 2.0 gives 16,
     * and density 1.3125 gives 10 (10.5 cut down).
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
        // When the variant shows the assignment card this card steps aside, and
        // AssignmentAboutCardBuilder can be enabled only in that case, so at most one of the two
        // is on for a variant.
        if (variant.showAssignmentAboutCard())
            return false;

        return person.isPresent() && !Strings.isNullOrEmpty(person.get().description);
    }

    public AppCompatTextView head(LayoutInflater inflater, String text) {
        AppCompatTextView tv1 = textView(inflater, R.style.SubHead, text);

        Typeface avertaBold = ResourcesCompat.getFont(context, R.font.averta);
        tv1.setTypeface(avertaBold, Typeface.BOLD);
        tv1.setPadding(0, eightDP(), 0, eightDP());
        return tv1;
    }

    @Override
    public void onMore() {
        if (person.isPresent()) {
            String name = person.isPresent() ? person.get().first_name : "";
            Intent intent = ReactNativeActivity.newSitterDescriptionIntent(context, name, person.get(), providerProfile);
            ReactNativeActivity.startActivity(context, intent);
        }
    }

    @Override
    public void populate(ViewGroup container, LayoutInflater inflater) {
        // An absent person yields an empty text view; longer text is cut at ten lines with a
        // trailing ellipsis.
        String description = person.isPresent() ? person.get().description : "";
        container.addView(limit(textView(inflater, R.style.SubHead_Secondary, description), 10));
    }

    /**
     * Adds nothing when content is null or empty; a null title skips the bold header but still
     * adds the body with 8 dp of bottom padding.
     */
    public void section(LayoutInflater inflater, ViewGroup r, String title, String content) {
        if (!Strings.isNullOrEmpty(content)) {
            if (title != null) {
                r.addView(head(inflater, title));
            }

            r.addView(body(textView(inflater, R.style.SubHead_Secondary, content)));
        }
    }

    @Override
    public CharSequence seeMoreTitle() {
        return context.getString(R.string.see_more);
    }
}
