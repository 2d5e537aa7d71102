/*
 * Supplies AvailabilityCalendarAnalytics objects. Each get call takes a Trackers value from the
 * provider and builds a new object through newInstance, and create is a static shortcut for the
 * constructor.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class AvailabilityCalendarAnalytics_Factory implements Factory<AvailabilityCalendarAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public AvailabilityCalendarAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public AvailabilityCalendarAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static AvailabilityCalendarAnalytics_Factory create(
      Provider<Trackers> trackersProvider) {
    return new AvailabilityCalendarAnalytics_Factory(trackersProvider);
  }

  /**
   * Usable directly when a Trackers value is already at hand.
   */
  public static AvailabilityCalendarAnalytics newInstance(Trackers trackers) {
    return new AvailabilityCalendarAnalytics(trackers);
  }
}
