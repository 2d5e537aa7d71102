/*
 * Injects the two fields BaseRoverFragment declares, schedulers and then loginHelper. Each value
 * is taken from its provider at injection time and written through a public static setter, which
 * can also be called on its own to set one field.
 */
package com.eltatra.android.injection;

import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRoverFragment_MembersInjector implements MembersInjector<BaseRoverFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseRoverFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseRoverFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider) {
    return new BaseRoverFragment_MembersInjector(schedulersProvider, loginHelperProvider);
  }

  // Order matters only if a provider fails: a throw from loginHelperProvider leaves schedulers
  // already set on the fragment.
  @Override
  public void injectMembers(BaseRoverFragment instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  // Assigns directly and replaces any earlier value; a null argument is stored as is.
  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverFragment.schedulers")
  public static void injectSchedulers(BaseRoverFragment instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverFragment.loginHelper")
  public static void injectLoginHelper(BaseRoverFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
