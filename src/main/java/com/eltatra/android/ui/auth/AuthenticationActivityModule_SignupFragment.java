/*
 * Registers SignupFragment with dagger.android. The module declares a subcomponent that can inject
 * SignupFragment, and binds that subcomponent's factory into the class-keyed map of
 * AndroidInjector.Factory, where a DispatchingAndroidInjector looks it up by SignupFragment.class.
 */
package com.eltatra.android.ui.auth;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.class
)
public abstract class AuthenticationActivityModule_SignupFragment {
  private AuthenticationActivityModule_SignupFragment() {}

  /**
   * A second binding under the same SignupFragment.class key would be a duplicate map entry, which
   * the map binding does not allow.
   */
  @Binds
  @IntoMap
  @ClassKey(SignupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignupFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignupFragment> {}
  }
}
