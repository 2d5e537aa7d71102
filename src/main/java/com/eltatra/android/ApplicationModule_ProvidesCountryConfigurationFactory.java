/*
 * Builds CountryConfiguration through ApplicationModule.providesCountryConfiguration from Config,
 * an ApiKey provider and RoverData. Config and RoverData are resolved in get, but the ApiKey
 * provider is forwarded as-is. The static method makes the module call and rejects a null result.
 */
package com.eltatra.android;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesCountryConfigurationFactory implements Factory<CountryConfiguration> {
  private final ApplicationModule module;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> roverDataProvider;

  public ApplicationModule_ProvidesCountryConfigurationFactory(ApplicationModule module,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public CountryConfiguration get() {
    // Config and RoverData are obtained before the module runs. The ApiKey provider stays a
    // Provider, so any ApiKey lookup, which may yield null, happens only if and when the module
    // calls it.
    return providesCountryConfiguration(module, configProvider.get(), apiKeyProvider, roverDataProvider.get());
  }

  public static ApplicationModule_ProvidesCountryConfigurationFactory create(ApplicationModule module,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> roverDataProvider) {
    return new ApplicationModule_ProvidesCountryConfigurationFactory(module, configProvider, apiKeyProvider, roverDataProvider);
  }

  public static CountryConfiguration providesCountryConfiguration(ApplicationModule instance,
      Config config, Provider<ApiKey> apiKeyProvider, RoverData roverData) {
    // checkNotNullFromProvides means a null CountryConfiguration from the module surfaces as a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesCountryConfiguration(config, apiKeyProvider, roverData));
  }
}
