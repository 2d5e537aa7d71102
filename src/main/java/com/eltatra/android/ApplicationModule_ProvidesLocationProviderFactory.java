/*
 * Produces a LocationProvider from a Context and RoverData via
 * ApplicationModule.providesLocationProvider. get resolves both inputs, and the static method
 * performs the module call and the null check.
 */
package com.eltatra.android;

import android.content.Context;

import com.eltatra.android.location.LocationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesLocationProviderFactory implements Factory<LocationProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RoverData> roverDataProvider;

  public ApplicationModule_ProvidesLocationProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public LocationProvider get() {
    // Context is resolved before RoverData, the order of the arguments. Both are fetched again on
    // every get, and no LocationProvider is kept by this class.
    return providesLocationProvider(module, contextProvider.get(), roverDataProvider.get());
  }

  public static ApplicationModule_ProvidesLocationProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<RoverData> roverDataProvider) {
    return new ApplicationModule_ProvidesLocationProviderFactory(module, contextProvider, roverDataProvider);
  }

  public static LocationProvider providesLocationProvider(ApplicationModule instance,
      Context context, RoverData roverData) {
    // checkNotNullFromProvides turns a null LocationProvider from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationProvider(context, roverData));
  }
}
