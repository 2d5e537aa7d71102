/*
 * Dagger factory that builds an ExperimentClient from four dependencies: a Config, an
 * ExperimentApi, a NetworkEnvironment and a BuildWrapper. Each dependency has its own Provider,
 * and get resolves all four on every call. newInstance performs the construction and is shared by
 * get and by direct callers that already hold the values.
 */
package com.eltatra.android.tracking;

import com.eltatra.android.config.Config;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.tracking.ExperimentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ExperimentClient_Factory implements Factory<ExperimentClient> {
  private final Provider<Config> configProvider;

  private final Provider<ExperimentApi> apiProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<BuildWrapper> buildWrapperProvider;

  /**
   * Providers are only stored here. Nothing is resolved until get runs, so building the factory
   * does not create any dependency.
   */
  public ExperimentClient_Factory(Provider<Config> configProvider,
      Provider<ExperimentApi> apiProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<BuildWrapper> buildWrapperProvider) {
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.buildWrapperProvider = buildWrapperProvider;
  }

  @Override
  public ExperimentClient get() {
    // Argument order must match newInstance and the ExperimentClient constructor: config, api,
    // networkEnvironment, buildWrapper. Reordering one without the others either fails to compile
    // or, for same-typed parameters, passes the wrong values.
    return newInstance(configProvider.get(), apiProvider.get(), networkEnvironmentProvider.get(), buildWrapperProvider.get());
  }

  public static ExperimentClient_Factory create(Provider<Config> configProvider,
      Provider<ExperimentApi> apiProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<BuildWrapper> buildWrapperProvider) {
    return new ExperimentClient_Factory(configProvider, apiProvider, networkEnvironmentProvider, buildWrapperProvider);
  }

  public static ExperimentClient newInstance(Config config, ExperimentApi api,
      NetworkEnvironment networkEnvironment, BuildWrapper buildWrapper) {
    return new ExperimentClient(config, api, networkEnvironment, buildWrapper);
  }
}
