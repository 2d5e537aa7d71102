/*
 * Registers an injector subcomponent for ActiveVisitFragment through dagger.android, so a
 * DispatchingAndroidInjector can find and run it when that fragment asks to be injected.
 */
package com.eltatra.android.ui.dashboard.v2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      ActiveVisitActivityModule_ActiveVisitFragment.ActiveVisitFragmentSubcomponent.class
)
public abstract class ActiveVisitActivityModule_ActiveVisitFragment {
  private ActiveVisitActivityModule_ActiveVisitFragment() {}

  /**
   * Adds the subcomponent factory to the injector map under the ActiveVisitFragment class key.
   */
  @Binds
  @IntoMap
  @ClassKey(ActiveVisitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActiveVisitFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ActiveVisitFragmentSubcomponent extends AndroidInjector<ActiveVisitFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveVisitFragment> {}
  }
}
