/*
 * Dagger factory for EventStreamNetworkTracker, whose only dependency is a DeveloperMetricsLogger.
 * get resolves the logger through the provider and delegates to newInstance, which calls the
 * injected constructor directly.
 */
package com.eltatra.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EventStreamNetworkTracker_Factory implements Factory<EventStreamNetworkTracker> {
  private final Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  public EventStreamNetworkTracker_Factory(
      Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider) {
    this.developerMetricsLoggerProvider = developerMetricsLoggerProvider;
  }

  @Override
  public EventStreamNetworkTracker get() {
    // The logger is requested on every call, so each tracker shares a logger only if its provider
    // is scoped to return the same one.
    return newInstance(developerMetricsLoggerProvider.get());
  }

  public static EventStreamNetworkTracker_Factory create(
      Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider) {
    return new EventStreamNetworkTracker_Factory(developerMetricsLoggerProvider);
  }

  public static EventStreamNetworkTracker newInstance(DeveloperMetricsLogger developerMetricsLogger) {
    return new EventStreamNetworkTracker(developerMetricsLogger);
  }
}
