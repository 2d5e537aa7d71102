/*
 * Dagger factory for Api. Each get() reads the NetworkEnvironment provider and builds a new Api
 * through newInstance, with no caching at this level.
 */
package com.eltatra.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Api_Factory implements Factory<Api> {
  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  public Api_Factory(Provider<NetworkEnvironment> networkEnvironmentProvider) {
    this.networkEnvironmentProvider = networkEnvironmentProvider;
  }

  @Override
  public Api get() {
    // Reads the provider on every call, so each Api gets whatever NetworkEnvironment the provider
    // returns at that moment.
    return newInstance(networkEnvironmentProvider.get());
  }

  public static Api_Factory create(Provider<NetworkEnvironment> networkEnvironmentProvider) {
    return new Api_Factory(networkEnvironmentProvider);
  }

  public static Api newInstance(NetworkEnvironment networkEnvironment) {
    return new Api(networkEnvironment);
  }
}
