/*
 * Lets DogBuddyOnboardingActivity be injected by a subcomponent built from
 * DogBuddyOnboardingActivityModule, which is found through the activity's class in the factory
 * map.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity;
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_DogBuddyOnboardingActivity.DogBuddyOnboardingActivitySubcomponent.class
)
public abstract class ContributeActivityModule_DogBuddyOnboardingActivity {
  private ContributeActivityModule_DogBuddyOnboardingActivity() {}

  /**
   * IntoMap with ClassKey adds a single entry, keyed by DogBuddyOnboardingActivity's class, to the
   * map of AndroidInjector factories.
   */
  @Binds
  @IntoMap
  @ClassKey(DogBuddyOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    DogBuddyOnboardingActivitySubcomponent.Factory builder);

  /**
   * Declares no scope, unlike several sibling subcomponents, so its module must not hold
   * PerActivity bindings.
   */
  @Subcomponent(modules = DogBuddyOnboardingActivityModule.class)
  public interface DogBuddyOnboardingActivitySubcomponent
    extends AndroidInjector<DogBuddyOnboardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DogBuddyOnboardingActivity> {
    }
  }
}
