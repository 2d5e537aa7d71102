/*
 * Makes ServiceSelectorActivity injectable. The binding adds a nested subcomponent's factory to
 * the class-keyed injector map. The subcomponent uses ServiceSelectorActivityModule but has no
 * scope annotation, so it can expose only bindings without that scope, plus those from parent
 * components. A new subcomponent is built for each injection.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivityModule;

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
                ContributeActivityModule_ServiceSelectorActivity.ServiceSelectorActivitySubcomponent.class)
public abstract class ContributeActivityModule_ServiceSelectorActivity {
  /**
   * Dagger needs no instance, since only an abstract binding is declared.
   */
  private ContributeActivityModule_ServiceSelectorActivity() {}

  /**
   * The runtime class of the injected object selects this factory, so the key must be unique in
   * the map.
   */
  @Binds
  @IntoMap
  @ClassKey(ServiceSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ServiceSelectorActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link ServiceSelectorActivity}.
   */
  @Subcomponent(
      modules = ServiceSelectorActivityModule.class
  )
  public interface ServiceSelectorActivitySubcomponent
      extends AndroidInjector<ServiceSelectorActivity> {
    /** Factory for constructing {@link ServiceSelectorActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceSelectorActivity> {}
  }
}
