/*
 * Supplies TrackingInterceptor objects to Dagger, handling its two dependencies differently. Each
 * get() call resolves the ApiTracker, while the ApiKey provider passes unresolved through
 * newInstance into the constructor.
 */
package com.eltatra.api.interceptors;

import com.eltatra.api.ApiTracker;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingInterceptor_Factory implements Factory<TrackingInterceptor> {
  private final Provider<ApiTracker> apiTrackerProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public TrackingInterceptor_Factory(Provider<ApiTracker> apiTrackerProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.apiTrackerProvider = apiTrackerProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public TrackingInterceptor get() {
    // Only the tracker is fetched here. The key provider goes in as it is, so no ApiKey is read
    // while the interceptor is built.
    return newInstance(apiTrackerProvider.get(), apiKeyProvider);
  }

  public static TrackingInterceptor_Factory create(Provider<ApiTracker> apiTrackerProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new TrackingInterceptor_Factory(apiTrackerProvider, apiKeyProvider);
  }

  public static TrackingInterceptor newInstance(ApiTracker apiTracker,
      Provider<ApiKey> apiKeyProvider) {
    return new TrackingInterceptor(apiTracker, apiKeyProvider);
  }
}
