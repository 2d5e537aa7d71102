/*
 * Supplies RoverData by resolving a RoverDataContainer from its provider and handing it to
 * ApplicationModule.provideRoverData. get does the resolution, and the static method does the
 * module call and the null check.
 */
package com.eltatra.android;

import com.eltatra.android.injection.RoverDataContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideRoverDataFactory implements Factory<RoverData> {
  private final ApplicationModule module;

  private final Provider<RoverDataContainer> roverDataContainerProvider;

  public ApplicationModule_ProvideRoverDataFactory(ApplicationModule module,
      Provider<RoverDataContainer> roverDataContainerProvider) {
    this.module = module;
    this.roverDataContainerProvider = roverDataContainerProvider;
  }

  @Override
  public RoverData get() {
    // The container provider is asked again on every get, and this class caches no RoverData.
    // Repeated calls return whatever the module and the container provider give each time.
    return provideRoverData(module, roverDataContainerProvider.get());
  }

  public static ApplicationModule_ProvideRoverDataFactory create(ApplicationModule module,
      Provider<RoverDataContainer> roverDataContainerProvider) {
    return new ApplicationModule_ProvideRoverDataFactory(module, roverDataContainerProvider);
  }

  public static RoverData provideRoverData(ApplicationModule instance,
      RoverDataContainer roverDataContainer) {
    // Throws a NullPointerException if the module returns null for the given container.
    return Preconditions.checkNotNullFromProvides(instance.provideRoverData(roverDataContainer));
  }
}
