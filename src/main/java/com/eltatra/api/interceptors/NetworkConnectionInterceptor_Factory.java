/*
 * Supplies NetworkConnectionInterceptor objects to Dagger: each get() call resolves one
 * NetworkStatus from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.eltatra.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkConnectionInterceptor_Factory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<NetworkStatus> networkStatusProvider;

  public NetworkConnectionInterceptor_Factory(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // Unlike the ApiKey factories, this one resolves the dependency here. Each interceptor
    // therefore holds the single NetworkStatus it was given when it was built.
    return newInstance(networkStatusProvider.get());
  }

  public static NetworkConnectionInterceptor_Factory create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new NetworkConnectionInterceptor_Factory(networkStatusProvider);
  }

  public static NetworkConnectionInterceptor newInstance(NetworkStatus networkStatus) {
    return new NetworkConnectionInterceptor(networkStatus);
  }
}
