/*
 * Contributes LockRatesActivity's injector: its class keys a factory for an unscoped subcomponent
 * that has no modules of its own.
 */
package com.eltatra.android.injection;

import com.eltatra.android.lockrates.LockRatesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_LockRatesActivity.LockRatesActivitySubcomponent.class
)
public abstract class ContributeActivityModule_LockRatesActivity {
  /**
   * Private and abstract, so the module is never instantiated and only holds the binding below.
   */
  private ContributeActivityModule_LockRatesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LockRatesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    LockRatesActivitySubcomponent.Factory builder);

  /**
   * Its bindings come from the parent component and from Inject constructors.
   */
  @Subcomponent
  public interface LockRatesActivitySubcomponent
    extends AndroidInjector<LockRatesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockRatesActivity> {
    }
  }
}
