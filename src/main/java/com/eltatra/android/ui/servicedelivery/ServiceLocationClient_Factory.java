/*
 * Creates ServiceLocationClient instances for injection. Each get resolves the context and
 * location history providers anew and passes both to newInstance, which uses the two-argument
 * constructor, so every instance built here runs getSteps on the shared background executor.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import com.eltatra.android.location.LocationHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceLocationClient_Factory implements Factory<ServiceLocationClient> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationHistory> locationHistoryProvider;

  public ServiceLocationClient_Factory(Provider<Context> contextProvider,
      Provider<LocationHistory> locationHistoryProvider) {
    this.contextProvider = contextProvider;
    this.locationHistoryProvider = locationHistoryProvider;
  }

  @Override
  public ServiceLocationClient get() {
    return newInstance(contextProvider.get(), locationHistoryProvider.get());
  }

  public static ServiceLocationClient_Factory create(Provider<Context> contextProvider,
      Provider<LocationHistory> locationHistoryProvider) {
    return new ServiceLocationClient_Factory(contextProvider, locationHistoryProvider);
  }

  // Static so a caller can construct the client from already resolved values without a factory
  // instance.
  public static ServiceLocationClient newInstance(Context context, LocationHistory locationHistory) {
    return new ServiceLocationClient(context, locationHistory);
  }
}
