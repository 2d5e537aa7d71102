/*
 * Builds NavBarAnalytics objects for Dagger. get() resolves a Trackers value from the stored
 * provider and passes it to newInstance, so each call makes a fresh NavBarAnalytics.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavBarAnalytics_Factory implements Factory<NavBarAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public NavBarAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public NavBarAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static NavBarAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new NavBarAnalytics_Factory(trackersProvider);
  }

  // Constructs directly from an already resolved Trackers and skips the provider.
  public static NavBarAnalytics newInstance(Trackers trackers) {
    return new NavBarAnalytics(trackers);
  }
}
