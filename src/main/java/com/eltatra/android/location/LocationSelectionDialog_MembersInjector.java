/*
 * Fills the two injected fields of a LocationSelectionDialog that already exists: injectMembers
 * takes one value from each stored provider and writes it through a static setter that assigns the
 * field directly. The setters can also be called on their own to set a single field without
 * touching the other.
 */
package com.eltatra.android.location;

import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationSelectionDialog_MembersInjector implements MembersInjector<LocationSelectionDialog> {
  private final Provider<LocationAutoCompleteFilter> locationFilterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public LocationSelectionDialog_MembersInjector(
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.locationFilterProvider = locationFilterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  /**
   * Behaves like the constructor, but the return type is the MembersInjector interface rather than
   * this class.
   */
  public static MembersInjector<LocationSelectionDialog> create(
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new LocationSelectionDialog_MembersInjector(locationFilterProvider, roverSchedulersProvider);
  }

  @Override
  public void injectMembers(LocationSelectionDialog instance) {
    // The filter is set before the schedulers, and each provider is asked once per injectMembers
    // call, so injecting the same dialog twice replaces both fields.
    injectLocationFilter(instance, locationFilterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.location.LocationSelectionDialog.locationFilter")
  public static void injectLocationFilter(LocationSelectionDialog instance,
      LocationAutoCompleteFilter locationFilter) {
    instance.locationFilter = locationFilter;
  }

  @InjectedFieldSignature("com.eltatra.android.location.LocationSelectionDialog.roverSchedulers")
  public static void injectRoverSchedulers(LocationSelectionDialog instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
