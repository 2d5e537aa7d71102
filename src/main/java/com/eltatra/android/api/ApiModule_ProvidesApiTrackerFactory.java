/*
 * Exposes an ApiTracker binding backed by an ApiTrackerImpl. get() takes an ApiTrackerImpl from
 * trackerProvider and passes it to ApiModule.providesApiTracker. That result is returned after a
 * null check that throws a NullPointerException. Code that asks for ApiTracker therefore gets
 * whatever the module builds from the concrete tracker.
 */
package com.eltatra.android.api;

import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.api.ApiTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesApiTrackerFactory implements Factory<ApiTracker> {
  private final ApiModule module;

  // Typed to the concrete class, while get() returns the interface type ApiTracker.
  private final Provider<ApiTrackerImpl> trackerProvider;

  public ApiModule_ProvidesApiTrackerFactory(ApiModule module,
      Provider<ApiTrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ApiTracker get() {
    return providesApiTracker(module, trackerProvider.get());
  }

  public static ApiModule_ProvidesApiTrackerFactory create(ApiModule module,
      Provider<ApiTrackerImpl> trackerProvider) {
    return new ApiModule_ProvidesApiTrackerFactory(module, trackerProvider);
  }

  public static ApiTracker providesApiTracker(ApiModule instance, ApiTrackerImpl tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiTracker(tracker));
  }
}
