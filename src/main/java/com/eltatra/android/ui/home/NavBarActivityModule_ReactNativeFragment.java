/*
 * Registers ReactNativeFragment with dagger.android by declaring a subcomponent for it and binding
 * that subcomponent's factory into the injector map under ReactNativeFragment.class.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.reactNative.ReactNativeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NavBarActivityModule_ReactNativeFragment.ReactNativeFragmentSubcomponent.class
)
public abstract class NavBarActivityModule_ReactNativeFragment {
  private NavBarActivityModule_ReactNativeFragment() {}

  /**
   * The entry is found by the fragment's exact runtime class, so subclasses of ReactNativeFragment
   * are not injected through it. Binding the same key twice into this map fails when the graph is
   * built.
   */
  @Binds
  @IntoMap
  @ClassKey(ReactNativeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReactNativeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReactNativeFragmentSubcomponent extends AndroidInjector<ReactNativeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ReactNativeFragment> {}
  }
}
