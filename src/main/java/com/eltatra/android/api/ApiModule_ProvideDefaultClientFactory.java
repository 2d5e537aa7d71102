/*
 * Supplies the default OkHttpClient. Each get resolves the tracking and authentication
 * interceptors and asks ApiModule to build a client with them. This class keeps no instance, so
 * within it every get builds a new client.
 */
package com.eltatra.android.api;

import com.eltatra.api.interceptors.AuthenticationInterceptor;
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
public final class ApiModule_ProvideDefaultClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  public ApiModule_ProvideDefaultClientFactory(ApiModule module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider) {
    this.module = module;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments are passed tracking first, to match the module method's parameters. The module
    // itself adds authentication before tracking.
    return provideDefaultClient(module, trackingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static ApiModule_ProvideDefaultClientFactory create(ApiModule module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider) {
    return new ApiModule_ProvideDefaultClientFactory(module, trackingInterceptorProvider, authInterceptorProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of a
  // client.
  public static OkHttpClient provideDefaultClient(ApiModule instance,
      TrackingInterceptor trackingInterceptor, AuthenticationInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultClient(trackingInterceptor, authInterceptor));
  }
}
