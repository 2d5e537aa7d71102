/*
 * Turns a Client into an AvailabilityDataClient. get() takes a Client from clientProvider and
 * passes it to ApiModule.providesAvailabilityClientAdapter. The module's result is returned after
 * a null check that throws a NullPointerException. Each get() repeats the lookup and the call,
 * since only the module and provider are stored.
 */
package com.eltatra.android.api;

import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesAvailabilityClientAdapterFactory implements Factory<AvailabilityDataClient> {
  private final ApiModule module;

  private final Provider<Client> clientProvider;

  public ApiModule_ProvidesAvailabilityClientAdapterFactory(ApiModule module,
      Provider<Client> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AvailabilityDataClient get() {
    return providesAvailabilityClientAdapter(module, clientProvider.get());
  }

  public static ApiModule_ProvidesAvailabilityClientAdapterFactory create(ApiModule module,
      Provider<Client> clientProvider) {
    return new ApiModule_ProvidesAvailabilityClientAdapterFactory(module, clientProvider);
  }

  // Static form for callers that already hold a Client; it adds only the null check to the module
  // call.
  public static AvailabilityDataClient providesAvailabilityClientAdapter(ApiModule instance,
      Client client) {
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityClientAdapter(client));
  }
}
