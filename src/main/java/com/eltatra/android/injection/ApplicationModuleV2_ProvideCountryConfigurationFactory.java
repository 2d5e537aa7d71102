/*
 * Builds the CountryConfiguration from the app Config and the ApiKey through the module's
 * provideCountryConfiguration. On every get(), both inputs are resolved from their providers,
 * config first and then the key, and the module is called again with them.
 */
package com.eltatra.android.injection;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideCountryConfigurationFactory implements Factory<CountryConfiguration> {
  private final ApplicationModuleV2 module;

  private final Provider<Config> configProvider;

  /**
   * Its get() runs inside this factory's get(), so whatever the ApiKey binding returns is passed
   * straight to the module.
   */
  private final Provider<ApiKey> apiKeyProvider;

  public ApplicationModuleV2_ProvideCountryConfigurationFactory(ApplicationModuleV2 module,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static ApplicationModuleV2_ProvideCountryConfigurationFactory create(
      ApplicationModuleV2 module, Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new ApplicationModuleV2_ProvideCountryConfigurationFactory(module, configProvider, apiKeyProvider);
  }

  public static CountryConfiguration provideCountryConfiguration(ApplicationModuleV2 instance,
      Config config, ApiKey apiKey) {
    // A null configuration from the module causes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryConfiguration(config, apiKey));
  }

  @Override
  public CountryConfiguration get() {
    return provideCountryConfiguration(module, configProvider.get(), apiKeyProvider.get());
  }
}
