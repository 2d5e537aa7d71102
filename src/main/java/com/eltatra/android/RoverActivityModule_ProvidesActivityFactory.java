/*
 * Dagger factory that yields the module's activity as a plain Activity; create only wraps the
 * module, and nothing is fetched until get() runs.
 */
package com.eltatra.android;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesActivityFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesActivity(module);
  }

  public static RoverActivityModule_ProvidesActivityFactory create(RoverActivityModule module) {
    return new RoverActivityModule_ProvidesActivityFactory(module);
  }

  // A null from the module is rejected with an exception by checkNotNullFromProvides instead of
  // being passed on, and each call asks the module again.
  public static Activity providesActivity(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
