/*
 * Supplies a LocationHistory from the module, built from the Context resolved at each get().
 */
package com.eltatra.android.injection;

import android.content.Context;

import com.eltatra.android.location.LocationHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideLocationHistoryFactory implements Factory<LocationHistory> {
  private final ApplicationModuleV2 module;

  /**
   * Held as a provider, so the context is fetched only when a LocationHistory is requested, not
   * when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideLocationHistoryFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModuleV2_ProvideLocationHistoryFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideLocationHistoryFactory(module, contextProvider);
  }

  public static LocationHistory provideLocationHistory(ApplicationModuleV2 instance,
      Context context) {
    // A null LocationHistory fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationHistory(context));
  }

  @Override
  public LocationHistory get() {
    return provideLocationHistory(module, contextProvider.get());
  }
}
