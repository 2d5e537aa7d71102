/*
 * Fills the certifications card: it inflates the certification layout into the card, binds its
 * text views and sets every title bold. Each body text is formatted with the variant's provider
 * string. The card is built only when the profile variant allows it. Its title comes from the
 * injected activity, so injection must happen before build or title is called.
 */
package com.eltatra.android.ui.profile.builders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.profile.ProfileActivity;
import com.eltatra.android.ui.profile.ProfileVariant;

import javax.inject.Inject;

public class CertificationsCardBuilder extends CardBuilder {
    /**
     * The second id is also bound to insuredTitle, so that view both gets the bold font and
     * receives the insured text.
     */
    @Bind({R.id.title1, R.id.insured_title, R.id.title3})
    TextView[] titles;
    @Bind(R.id.rover_certified_body)
    TextView certifiedBody;
    @Bind(R.id.insured_title)
    TextView insuredTitle;
    @Bind(R.id.insured_body)
    TextView insuredBody;
    @Bind(R.id.background_checked_body)
    TextView backgroundCheckBody;

    @Inject
    ProfileActivity activity;

    @Inject
    ProfileVariant variant;

    @Inject
    CertificationsCardBuilder() {
    }

    @Override
    public boolean enabled() {
        // When this is false, CardBuilder.build returns null and populate never runs.
        return variant.showCertifications();
    }

    @Override
    public void populate(ViewGroup container, LayoutInflater layoutInflater) {
        // The layout is attached to the container. Binding has to come after the inflation because
        // the bound views only exist once the layout is in the container.
        layoutInflater.inflate(R.layout.profile_view_certifications, container);
        ButterKnife.bind(this, container);

        Typeface font = ResourcesCompat.getFont(container.getContext(), R.font.averta);

        for (TextView titleText : titles) {
            titleText.setTypeface(font, Typeface.BOLD);
        }

        Context context = container.getContext();
        // Resolved once and reused in all four format strings below.
        String provider = variant.providerString(context);

        certifiedBody.setText(context.getString(R.string.rover_certified_body, provider));
        insuredTitle.setText(context.getString(R.string.insured_walker, provider));
        insuredBody.setText(context.getString(R.string.insured_walker_body, provider));
        backgroundCheckBody.setText(context.getString(R.string.background_checked_body, provider));
    }


    @Override
    public CharSequence title() {
        return activity.getString(R.string.certifications);
    }

}
