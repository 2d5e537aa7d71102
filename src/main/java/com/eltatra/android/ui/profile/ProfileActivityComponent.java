/*
 * Activity-scoped injector for the profile screen: it injects tab views, a pet view, two
 * availability-calendar fragments and the activity itself, and it hands out card builders. An
 * instance initializer gives a delegate this component and its public methods, and both inflater
 * methods route contexts and inflaters through that delegate.
 */
package com.eltatra.android.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;

import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.SurveyDialogFragment;
import com.eltatra.android.ui.profile.builders.AboutCardBuilder;
import com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder;
import com.eltatra.android.ui.profile.builders.OwnerHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder;
import com.eltatra.android.ui.profile.builders.SkillsCardBuilder;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ProfileActivityModule.class)
public abstract class ProfileActivityComponent {

    ComponentViewInflaterFactoryDelegate factoryDelegate;

    {
        // getClass() yields the concrete component subclass, so getMethods lists its public
        // methods, inherited ones included; this initializer runs before any subclass constructor
        // body.
        factoryDelegate = new ComponentViewInflaterFactoryDelegate(this, getClass().getMethods());
    }

    public LayoutInflater getLayoutInflater(Context context) {
        // Wraps the context through the delegate before building the inflater, so the inflater
        // works from the extended context.
        return LayoutInflater.from(factoryDelegate.extend(context));
    }

    public LayoutInflater extend(LayoutInflater inflater) {
        return factoryDelegate.extend(inflater);
    }

    public abstract void inject(InfoTabView tab);

    public abstract void inject(ServicesTabView tab);

    public abstract void inject(ReviewsTabView tab);

    public abstract void inject(ProfilePetView tab);

    public abstract void inject(AvailabilityCalendarFragment fragment);

    public abstract void inject(SurveyDialogFragment dialogFragment);

    public abstract void inject(ProfileActivity profileActivity);

    /**
     * Provision methods: each returns a builder from this component's graph, so any
     * activity-scoped binding they use is the same instance the injected views receive.
     */
    public abstract OwnerHomeCardBuilder ownerHomeCardBuilder();
    public abstract ProviderHomeCardBuilder ProviderHomeCardBuilder();

    public abstract SkillsCardBuilder SkillsCardBuilder();

    public abstract AssignmentAboutCardBuilder assignmentAboutCardBuilder();

    public abstract AboutCardBuilder aboutCardBuilder();
}
