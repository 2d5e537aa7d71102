/*
 * Registers a subcomponent that injects GroomingBookedConfirmationActivity, keyed by that class in
 * the map of injector factories.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_ContributeGroomingBookedConfirmationActivity.GroomingBookedConfirmationActivitySubcomponent.class
)
public abstract class ContributeActivityModule_ContributeGroomingBookedConfirmationActivity {
  private ContributeActivityModule_ContributeGroomingBookedConfirmationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GroomingBookedConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    GroomingBookedConfirmationActivitySubcomponent.Factory builder);

  /**
   * No modules and no scope are declared, so injection relies only on Inject constructors and on
   * bindings inherited from the parent component.
   */
  @Subcomponent
  public interface GroomingBookedConfirmationActivitySubcomponent
    extends AndroidInjector<GroomingBookedConfirmationActivity> {
    /**
     * The create method inherited from AndroidInjector.Factory receives the activity instance
     * being injected and binds it into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroomingBookedConfirmationActivity> {
    }
  }
}
