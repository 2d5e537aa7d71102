/*
 * Hands out the module's LocationManager as a Dagger Factory. The module needs no arguments, and
 * each get forwards to the static providesLocationManager.
 */
package com.eltatra.android;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationManager get() {
    return providesLocationManager(module);
  }

  public static ApplicationModule_ProvidesLocationManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLocationManagerFactory(module);
  }

  public static LocationManager providesLocationManager(ApplicationModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationManager());
  }
}
