/*
 * Supplies RoverData by passing a RoverDataContainer, a type from this injection package, to the
 * module's provideRoverData. The container is resolved on each get().
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideRoverDataFactory implements Factory<RoverData> {
  private final ApplicationModuleV2 module;

  /**
   * Container provider, read on every get() before the module call.
   */
  private final Provider<RoverDataContainer> containerProvider;

  public ApplicationModuleV2_ProvideRoverDataFactory(ApplicationModuleV2 module,
      Provider<RoverDataContainer> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static ApplicationModuleV2_ProvideRoverDataFactory create(ApplicationModuleV2 module,
      Provider<RoverDataContainer> containerProvider) {
    return new ApplicationModuleV2_ProvideRoverDataFactory(module, containerProvider);
  }

  public static RoverData provideRoverData(ApplicationModuleV2 instance,
      RoverDataContainer container) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideRoverData(container));
  }

  @Override
  public RoverData get() {
    // The container is resolved before the module call, and each get() repeats both steps.
    return provideRoverData(module, containerProvider.get());
  }
}
