/*
 * Dagger factory that builds a LocaleChangeRefresher from four providers. get resolves the client,
 * data store and config at each call but passes the ApiKey provider itself. The refresher
 * therefore reads the key lazily, and every get returns a new instance.
 */
package com.eltatra.android.api.refresh;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleChangeRefresher_Factory implements Factory<LocaleChangeRefresher> {
  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  public LocaleChangeRefresher_Factory(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocaleChangeRefresher get() {
    // apiKeyProvider is not resolved here. The refresher receives the Provider, so a changed key
    // is seen later.
    return newInstance(clientProvider.get(), apiKeyProvider, roverDataProvider.get(), configProvider.get());
  }

  public static LocaleChangeRefresher_Factory create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    return new LocaleChangeRefresher_Factory(clientProvider, apiKeyProvider, roverDataProvider, configProvider);
  }

  // Static form lets callers build an instance without a factory. The argument order matches the
  // LocaleChangeRefresher constructor.
  public static LocaleChangeRefresher newInstance(Client client, Provider<ApiKey> apiKeyProvider,
      RoverData roverData, Config config) {
    return new LocaleChangeRefresher(client, apiKeyProvider, roverData, config);
  }
}
