/*
 * Supplies LocationRequester instances to Dagger: the four providers are held from construction,
 * and each get() call pulls one value from every provider and passes them to newInstance, which
 * calls the LocationRequester constructor.
 */
package com.eltatra.android.location;

import android.content.Context;
import android.location.LocationManager;

import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.wrappers.BuildWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationRequester_Factory implements Factory<LocationRequester> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<BuildWrapper> buildProvider;

  public LocationRequester_Factory(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider, Provider<SDVLogger> loggerProvider,
      Provider<BuildWrapper> buildProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public LocationRequester get() {
    // Arguments are pulled in constructor order (context, location manager, logger, build), and
    // every call builds a new LocationRequester; whether the four arguments are new or shared
    // objects depends on how each provider was bound.
    return newInstance(contextProvider.get(), locationManagerProvider.get(), loggerProvider.get(), buildProvider.get());
  }

  public static LocationRequester_Factory create(Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider, Provider<SDVLogger> loggerProvider,
      Provider<BuildWrapper> buildProvider) {
    return new LocationRequester_Factory(contextProvider, locationManagerProvider, loggerProvider, buildProvider);
  }

  /**
   * Static, so callers that already hold concrete values can build a LocationRequester without any
   * providers.
   */
  public static LocationRequester newInstance(Context context, LocationManager locationManager,
      SDVLogger logger, BuildWrapper build) {
    return new LocationRequester(context, locationManager, logger, build);
  }
}
