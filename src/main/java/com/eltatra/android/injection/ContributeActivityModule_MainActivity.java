/*
 * Registers MainActivity with the map of injector factories, backed by an unscoped subcomponent
 * that has no modules.
 */
package com.eltatra.android.injection;

import com.eltatra.android.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ContributeActivityModule_MainActivity.MainActivitySubcomponent.class
)
public abstract class ContributeActivityModule_MainActivity {
  private ContributeActivityModule_MainActivity() {}

  /**
   * A second ClassKey(MainActivity.class) binding anywhere in the graph would fail the build as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
    MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * The create method receives the MainActivity instance to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
