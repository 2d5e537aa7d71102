/*
 * Wraps ApplicationModule.provideRoverApplication as a Dagger Factory. It has no dependencies
 * beyond the module itself, and each get calls the module afresh.
 */
package com.eltatra.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvideRoverApplicationFactory implements Factory<RoverApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRoverApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RoverApplication get() {
    return provideRoverApplication(module);
  }

  public static ApplicationModule_ProvideRoverApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRoverApplicationFactory(module);
  }

  public static RoverApplication provideRoverApplication(ApplicationModule instance) {
    // A null from the module makes checkNotNullFromProvides throw rather than return.
    return Preconditions.checkNotNullFromProvides(instance.provideRoverApplication());
  }
}
