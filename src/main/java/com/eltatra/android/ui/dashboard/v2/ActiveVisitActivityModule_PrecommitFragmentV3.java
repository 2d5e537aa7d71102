/*
 * Registers an injector subcomponent for PrecommitEditorFragmentV2 through dagger.android, so a
 * DispatchingAndroidInjector can look it up by that fragment's class and inject it.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      ActiveVisitActivityModule_PrecommitFragmentV3.PrecommitEditorFragmentV2Subcomponent.class
)
public abstract class ActiveVisitActivityModule_PrecommitFragmentV3 {
  private ActiveVisitActivityModule_PrecommitFragmentV3() {}

  /**
   * The map key is this exact class, so this entry does not match an instance of a subclass of
   * PrecommitEditorFragmentV2.
   */
  @Binds
  @IntoMap
  @ClassKey(PrecommitEditorFragmentV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrecommitEditorFragmentV2Subcomponent.Factory builder);

  @Subcomponent
  public interface PrecommitEditorFragmentV2Subcomponent extends
      AndroidInjector<PrecommitEditorFragmentV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrecommitEditorFragmentV2> {}
  }
}
