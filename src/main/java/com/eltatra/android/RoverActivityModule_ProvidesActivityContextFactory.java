/*
 * Dagger factory that yields the module's activity as a qualified Context by calling
 * providesActivityContext on the module it wraps.
 */
package com.eltatra.android;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesActivityContextFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesActivityContext(module);
  }

  public static RoverActivityModule_ProvidesActivityContextFactory create(
      RoverActivityModule module) {
    return new RoverActivityModule_ProvidesActivityContextFactory(module);
  }

  // Static, so it can run without a factory instance; checkNotNullFromProvides throws if the
  // module returns null, and no value is cached between calls.
  public static Context providesActivityContext(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivityContext());
  }
}
