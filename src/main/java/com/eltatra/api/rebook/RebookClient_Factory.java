/*
 * Dagger factory for RebookClient. It holds a Provider of RebookApi, and each get call takes an
 * api from that provider and builds a fresh RebookClient through newInstance, which is also usable
 * without the factory.
 */
package com.eltatra.api.rebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RebookClient_Factory implements Factory<RebookClient> {
  private final Provider<RebookApi> apiProvider;

  public RebookClient_Factory(Provider<RebookApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RebookClient get() {
    return newInstance(apiProvider.get());
  }

  public static RebookClient_Factory create(Provider<RebookApi> apiProvider) {
    return new RebookClient_Factory(apiProvider);
  }

  public static RebookClient newInstance(RebookApi api) {
    return new RebookClient(api);
  }
}
