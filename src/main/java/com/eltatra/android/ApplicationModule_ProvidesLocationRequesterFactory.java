/*
 * Creates a LocationRequester from a LocationManager, an SDVLogger and a BuildWrapper through
 * ApplicationModule.providesLocationRequester. Each dependency has its own provider, held from
 * construction. get resolves all three, and the static method calls the module and checks the
 * result for null.
 */
package com.eltatra.android;

import android.location.LocationManager;

import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.wrappers.BuildWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesLocationRequesterFactory implements Factory<LocationRequester> {
  private final ApplicationModule module;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SDVLogger> loggerProvider;

  private final Provider<BuildWrapper> buildProvider;

  public ApplicationModule_ProvidesLocationRequesterFactory(ApplicationModule module,
      Provider<LocationManager> locationManagerProvider, Provider<SDVLogger> loggerProvider,
      Provider<BuildWrapper> buildProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public LocationRequester get() {
    // The three providers are called left to right, once per get, before the module runs. A
    // failure in any of them stops the call before the module is reached.
    return providesLocationRequester(module, locationManagerProvider.get(), loggerProvider.get(), buildProvider.get());
  }

  public static ApplicationModule_ProvidesLocationRequesterFactory create(
      ApplicationModule module, Provider<LocationManager> locationManagerProvider,
      Provider<SDVLogger> loggerProvider, Provider<BuildWrapper> buildProvider) {
    return new ApplicationModule_ProvidesLocationRequesterFactory(module, locationManagerProvider, loggerProvider, buildProvider);
  }

  public static LocationRequester providesLocationRequester(ApplicationModule instance,
      LocationManager locationManager, SDVLogger logger, BuildWrapper build) {
    // The module receives concrete instances, not providers. A null LocationRequester from it
    // causes checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationRequester(locationManager, logger, build));
  }
}
