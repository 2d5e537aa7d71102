/*
 * Builds GooglePlacesWrapper objects for Dagger: get() asks the held provider for a PlacesClient
 * on every call and wraps it in a new wrapper, and newInstance wraps a client passed in directly.
 */
package com.eltatra.android.wrappers;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GooglePlacesWrapper_Factory implements Factory<GooglePlacesWrapper> {
  private final Provider<PlacesClient> placesClientProvider;

  public GooglePlacesWrapper_Factory(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public GooglePlacesWrapper get() {
    return new GooglePlacesWrapper(placesClientProvider.get());
  }

  /**
   * Each call makes a new factory, since each one holds its own provider.
   */
  public static GooglePlacesWrapper_Factory create(Provider<PlacesClient> placesClientProvider) {
    return new GooglePlacesWrapper_Factory(placesClientProvider);
  }

  public static GooglePlacesWrapper newInstance(PlacesClient placesClient) {
    return new GooglePlacesWrapper(placesClient);
  }
}
