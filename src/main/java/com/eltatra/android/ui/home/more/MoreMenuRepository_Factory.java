/*
 * Produces MoreMenuRepository instances from app data, an API key, app config, the country
 * configuration and a base URL client. The constructor keeps one provider for each. get resolves
 * all five in the repository constructor's order and forwards them to newInstance. Each call makes
 * a new repository. Any sharing depends on what the providers return.
 */
package com.eltatra.android.ui.home.more;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoreMenuRepository_Factory implements Factory<MoreMenuRepository> {
  private final Provider<RoverData> dataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no work on its
   * dependencies.
   */
  public MoreMenuRepository_Factory(Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
  }

  @Override
  public MoreMenuRepository get() {
    // Calls the five providers left to right, matching the parameter order of newInstance.
    return newInstance(dataProvider.get(), apiKeyProvider.get(), configProvider.get(), countryConfigurationProvider.get(), baseUrlsClientProvider.get());
  }

  public static MoreMenuRepository_Factory create(Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    return new MoreMenuRepository_Factory(dataProvider, apiKeyProvider, configProvider, countryConfigurationProvider, baseUrlsClientProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static MoreMenuRepository newInstance(RoverData data, ApiKey apiKey, Config config,
      CountryConfiguration countryConfiguration, BaseUrlsClient baseUrlsClient) {
    return new MoreMenuRepository(data, apiKey, config, countryConfiguration, baseUrlsClient);
  }
}
