/*
 * Builds ActiveVisitClient instances for Dagger injection. get() pulls an ActiveVisitApi from the
 * stored provider and hands it to newInstance, so every call yields a new client.
 */
package com.eltatra.api.assignment.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitClient_Factory implements Factory<ActiveVisitClient> {
  private final Provider<ActiveVisitApi> apiProvider;

  public ActiveVisitClient_Factory(Provider<ActiveVisitApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveVisitClient get() {
    // The provider is queried on each call rather than once at construction.
    return newInstance(apiProvider.get());
  }

  public static ActiveVisitClient_Factory create(Provider<ActiveVisitApi> apiProvider) {
    return new ActiveVisitClient_Factory(apiProvider);
  }

  public static ActiveVisitClient newInstance(ActiveVisitApi api) {
    return new ActiveVisitClient(api);
  }
}
