/*
 * Makes PromoActivity injectable. The abstract binding adds a nested subcomponent's factory to the
 * class-keyed injector map. At injection time the dispatching injector creates a subcomponent for
 * the activity from that factory. The subcomponent declares no modules, so all bindings come from
 * parent components.
 */
package com.eltatra.android.injection;

import com.eltatra.android.ui.payments.PromoActivity;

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
                ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.class)
public abstract class ContributeActivityModule_PromoActivity {
  /**
   * Dagger reads only the abstract binding, so no instance is needed.
   */
  private ContributeActivityModule_PromoActivity() {}

  /**
   * The key is the exact runtime class looked up during injection.
   */
  @Binds
  @IntoMap
  @ClassKey(PromoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PromoActivitySubcomponent.Factory builder);

  /**
   * Subcomponent used to inject instances of {@link PromoActivity}.
   */
  @Subcomponent
  public interface PromoActivitySubcomponent
      extends AndroidInjector<PromoActivity> {
    /** Factory for constructing {@link PromoActivitySubcomponent}. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoActivity> {}
  }
}
