/*
 * Supplies Trackers to the dependency graph by calling ApplicationModuleV2.provideTrackers and
 * passing the result through a null check, so a null return throws at provision time instead of
 * surfacing later as a null field.
 */
package com.eltatra.android.injection;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleV2_ProvideTrackersFactory implements Factory<Trackers> {
  private final ApplicationModuleV2 module;

  public ApplicationModuleV2_ProvideTrackersFactory(ApplicationModuleV2 module) {
    this.module = module;
  }

  @Override
  public Trackers get() {
    return provideTrackers(module);
  }

  public static ApplicationModuleV2_ProvideTrackersFactory create(ApplicationModuleV2 module) {
    return new ApplicationModuleV2_ProvideTrackersFactory(module);
  }

  // The static form lets a caller that already holds the module get the value without building a
  // factory; the same null check applies.
  public static Trackers provideTrackers(ApplicationModuleV2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackers());
  }
}
