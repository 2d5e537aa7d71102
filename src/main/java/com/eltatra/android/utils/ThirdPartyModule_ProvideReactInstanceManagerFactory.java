/*
 * Dagger factory for the ReactInstanceManager. It holds the ThirdPartyModule and one provider for
 * each of the five dependencies, and get resolves all of them before passing them to the module's
 * provideReactInstanceManager. The static create and provideReactInstanceManager methods let a
 * component build the factory, or call the module directly with values it already has.
 */
package com.eltatra.android.utils;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.reactNative.ReactNativeDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ThirdPartyModule_ProvideReactInstanceManagerFactory
    implements Factory<ReactInstanceManager> {
  /**
   * The module whose provide method builds the manager. It is used directly, not through a
   * provider.
   */
  private final ThirdPartyModule module;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ReactNativeDataManager> reactNativeDataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RoverApplication> roverApplicationProvider;

  private final Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  /**
   * All six arguments are stored as given. Nothing is resolved until get is called.
   */
  public ThirdPartyModule_ProvideReactInstanceManagerFactory(
      ThirdPartyModule module,
      Provider<RoverData> roverDataProvider,
      Provider<ReactNativeDataManager> reactNativeDataManagerProvider,
      Provider<Context> contextProvider,
      Provider<RoverApplication> roverApplicationProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
    this.reactNativeDataManagerProvider = reactNativeDataManagerProvider;
    this.contextProvider = contextProvider;
    this.roverApplicationProvider = roverApplicationProvider;
    this.cloudflareSharedPreferencesProvider = cloudflareSharedPreferencesProvider;
  }

  @Override
  public ReactInstanceManager get() {
    // Each provider is resolved on every get call, in the order of the module method's parameters.
    // Any dependency that is not shared is therefore created again for each manager built.
    return provideReactInstanceManager(
        module,
        roverDataProvider.get(),
        reactNativeDataManagerProvider.get(),
        contextProvider.get(),
        roverApplicationProvider.get(),
        cloudflareSharedPreferencesProvider.get());
  }

  public static ThirdPartyModule_ProvideReactInstanceManagerFactory create(
      ThirdPartyModule module,
      Provider<RoverData> roverDataProvider,
      Provider<ReactNativeDataManager> reactNativeDataManagerProvider,
      Provider<Context> contextProvider,
      Provider<RoverApplication> roverApplicationProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    return new ThirdPartyModule_ProvideReactInstanceManagerFactory(
        module,
        roverDataProvider,
        reactNativeDataManagerProvider,
        contextProvider,
        roverApplicationProvider,
        cloudflareSharedPreferencesProvider);
  }

  public static ReactInstanceManager provideReactInstanceManager(
      ThirdPartyModule instance,
      RoverData roverData,
      ReactNativeDataManager reactNativeDataManager,
      Context context,
      RoverApplication roverApplication,
      CloudflareSharedPreferences cloudflareSharedPreferences) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning null to callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideReactInstanceManager(
            roverData,
            reactNativeDataManager,
            context,
            roverApplication,
            cloudflareSharedPreferences));
  }
}
