/*
 * Maps LocationSelectionDialog's class to the factory for an unscoped subcomponent, with no
 * modules, that injects instances of the dialog.
 */
package com.eltatra.android.injection;

import com.eltatra.android.location.LocationSelectionDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_LocationSelectionDialog.LocationSelectionDialogSubcomponent.class
)
public abstract class ContributeActivityModule_LocationSelectionDialog {
  private ContributeActivityModule_LocationSelectionDialog() {}

  /**
   * Dagger supplies this subcomponent factory because the module annotation lists that
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationSelectionDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    LocationSelectionDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationSelectionDialogSubcomponent
    extends AndroidInjector<LocationSelectionDialog> {
    /**
     * The inherited create method takes the dialog instance and binds it, so it can be requested
     * inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationSelectionDialog> {
    }
  }
}
