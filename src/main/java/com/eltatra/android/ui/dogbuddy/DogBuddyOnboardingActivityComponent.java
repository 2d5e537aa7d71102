/*
 * Dagger subcomponent scoped to one onboarding activity and built from
 * DogBuddyOnboardingActivityModule. Its inject method fills a DogBuddyOnboardingActivity's fields.
 */
package com.eltatra.android.ui.dogbuddy;

import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.utils.inject.ComponentViewInflaterFactoryDelegate;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = DogBuddyOnboardingActivityModule.class)
public abstract class DogBuddyOnboardingActivityComponent implements RoverActivityComponent {

    /**
     * Built once per component instance. getClass returns the runtime class, so getMethods lists
     * that class's public methods, inherited ones included.
     */
    ComponentViewInflaterFactoryDelegate factoryDelegate = new ComponentViewInflaterFactoryDelegate(this, this.getClass().getMethods());

    public abstract void inject(DogBuddyOnboardingActivity activity);
}
