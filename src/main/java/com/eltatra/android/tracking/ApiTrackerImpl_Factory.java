/*
 * Dagger factory that builds ApiTrackerImpl from three providers, held until get() or newInstance
 * is called.
 */
package com.eltatra.android.tracking;

import com.eltatra.android.config.Config;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.LoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApiTrackerImpl_Factory implements Factory<ApiTrackerImpl> {
  private final Provider<Config> configProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  public ApiTrackerImpl_Factory(Provider<Config> configProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    this.configProvider = configProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.cloudflareSharedPreferencesProvider = cloudflareSharedPreferencesProvider;
  }

  /**
   * Config and CloudflareSharedPreferences are resolved on each get(), but the LoginHelper
   * Provider is passed through unresolved, matching the constructor, so the helper is looked up
   * only when a logout or prompt needs it.
   */
  @Override
  public ApiTrackerImpl get() {
    return newInstance(configProvider.get(), loginHelperProvider, cloudflareSharedPreferencesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static ApiTrackerImpl_Factory create(Provider<Config> configProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    return new ApiTrackerImpl_Factory(configProvider, loginHelperProvider, cloudflareSharedPreferencesProvider);
  }

  /**
   * Builds an instance directly from already resolved values, which get() also uses, so
   * construction stays in one place.
   */
  public static ApiTrackerImpl newInstance(Config config, Provider<LoginHelper> loginHelper,
      CloudflareSharedPreferences cloudflareSharedPreferences) {
    return new ApiTrackerImpl(config, loginHelper, cloudflareSharedPreferences);
  }
}
