/*
 * Dagger factory that yields the module's activity typed as AppCompatActivity, delegating every
 * request to the module's provider method.
 */
package com.eltatra.android;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverActivityModule_ProvidesAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final RoverActivityModule module;

  public RoverActivityModule_ProvidesAppCompatActivityFactory(RoverActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return providesAppCompatActivity(module);
  }

  // Only wraps the module; the module's method is not called here.
  public static RoverActivityModule_ProvidesAppCompatActivityFactory create(
      RoverActivityModule module) {
    return new RoverActivityModule_ProvidesAppCompatActivityFactory(module);
  }

  // checkNotNullFromProvides turns a null from the module into an exception at request time;
  // nothing is cached, so each call re-reads the module.
  public static AppCompatActivity providesAppCompatActivity(RoverActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppCompatActivity());
  }
}
