/*
 * A Dagger factory for StayDataClient that forwards each get() to the module together with the
 * Provider of StayDataClient.Impl. The factory itself stores nothing. The module caches the first
 * client it builds, so the Provider is asked only once per module, and later calls return that
 * same instance. If the module ever returns null, checkNotNullFromProvides throws instead of
 * handing null to the activity.
 */
package com.eltatra.android.ui.stay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateStayActivityModule_ProvidesEditStayDataClientFactory
    implements Factory<StayDataClient> {
  private final UpdateStayActivityModule module;

  private final Provider<StayDataClient.Impl> providerProvider;

  public UpdateStayActivityModule_ProvidesEditStayDataClientFactory(
      UpdateStayActivityModule module, Provider<StayDataClient.Impl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static UpdateStayActivityModule_ProvidesEditStayDataClientFactory create(
      UpdateStayActivityModule module, Provider<StayDataClient.Impl> providerProvider) {
    return new UpdateStayActivityModule_ProvidesEditStayDataClientFactory(
        module, providerProvider);
  }

  public static StayDataClient providesEditStayDataClient(
      UpdateStayActivityModule instance, Provider<StayDataClient.Impl> provider) {
    return Preconditions.checkNotNullFromProvides(instance.providesEditStayDataClient(provider));
  }

  @Override
  public StayDataClient get() {
    return providesEditStayDataClient(module, providerProvider);
  }
}
