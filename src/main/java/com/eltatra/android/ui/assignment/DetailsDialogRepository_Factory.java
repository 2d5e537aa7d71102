/*
 * Dagger factory that builds a DetailsDialogRepository from a Config, the app's RoverData and a
 * BaseUrlsClient. Each get reads all three providers and constructs a new repository. create wraps
 * the given providers into a factory, and newInstance builds a repository from ready values.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsDialogRepository_Factory implements Factory<DetailsDialogRepository> {
  private final Provider<Config> configProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  public DetailsDialogRepository_Factory(Provider<Config> configProvider,
      Provider<RoverData> dataProvider, Provider<BaseUrlsClient> baseUrlsClientProvider) {
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
  }

  @Override
  public DetailsDialogRepository get() {
    // Providers are read in constructor order: config, data, base-url client.
    return newInstance(configProvider.get(), dataProvider.get(), baseUrlsClientProvider.get());
  }

  public static DetailsDialogRepository_Factory create(Provider<Config> configProvider,
      Provider<RoverData> dataProvider, Provider<BaseUrlsClient> baseUrlsClientProvider) {
    return new DetailsDialogRepository_Factory(configProvider, dataProvider, baseUrlsClientProvider);
  }

  public static DetailsDialogRepository newInstance(Config config, RoverData data,
      BaseUrlsClient baseUrlsClient) {
    // No null check is applied here, unlike the module-backed factories, because this path calls a
    // constructor directly.
    return new DetailsDialogRepository(config, data, baseUrlsClient);
  }
}
