/*
 * Registers an injector for CancellationActivity: its class maps to a factory that builds a
 * per-activity subcomponent, and that subcomponent injects the activity using the bindings in
 * CancellationActivityModule.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.assignment.cancel.CancellationActivity;
import com.eltatra.android.ui.assignment.cancel.inject.CancellationActivityModule;
import com.eltatra.android.utils.inject.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeCancellationActivity.CancellationActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeCancellationActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated, since it only
   * carries binding declarations.
   */
  private ContributeActivityModule_ContributeCancellationActivity() {}

  /**
   * If another module binds the same ClassKey, the Dagger build fails with a duplicate map key
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(CancellationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    CancellationActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent(modules = CancellationActivityModule.class)
  public interface CancellationActivitySubcomponent
    extends AndroidInjector<CancellationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationActivity> {
    }
  }
}
