/*
 * Registers AvailabilityCalendarFragment in the class-keyed injector map. When the dispatcher
 * injects that fragment, it builds a subcomponent with no modules of its own and fills the
 * fragment from the parent's bindings.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AvailabilityCalendarFragment}
 */

@dagger.Module(
    subcomponents = ContributeActivityModule_AvailabilityCalendarFragment.AvailabilityCalendarFragmentSubcomponent.class
)
public abstract class ContributeActivityModule_AvailabilityCalendarFragment {

    /**
     * Only AvailabilityCalendarFragment itself matches this key; dispatching looks up the object's
     * exact class, so a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AvailabilityCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AvailabilityCalendarFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AvailabilityCalendarFragmentSubcomponent extends AndroidInjector<AvailabilityCalendarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AvailabilityCalendarFragment> {
        }
    }

    private ContributeActivityModule_AvailabilityCalendarFragment() {
    }
}
