/*
 * Dagger factory that builds a DevicesClient from a DevicesApi. get pulls a fresh value from the
 * stored provider on each call and passes it to newInstance. create wraps a provider, and
 * newInstance calls the constructor directly.
 */
package com.eltatra.api.devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesClient_Factory implements Factory<DevicesClient> {
  private final Provider<DevicesApi> apiProvider;

  public DevicesClient_Factory(Provider<DevicesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DevicesClient get() {
    return newInstance(apiProvider.get());
  }

  public static DevicesClient_Factory create(Provider<DevicesApi> apiProvider) {
    return new DevicesClient_Factory(apiProvider);
  }

  public static DevicesClient newInstance(DevicesApi api) {
    return new DevicesClient(api);
  }
}
