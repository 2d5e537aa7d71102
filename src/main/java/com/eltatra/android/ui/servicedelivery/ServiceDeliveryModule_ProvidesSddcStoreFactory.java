/*
 * Dagger factory that exposes the injected RoverData as ServiceDeliveryDataClient.Store by
 * delegating to ServiceDeliveryModule.providesSddcStore on a stored module object.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceDeliveryModule_ProvidesSddcStoreFactory
    implements Factory<ServiceDeliveryDataClient.Store> {
  private final ServiceDeliveryModule module;

  private final Provider<RoverData> roverDataProvider;

  public ServiceDeliveryModule_ProvidesSddcStoreFactory(
      ServiceDeliveryModule module, Provider<RoverData> roverDataProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public ServiceDeliveryDataClient.Store get() {
    // RoverData is requested from its provider on each call and the module returns it unchanged.
    return providesSddcStore(module, roverDataProvider.get());
  }

  public static ServiceDeliveryModule_ProvidesSddcStoreFactory create(
      ServiceDeliveryModule module, Provider<RoverData> roverDataProvider) {
    return new ServiceDeliveryModule_ProvidesSddcStoreFactory(module, roverDataProvider);
  }

  /** Proxies {@link ServiceDeliveryModule#providesSddcStore}. */
  public static ServiceDeliveryDataClient.Store providesSddcStore(
      ServiceDeliveryModule instance, RoverData roverData) {
    // Throws NullPointerException if the RoverData provider yielded null, since the module passes
    // that value straight through.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSddcStore(roverData));
  }
}
