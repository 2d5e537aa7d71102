package com.eltatra.api.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Call;

/**
 * Dagger factory. Every get() makes a new client, so a setUseRegionName call on one instance does
 * not carry over to the next.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleMapsLocationClient_Factory implements Factory<GoogleMapsLocationClient> {
  private final Provider<Call.Factory> httpProvider;

  public GoogleMapsLocationClient_Factory(Provider<Call.Factory> httpProvider) {
    this.httpProvider = httpProvider;
  }

  @Override
  public GoogleMapsLocationClient get() {
    return newInstance(httpProvider.get());
  }

  public static GoogleMapsLocationClient_Factory create(Provider<Call.Factory> httpProvider) {
    return new GoogleMapsLocationClient_Factory(httpProvider);
  }

  public static GoogleMapsLocationClient newInstance(Call.Factory http) {
    return new GoogleMapsLocationClient(http);
  }
}
