/*
 * Dagger field injector for ReactNativeFragment: it keeps one provider per injected field and,
 * when injectMembers is called on a fragment that already exists, takes a value from each provider
 * and writes it into the fragment. The two inherited fields are written through
 * BaseRoverFragment_MembersInjector's static helpers, so that class decides how they are set. This
 * class writes only reactInstanceManager itself.
 */
package com.eltatra.android.reactNative;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.facebook.react.ReactInstanceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the two fields inherited from BaseRoverFragment, then the React instance manager.
 */
@DaggerGenerated
public final class ReactNativeFragment_MembersInjector implements MembersInjector<ReactNativeFragment> {
  /**
   * The providers are stored rather than their values, so every injectMembers call asks each
   * provider again. Whether that returns a shared object or a new one depends on the provider's
   * own binding.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  public ReactNativeFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  public static MembersInjector<ReactNativeFragment> create(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new ReactNativeFragment_MembersInjector(schedulersProvider, loginHelperProvider, reactInstanceManagerProvider);
  }

  @Override
  public void injectMembers(ReactNativeFragment instance) {
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    // If an earlier get() throws, the exception leaves injectMembers with the fields before it
    // already set and this one untouched.
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.reactNative.ReactNativeFragment.reactInstanceManager")
  public static void injectReactInstanceManager(ReactNativeFragment instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }
}
