/*
 * Exposes an ApiTrackerImpl as the ApiTracker interface by passing it through
 * ApiModuleV2.bindApiTracker. get reads the implementation from its provider each time, and the
 * static bindApiTracker refuses a null result from the module.
 */
package com.eltatra.android.injection;

import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.api.ApiTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ApiModuleV2_BindApiTrackerFactory implements Factory<ApiTracker> {
  private final ApiModuleV2 module;

  private final Provider<ApiTrackerImpl> trackerProvider;

  public ApiModuleV2_BindApiTrackerFactory(ApiModuleV2 module,
      Provider<ApiTrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ApiTracker get() {
    // The implementation comes from the provider, so whether it is shared depends on that
    // provider's scope.
    return bindApiTracker(module, trackerProvider.get());
  }

  public static ApiModuleV2_BindApiTrackerFactory create(ApiModuleV2 module,
      Provider<ApiTrackerImpl> trackerProvider) {
    return new ApiModuleV2_BindApiTrackerFactory(module, trackerProvider);
  }

  public static ApiTracker bindApiTracker(ApiModuleV2 instance, ApiTrackerImpl tracker) {
    // A null return from the module becomes an exception here instead of a null ApiTracker.
    return Preconditions.checkNotNullFromProvides(instance.bindApiTracker(tracker));
  }
}
