/*
 * Builds SDVMetrics objects: get() asks the stored provider for a MetricsTrackingService on each
 * call and passes it to newInstance, the one place the SDVMetrics constructor is called, so every
 * get() returns a new SDVMetrics even when the service behind it is shared.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.tracking.MetricsTrackingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SDVMetrics_Factory implements Factory<SDVMetrics> {
  private final Provider<MetricsTrackingService> trackingServiceProvider;

  public SDVMetrics_Factory(Provider<MetricsTrackingService> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public SDVMetrics get() {
    return newInstance(trackingServiceProvider.get());
  }

  public static SDVMetrics_Factory create(
      Provider<MetricsTrackingService> trackingServiceProvider) {
    return new SDVMetrics_Factory(trackingServiceProvider);
  }

  public static SDVMetrics newInstance(MetricsTrackingService trackingService) {
    return new SDVMetrics(trackingService);
  }
}
