/*
 * Supplies InboxAnalytics objects to Dagger by resolving a Trackers instance from the held
 * provider and passing it to the constructor. newInstance builds one directly from a Trackers the
 * caller already has.
 */
package com.eltatra.android.ui.home.inbox;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAnalytics_Factory implements Factory<InboxAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public InboxAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public InboxAnalytics get() {
    // Queries the provider on every call, and the factory keeps no InboxAnalytics between calls.
    return newInstance(trackersProvider.get());
  }

  public static InboxAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new InboxAnalytics_Factory(trackersProvider);
  }

  public static InboxAnalytics newInstance(Trackers trackers) {
    return new InboxAnalytics(trackers);
  }
}
