/*
 * Supplies the GeofenceShortTermMemory binding by delegating to
 * ApplicationModule.providesGeofenceMemory. Both the instance get() and the static helper reach
 * the module through the same null check, so a null from the module fails at once instead of being
 * injected.
 */
package com.eltatra.android;

import com.eltatra.android.location.GeofenceShortTermMemory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesGeofenceMemoryFactory implements Factory<GeofenceShortTermMemory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGeofenceMemoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GeofenceShortTermMemory get() {
    return providesGeofenceMemory(module);
  }

  public static ApplicationModule_ProvidesGeofenceMemoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGeofenceMemoryFactory(module);
  }

  /**
   * Each call runs the module method again, so this factory does no caching of its own. Dagger's
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static GeofenceShortTermMemory providesGeofenceMemory(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeofenceMemory());
  }
}
