/*
 * Registers OnboardingActivity for injection through a PerActivity subcomponent that installs
 * OnboardingActivityModule and is looked up by the activity's class.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.onboarding.OnboardingActivity;
import com.eltatra.android.ui.onboarding.OnboardingActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_OnboardingActivity.OnboardingActivitySubcomponent.class
)
public abstract class ContributeActivityModule_OnboardingActivity {
  private ContributeActivityModule_OnboardingActivity() {}

  /**
   * Binds adds no runtime step: it presents the subcomponent factory as a wildcard
   * AndroidInjector.Factory, which is the value type of the map.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    OnboardingActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = OnboardingActivityModule.class)
  public interface OnboardingActivitySubcomponent
    extends AndroidInjector<OnboardingActivity> {
    /**
     * The activity passed to create is available to the bindings in OnboardingActivityModule.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
    }
  }
}
