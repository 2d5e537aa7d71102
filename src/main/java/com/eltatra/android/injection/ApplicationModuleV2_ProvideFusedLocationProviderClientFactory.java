/*
 * Obtains the Play services FusedLocationProviderClient from the module, passing it the Context
 * resolved from the Context binding rather than the application directly.
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModuleV2 module;

  /**
   * Which Context arrives here depends on the Context binding in effect. Both bindAppContext and
   * bindContext produce one, and this factory does not choose between them.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideFusedLocationProviderClientFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModuleV2_ProvideFusedLocationProviderClientFactory create(
      ApplicationModuleV2 module, Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModuleV2 instance,
      Context context) {
    // A null from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }
}
