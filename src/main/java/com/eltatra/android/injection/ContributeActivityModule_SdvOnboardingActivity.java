/*
 * Adds SdvOnboardingActivity to the class-keyed map of injector factories. The value is a nested
 * subcomponent's factory, and the dispatching injector calls it to inject each activity instance.
 * The subcomponent has no modules, so it relies on parent bindings.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.today.SdvOnboardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 Android code generation.
 */
@dagger.Module(
        subcomponents =
                ContributeActivityModule_SdvOnboardingActivity.SdvOnboardingActivitySubcomponent.class)
public abstract class ContributeActivityModule_SdvOnboardingActivity {
  /**
   * Private because the module holds only an abstract binding and needs no object.
   */
  private ContributeActivityModule_SdvOnboardingActivity() {}

  /**
   * Without this map entry, injecting this activity has no factory to look up and fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(SdvOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SdvOnboardingActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link SdvOnboardingActivity}.
   */
  @Subcomponent
  public interface SdvOnboardingActivitySubcomponent
      extends AndroidInjector<SdvOnboardingActivity> {
    /** Factory for constructing {@link SdvOnboardingActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SdvOnboardingActivity> {}
  }
}
