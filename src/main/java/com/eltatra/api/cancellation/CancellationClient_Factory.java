/*
 * Creates CancellationClient objects for Dagger injection: get pulls a CancellationApi from the
 * held Provider and passes it through newInstance to the client constructor, building a new client
 * on each call.
 */
package com.eltatra.api.cancellation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancellationClient_Factory implements Factory<CancellationClient> {
  private final Provider<CancellationApi> apiProvider;

  public CancellationClient_Factory(Provider<CancellationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CancellationClient get() {
    return newInstance(apiProvider.get());
  }

  public static CancellationClient_Factory create(Provider<CancellationApi> apiProvider) {
    return new CancellationClient_Factory(apiProvider);
  }

  // Usable directly when a CancellationApi is already in hand.
  public static CancellationClient newInstance(CancellationApi api) {
    return new CancellationClient(api);
  }
}
