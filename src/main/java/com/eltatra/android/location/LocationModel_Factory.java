package com.eltatra.android.location;

import android.content.Context;

import com.google.android.gms.location.a_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LocationModel from a Context and an a_2 client, both fetched afresh on each get().
 */
@DaggerGenerated
public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<Context> contextProvider;

  private final Provider<a_2> clientProvider;

  public LocationModel_Factory(Provider<Context> contextProvider,
      Provider<a_2> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static LocationModel_Factory create(Provider<Context> contextProvider,
      Provider<a_2> clientProvider) {
    return new LocationModel_Factory(contextProvider, clientProvider);
  }

  /**
   * Creation path for callers that already hold the context and the client.
   */
  public static LocationModel newInstance(Context context, a_2 client) {
    return new LocationModel(context, client);
  }

  @Override
  public LocationModel get() {
    return newInstance(contextProvider.get(), clientProvider.get());
  }
}
