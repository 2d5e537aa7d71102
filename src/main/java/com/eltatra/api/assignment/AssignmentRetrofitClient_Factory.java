/*
 * Supplies AssignmentRetrofitClient instances to Dagger by pulling an AssignmentApi from the
 * injected provider and passing it to the client's constructor.
 */
package com.eltatra.api.assignment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentRetrofitClient_Factory implements Factory<AssignmentRetrofitClient> {
  private final Provider<AssignmentApi> apiProvider;

  public AssignmentRetrofitClient_Factory(Provider<AssignmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssignmentRetrofitClient get() {
    // Builds a new client on each call; nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static AssignmentRetrofitClient_Factory create(Provider<AssignmentApi> apiProvider) {
    return new AssignmentRetrofitClient_Factory(apiProvider);
  }

  public static AssignmentRetrofitClient newInstance(AssignmentApi api) {
    return new AssignmentRetrofitClient(api);
  }
}
