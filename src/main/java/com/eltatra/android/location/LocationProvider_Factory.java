/*
 * Builds LocationProvider from the app Context and RoverData. Providers for both are kept, and
 * each get() resolves them in that order. The resolved values go to the constructor through
 * newInstance, so every call returns a new LocationProvider.
 */
package com.eltatra.android.location;

import android.content.Context;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationProvider_Factory implements Factory<LocationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<RoverData> roverDataProvider;

  public LocationProvider_Factory(Provider<Context> contextProvider,
      Provider<RoverData> roverDataProvider) {
    this.contextProvider = contextProvider;
    this.roverDataProvider = roverDataProvider;
  }

  public static LocationProvider_Factory create(Provider<Context> contextProvider,
      Provider<RoverData> roverDataProvider) {
    return new LocationProvider_Factory(contextProvider, roverDataProvider);
  }

  /**
   * Calls the constructor directly with values that have already been resolved, bypassing the
   * stored providers.
   */
  public static LocationProvider newInstance(Context context, RoverData roverData) {
    return new LocationProvider(context, roverData);
  }

  @Override
  public LocationProvider get() {
    return newInstance(contextProvider.get(), roverDataProvider.get());
  }
}
