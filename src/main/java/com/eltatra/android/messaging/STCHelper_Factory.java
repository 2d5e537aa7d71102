/*
 * Dagger factory that creates STCHelper instances by resolving an ExperimentClient and a Config
 * from their providers on every get() call. create() wraps the providers, and newInstance() calls
 * the constructor directly.
 */
package com.eltatra.android.messaging;

import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class STCHelper_Factory implements Factory<STCHelper> {
  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<Config> configProvider;

  public STCHelper_Factory(
      Provider<ExperimentClient> experimentClientProvider, Provider<Config> configProvider) {
    this.experimentClientProvider = experimentClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public STCHelper get() {
    // Both providers are queried on each call, so whether the helper shares its collaborators
    // depends on how those providers were bound.
    return newInstance(experimentClientProvider.get(), configProvider.get());
  }

  public static STCHelper_Factory create(
      Provider<ExperimentClient> experimentClientProvider, Provider<Config> configProvider) {
    return new STCHelper_Factory(experimentClientProvider, configProvider);
  }

  public static STCHelper newInstance(
      ExperimentClient experimentClient, Config config) {
    return new STCHelper(experimentClient, config);
  }
}
