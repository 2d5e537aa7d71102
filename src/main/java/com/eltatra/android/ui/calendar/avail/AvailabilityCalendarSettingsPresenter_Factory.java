/*
 * Builds AvailabilityCalendarSettingsPresenter instances for Dagger from a Trackers provider and
 * an AvailabilityCalendarRepository provider. get resolves both providers and passes the results
 * to newInstance, which callers can also use directly with ready values.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AvailabilityCalendarSettingsPresenter_Factory implements Factory<AvailabilityCalendarSettingsPresenter> {
  private final Provider<Trackers> trackersProvider;

  private final Provider<AvailabilityCalendarRepository> repositoryProvider;

  public AvailabilityCalendarSettingsPresenter_Factory(Provider<Trackers> trackersProvider,
      Provider<AvailabilityCalendarRepository> repositoryProvider) {
    this.trackersProvider = trackersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvailabilityCalendarSettingsPresenter get() {
    // Both providers are queried on every get, so each call constructs a new presenter.
    return newInstance(trackersProvider.get(), repositoryProvider.get());
  }

  public static AvailabilityCalendarSettingsPresenter_Factory create(
      Provider<Trackers> trackersProvider,
      Provider<AvailabilityCalendarRepository> repositoryProvider) {
    return new AvailabilityCalendarSettingsPresenter_Factory(trackersProvider, repositoryProvider);
  }

  /**
   * Plain constructor call with no provider lookup.
   */
  public static AvailabilityCalendarSettingsPresenter newInstance(Trackers trackers,
      AvailabilityCalendarRepository repository) {
    return new AvailabilityCalendarSettingsPresenter(trackers, repository);
  }
}
