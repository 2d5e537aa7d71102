/*
 * Dagger factory for ConsolidatedServicesRepository that wires the services API client and the app
 * config into it. get() resolves both providers on every call and delegates to newInstance, so
 * each call yields a new repository. create() and newInstance() are the static entry points
 * generated components use.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.config.Config;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsolidatedServicesRepository_Factory
    implements Factory<ConsolidatedServicesRepository> {
  private final Provider<ConsolidatedServicesClient> clientProvider;

  private final Provider<Config> configProvider;

  public ConsolidatedServicesRepository_Factory(
      Provider<ConsolidatedServicesClient> clientProvider, Provider<Config> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConsolidatedServicesRepository get() {
    // The client is resolved before the config, matching the constructor parameter order.
    return newInstance(clientProvider.get(), configProvider.get());
  }

  public static ConsolidatedServicesRepository_Factory create(
      Provider<ConsolidatedServicesClient> clientProvider, Provider<Config> configProvider) {
    return new ConsolidatedServicesRepository_Factory(clientProvider, configProvider);
  }

  public static ConsolidatedServicesRepository newInstance(
      ConsolidatedServicesClient client, Config config) {
    return new ConsolidatedServicesRepository(client, config);
  }
}
