/*
 * Dagger factory that creates a MetricsTrackingService around a Trackers instance. get obtains it
 * from the provider and passes it to newInstance, which callers may also use directly.
 */
package com.eltatra.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MetricsTrackingService_Factory implements Factory<MetricsTrackingService> {
  private final Provider<Trackers> trackersProvider;

  public MetricsTrackingService_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public MetricsTrackingService get() {
    // Each call builds a new service and asks the provider again for Trackers.
    return newInstance(trackersProvider.get());
  }

  public static MetricsTrackingService_Factory create(Provider<Trackers> trackersProvider) {
    return new MetricsTrackingService_Factory(trackersProvider);
  }

  public static MetricsTrackingService newInstance(Trackers trackers) {
    return new MetricsTrackingService(trackers);
  }
}
