/*
 * Holds one provider for each of LocationModel's two dependencies. create() wires the providers,
 * newInstance() calls the constructor with resolved values, and get() combines the two steps.
 */
package com.eltatra.android.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LocationModel from a Context and an FusedLocationProviderClient client, both fetched afresh on each get().
 */
@DaggerGenerated
public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved after the context on every get(), so whether clients are shared depends on how this
   * binding is scoped.
   */
  private final Provider<FusedLocationProviderClient> clientProvider;

  public LocationModel_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static LocationModel_Factory create(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    return new LocationModel_Factory(contextProvider, clientProvider);
  }

  /**
   * Lets code that already holds a context and a client skip the providers.
   */
  public static LocationModel newInstance(Context context, FusedLocationProviderClient client) {
    return new LocationModel(context, client);
  }

  @Override
  public LocationModel get() {
    // Nothing is cached, so repeated calls return distinct models.
    return newInstance(contextProvider.get(), clientProvider.get());
  }
}
