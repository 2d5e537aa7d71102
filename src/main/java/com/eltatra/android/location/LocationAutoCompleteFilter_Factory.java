/*
 * Builds LocationAutoCompleteFilter from a GooglePlacesWrapper and the app's LocationProvider. One
 * provider is kept for each dependency. get() resolves both, wrapper first, and passes them to the
 * filter's constructor through newInstance, so each call yields a new filter.
 */
package com.eltatra.android.location;

import com.eltatra.android.wrappers.GooglePlacesWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationAutoCompleteFilter_Factory implements Factory<LocationAutoCompleteFilter> {
  private final Provider<GooglePlacesWrapper> googlePlacesWrapperProvider;

  /**
   * Despite its name, this field holds a Provider of LocationProvider; its get() returns the
   * LocationProvider itself.
   */
  private final Provider<LocationProvider> locationProvider;

  public LocationAutoCompleteFilter_Factory(
      Provider<GooglePlacesWrapper> googlePlacesWrapperProvider,
      Provider<LocationProvider> locationProvider) {
    this.googlePlacesWrapperProvider = googlePlacesWrapperProvider;
    this.locationProvider = locationProvider;
  }

  public static LocationAutoCompleteFilter_Factory create(
      Provider<GooglePlacesWrapper> googlePlacesWrapperProvider,
      Provider<LocationProvider> locationProvider) {
    return new LocationAutoCompleteFilter_Factory(googlePlacesWrapperProvider, locationProvider);
  }

  /**
   * Calls the constructor directly with values that have already been resolved, bypassing the
   * stored providers.
   */
  public static LocationAutoCompleteFilter newInstance(
      GooglePlacesWrapper googlePlacesWrapper, LocationProvider locationProvider) {
    return new LocationAutoCompleteFilter(googlePlacesWrapper, locationProvider);
  }

  @Override
  public LocationAutoCompleteFilter get() {
    return newInstance(googlePlacesWrapperProvider.get(), locationProvider.get());
  }
}
