/*
 * Supplies MoreMenuAnalytics objects: each get call pulls a Trackers from the stored provider and
 * passes it to the constructor through newInstance, so no instance is reused between calls.
 */
package com.eltatra.android.ui.home.more;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoreMenuAnalytics_Factory implements Factory<MoreMenuAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public MoreMenuAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public MoreMenuAnalytics get() {
    return newInstance(trackersProvider.get());
  }

  public static MoreMenuAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new MoreMenuAnalytics_Factory(trackersProvider);
  }

  /**
   * Builds the analytics object from a Trackers already in hand, with no provider involved.
   */
  public static MoreMenuAnalytics newInstance(Trackers trackers) {
    return new MoreMenuAnalytics(trackers);
  }
}
