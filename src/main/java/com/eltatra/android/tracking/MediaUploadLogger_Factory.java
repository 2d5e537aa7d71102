/*
 * Dagger factory that creates a MediaUploadLogger from a Trackers instance. get resolves Trackers
 * from the provider and delegates to newInstance.
 */
package com.eltatra.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaUploadLogger_Factory implements Factory<MediaUploadLogger> {
  private final Provider<Trackers> trackersProvider;

  public MediaUploadLogger_Factory(Provider<Trackers> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public MediaUploadLogger get() {
    // Trackers is requested per call, so sharing follows the provider's scope.
    return newInstance(trackersProvider.get());
  }

  public static MediaUploadLogger_Factory create(Provider<Trackers> trackersProvider) {
    return new MediaUploadLogger_Factory(trackersProvider);
  }

  public static MediaUploadLogger newInstance(Trackers trackers) {
    return new MediaUploadLogger(trackers);
  }
}
