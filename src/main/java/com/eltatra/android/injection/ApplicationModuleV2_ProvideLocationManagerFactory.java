/*
 * Supplies the platform LocationManager through the module's provideLocationManager, using the
 * Context resolved on each get().
 */
package com.eltatra.android.injection;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final ApplicationModuleV2 module;

  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideLocationManagerFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * create only forwards to the constructor.
   */
  public static ApplicationModuleV2_ProvideLocationManagerFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(ApplicationModuleV2 instance,
      Context context) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException, so
    // injection fails at this point instead of at first use of the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, contextProvider.get());
  }
}
