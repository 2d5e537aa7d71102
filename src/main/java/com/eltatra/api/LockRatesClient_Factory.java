/*
 * Dagger factory for LockRatesClient. Each get() takes a LockRatesApi from its provider and passes
 * it to the constructor through newInstance, yielding a new client on every call.
 */
package com.eltatra.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LockRatesClient_Factory implements Factory<LockRatesClient> {
  private final Provider<LockRatesApi> apiProvider;

  public LockRatesClient_Factory(Provider<LockRatesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LockRatesClient get() {
    return newInstance(apiProvider.get());
  }

  public static LockRatesClient_Factory create(Provider<LockRatesApi> apiProvider) {
    return new LockRatesClient_Factory(apiProvider);
  }

  /**
   * Usable directly when a LockRatesApi is already in hand.
   */
  public static LockRatesClient newInstance(LockRatesApi api) {
    return new LockRatesClient(api);
  }
}
