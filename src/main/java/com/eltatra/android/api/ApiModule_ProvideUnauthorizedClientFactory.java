/*
 * Creates an OkHttpClient from a TrackingInterceptor. Each get() takes the interceptor from its
 * provider and passes it with the module to provideUnauthorizedClient. That method calls
 * ApiModule.provideUnauthorizedClient and throws a NullPointerException if the result is null.
 * Only the module and provider are stored, so every get() repeats the lookup and the call.
 */
package com.eltatra.android.api;

import com.eltatra.api.interceptors.TrackingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideUnauthorizedClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  // Read when get() runs, not at construction, so the interceptor is only requested when a client
  // is built.
  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  public ApiModule_ProvideUnauthorizedClientFactory(ApiModule module,
      Provider<TrackingInterceptor> trackingInterceptorProvider) {
    this.module = module;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideUnauthorizedClient(module, trackingInterceptorProvider.get());
  }

  public static ApiModule_ProvideUnauthorizedClientFactory create(ApiModule module,
      Provider<TrackingInterceptor> trackingInterceptorProvider) {
    return new ApiModule_ProvideUnauthorizedClientFactory(module, trackingInterceptorProvider);
  }

  public static OkHttpClient provideUnauthorizedClient(ApiModule instance,
      TrackingInterceptor trackingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedClient(trackingInterceptor));
  }
}
