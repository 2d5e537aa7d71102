/*
 * Registers WelcomeFragment with dagger.android. The module declares a subcomponent that can
 * inject WelcomeFragment, and binds that subcomponent's factory into the class-keyed map of
 * AndroidInjector.Factory, where a DispatchingAndroidInjector looks it up by
 * WelcomeFragment.class.
 */
package com.eltatra.android.ui.auth;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.class
)
public abstract class AuthenticationActivityModule_WelcomeFragment {
  private AuthenticationActivityModule_WelcomeFragment() {}

  /**
   * The key must match the fragment's own class, since the dispatching injector finds factories by
   * the instance's class.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
  }
}
