/*
 * Dagger-generated factory for ConsolidatedServicesClient: get asks the stored Provider for a
 * ConsolidatedServicesApi and passes it to newInstance, which calls the client's constructor.
 */
package com.eltatra.api.servicesselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsolidatedServicesClient_Factory implements Factory<ConsolidatedServicesClient> {
  private final Provider<ConsolidatedServicesApi> apiProvider;

  public ConsolidatedServicesClient_Factory(Provider<ConsolidatedServicesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ConsolidatedServicesClient_Factory create(
      Provider<ConsolidatedServicesApi> apiProvider) {
    return new ConsolidatedServicesClient_Factory(apiProvider);
  }

  // Lets callers build the client from an API they already hold, without a Provider.
  public static ConsolidatedServicesClient newInstance(ConsolidatedServicesApi api) {
    return new ConsolidatedServicesClient(api);
  }

  @Override
  public ConsolidatedServicesClient get() {
    // Builds a new client on each call.
    return newInstance(apiProvider.get());
  }
}
