/*
 * Builds the profile info tab. Eight injected card builders each fill the shared content container
 * after the tab's base layout is inflated and bound. The title comes from a string resource. The
 * inflate-and-build work runs through onCreateView, which ProfileTabView calls when the tab is
 * first laid out.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.CertificationsCardBuilder;
import com.eltatra.android.ui.profile.builders.LocationCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.PetCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;

import javax.inject.Inject;

/**
 * Profile tab that shows the info cards.
 */
public class InfoTabView extends ProfileTabView {

    @Inject
    OwnerHomeCardBuilder ownerHome;
    @Inject
    ProviderHomeCardBuilder providerHome;
    @Inject
    SkillsCardBuilder skills;
    @Inject
    AboutCardBuilder about;
    @Inject
    AssignmentAboutCardBuilder assignmentAboutCardBuilder;

    @Inject
    LocationCardBuilder location;

    @Inject
    CertificationsCardBuilder certifications;
    @Inject
    PetCardBuilder pets;

    /**
     * Set by ButterKnife.bind in onCreateView. It is the group every card builder writes into, not
     * the container parameter passed to onCreateView.
     */
    @Bind(R.id.tab_content)
    ViewGroup container;

    /**
     * Only the activity is passed to the constructor, so the injected builders and the base
     * class's component are still null here. They are set by field injection before onCreateView
     * can use them.
     */
    @Inject
    public InfoTabView(Activity activity) {
        super(activity);
    }

    @Override
    public CharSequence getTitle() {
        return getContext().getString(R.string.info);
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned rather than added.
        // ProfileTabView.init adds it itself.
        View result = inflater.inflate(R.layout.fragment_profile_tab_base, container, false);
        // Binding must happen before the builders run, because it sets this.container, which they
        // all receive.
        ButterKnife.bind(this, result);
        // this.container is the bound view inside the inflated layout, which shadows the container
        // parameter. The eight builders run in a fixed order, each with the same inflater and
        // group.
        certifications.build(inflater, this.container, true);
        providerHome.build(inflater, this.container, true);
        ownerHome.build(inflater, this.container, true);
        skills.build(inflater, this.container, true);
        about.build(inflater, this.container, true);
        assignmentAboutCardBuilder.build(inflater, this.container, true);
        location.build(inflater, this.container, true);
        pets.build(inflater, this.container, true);

        return result;
    }
}
