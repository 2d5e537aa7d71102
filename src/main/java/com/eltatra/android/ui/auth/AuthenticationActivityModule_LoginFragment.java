/*
 * Registers LoginFragment with dagger.android. The module declares a subcomponent that can inject
 * LoginFragment, and binds that subcomponent's factory into the class-keyed map of
 * AndroidInjector.Factory, where a DispatchingAndroidInjector looks it up by LoginFragment.class.
 */
package com.eltatra.android.ui.auth;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.class
)
public abstract class AuthenticationActivityModule_LoginFragment {
  /**
   * The private constructor keeps this abstract module from being subclassed or instantiated.
   */
  private AuthenticationActivityModule_LoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
