/*
 * Lets Dagger inject a ServiceSelectionFragment by placing this module's subcomponent factory in
 * the map of injector factories, keyed by the fragment class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavBarActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_ServiceSelectionFragment {
  private NavBarActivityModule_ServiceSelectionFragment() {}

  /**
   * The method has no body because Dagger implements the binding itself. Its parameter type
   * decides which factory ends up in the map under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ServiceSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ServiceSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ServiceSelectionFragmentSubcomponent extends AndroidInjector<ServiceSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceSelectionFragment> {}
  }
}
