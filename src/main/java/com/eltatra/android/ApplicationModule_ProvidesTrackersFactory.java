/*
 * Exposes ApplicationModule.providesTrackers as a Dagger Factory of Trackers, with the module as
 * its only dependency.
 */
package com.eltatra.android;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidesTrackersFactory implements Factory<Trackers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTrackersFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Trackers get() {
    return providesTrackers(module);
  }

  public static ApplicationModule_ProvidesTrackersFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTrackersFactory(module);
  }

  public static Trackers providesTrackers(ApplicationModule instance) {
    // The module's result passes through checkNotNullFromProvides, so a null Trackers throws here.
    // Each call delegates again without caching.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackers());
  }
}
