/*
 * Supplies RoverWebBridge objects to Dagger from providers of the hosting activity, the
 * CountryConfiguration and CloudflareSharedPreferences. get() resolves the three and calls
 * newInstance, which makes the one call to the RoverWebBridge constructor, while create only wraps
 * the providers in a new factory.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverWebBridge_Factory implements Factory<RoverWebBridge> {
  private final Provider<RoverActivity> activityProvider;

  /**
   * Read only inside get(), so the bridge receives whatever CountryConfiguration the provider
   * yields at construction time, not a value captured when the factory was made.
   */
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  public RoverWebBridge_Factory(Provider<RoverActivity> activityProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.cloudflareSharedPreferencesProvider = cloudflareSharedPreferencesProvider;
  }

  @Override
  public RoverWebBridge get() {
    // The same CloudflareSharedPreferences binding is also a dependency of RWebTransport_Factory,
    // so both can share one instance if that binding is scoped.
    return newInstance(activityProvider.get(), countryConfigurationProvider.get(), cloudflareSharedPreferencesProvider.get());
  }

  public static RoverWebBridge_Factory create(
      Provider<RoverActivity> activityProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider) {
    return new RoverWebBridge_Factory(activityProvider, countryConfigurationProvider, cloudflareSharedPreferencesProvider);
  }

  public static RoverWebBridge newInstance(RoverActivity activity,
      CountryConfiguration countryConfiguration,
      CloudflareSharedPreferences cloudflareSharedPreferences) {
    return new RoverWebBridge(activity, countryConfiguration, cloudflareSharedPreferences);
  }
}
