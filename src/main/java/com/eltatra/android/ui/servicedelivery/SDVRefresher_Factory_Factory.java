/*
 * Dagger factory for SDVRefresher.Factory, not for SDVRefresher itself. get resolves RoverData,
 * ServiceDeliveryClient and Context from their providers and passes them to newInstance, which
 * calls the injected constructor. Each get call builds a new SDVRefresher.Factory, while the
 * providers decide whether the dependencies are shared.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import com.eltatra.android.RoverData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SDVRefresher_Factory_Factory implements Factory<SDVRefresher.Factory> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<ServiceDeliveryClient> sdcProvider;

  private final Provider<Context> appContextProvider;

  public SDVRefresher_Factory_Factory(Provider<RoverData> roverDataProvider,
      Provider<ServiceDeliveryClient> sdcProvider, Provider<Context> appContextProvider) {
    this.roverDataProvider = roverDataProvider;
    this.sdcProvider = sdcProvider;
    this.appContextProvider = appContextProvider;
  }

  public static SDVRefresher_Factory_Factory create(Provider<RoverData> roverDataProvider,
      Provider<ServiceDeliveryClient> sdcProvider, Provider<Context> appContextProvider) {
    return new SDVRefresher_Factory_Factory(roverDataProvider, sdcProvider, appContextProvider);
  }

  /**
   * Builds directly from already-resolved values, with no provider lookups.
   */
  public static SDVRefresher.Factory newInstance(RoverData roverData, ServiceDeliveryClient sdc,
      Context appContext) {
    return new SDVRefresher.Factory(roverData, sdc, appContext);
  }

  @Override
  public SDVRefresher.Factory get() {
    return newInstance(roverDataProvider.get(), sdcProvider.get(), appContextProvider.get());
  }
}
