/*
 * Builds SearchAnalytics objects from a Trackers provider. get() takes a Trackers value on each
 * call and passes it to newInstance, which calls the constructor, so every get() yields a new
 * SearchAnalytics.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchAnalytics_Factory implements Factory<SearchAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public SearchAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public SearchAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static SearchAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new SearchAnalytics_Factory(trackersProvider);
  }

  /**
   * Static path for callers that already hold a Trackers value and need no provider.
   */
  public static SearchAnalytics newInstance(Trackers trackers) {
    return new SearchAnalytics(trackers);
  }
}
