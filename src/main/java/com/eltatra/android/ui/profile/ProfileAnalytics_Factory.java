/*
 * Creates a new ProfileAnalytics from the Trackers provider on every get(); newInstance lets
 * callers build one directly from a Trackers value.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.tracking.Trackers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileAnalytics_Factory implements Factory<ProfileAnalytics> {
  private final Provider<Trackers> trackersProvider;

  public ProfileAnalytics_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public ProfileAnalytics get() {
    // Nothing is cached here, so each call yields a distinct ProfileAnalytics with whatever
    // Trackers the provider returns.
    return newInstance(trackersProvider.get());
  }

  public static ProfileAnalytics_Factory create(Provider<Trackers> trackersProvider) {
    return new ProfileAnalytics_Factory(trackersProvider);
  }

  public static ProfileAnalytics newInstance(Trackers trackers) {
    return new ProfileAnalytics(trackers);
  }
}
