/*
 * Supplies DashboardAnalytics objects for Dagger. Each get call asks the stored Trackers provider
 * for a value and passes it to newInstance, so every call builds a new DashboardAnalytics. The
 * static create and newInstance let other code wire up the factory or build an instance directly.
 */
package com.eltatra.android.ui.dashboard;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardAnalytics_Factory implements Factory<DashboardAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public DashboardAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public DashboardAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static DashboardAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new DashboardAnalytics_Factory(trackersProvider);
  }

  public static DashboardAnalytics newInstance(Trackers trackers) {
    return new DashboardAnalytics(trackers);
  }
}
