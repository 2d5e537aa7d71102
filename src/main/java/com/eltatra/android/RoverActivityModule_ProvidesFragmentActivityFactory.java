/*
 * Dagger factory that yields the module's activity typed as FragmentActivity, delegating every
 * request to the module's provider method.
 */
package com.eltatra.android;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesFragmentActivityFactory implements Factory<FragmentActivity> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesFragmentActivityFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return providesFragmentActivity(module);
  }

  // Only wraps the module; the module's method is not called here.
  public static RoverActivityModule_ProvidesFragmentActivityFactory create(
      RoverActivityModule module) {
    return new RoverActivityModule_ProvidesFragmentActivityFactory(module);
  }

  // A null from the module makes checkNotNullFromProvides throw, so no injection site receives
  // null; nothing is cached, and each call re-reads the module.
  public static FragmentActivity providesFragmentActivity(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentActivity());
  }
}
