/*
 * Builds AssignmentConfirmationAnalytics objects from a Trackers Provider. Each get() asks that
 * Provider for a value and constructs a new analytics object around it.
 */
package com.eltatra.android.assignment.confirmation;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentConfirmationAnalytics_Factory implements Factory<AssignmentConfirmationAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public AssignmentConfirmationAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public AssignmentConfirmationAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static AssignmentConfirmationAnalytics_Factory create(
      Provider<Trackers> trackersProvider) {
    return new AssignmentConfirmationAnalytics_Factory(trackersProvider);
  }

  /**
   * Takes a ready Trackers instead of a Provider, so callers that already hold one can construct
   * the analytics object directly.
   */
  public static AssignmentConfirmationAnalytics newInstance(Trackers trackers) {
    return new AssignmentConfirmationAnalytics(trackers);
  }
}
