/*
 * Adds ServiceSelectionFragment's injector factory to Dagger's class-keyed multibinding map, so
 * the app's dispatching Android injector can find the fragment's injector by its class.
 */
package com.eltatra.android.ui.serviceselection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceSelectorActivityModule_ServiceSelectionFragment.ServiceSelectionFragmentSubcomponent.class)
public abstract class ServiceSelectorActivityModule_ServiceSelectionFragment {
  /**
   * The private constructor stops anyone from creating this abstract holder of bindings.
   */
  private ServiceSelectorActivityModule_ServiceSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ServiceSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceSelectionFragmentSubcomponent.Factory builder);

  /**
   * The fragment is injected by a subcomponent whose factory is bound into the map above.
   */
  @Subcomponent
  public interface ServiceSelectionFragmentSubcomponent extends AndroidInjector<ServiceSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceSelectionFragment> {}
  }
}
