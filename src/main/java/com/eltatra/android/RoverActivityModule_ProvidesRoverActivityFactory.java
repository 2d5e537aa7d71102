/*
 * Dagger factory that yields the module's activity under its concrete RoverActivity type; create
 * only wraps the module, and nothing is fetched until get().
 */
package com.eltatra.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesRoverActivityFactory implements Factory<RoverActivity> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesRoverActivityFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public RoverActivity get() {
    return providesRoverActivity(module);
  }

  public static RoverActivityModule_ProvidesRoverActivityFactory create(RoverActivityModule module) {
    return new RoverActivityModule_ProvidesRoverActivityFactory(module);
  }

  // A null from the module is turned into an exception by checkNotNullFromProvides; each call
  // re-reads the module's stored activity.
  public static RoverActivity providesRoverActivity(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoverActivity());
  }
}
