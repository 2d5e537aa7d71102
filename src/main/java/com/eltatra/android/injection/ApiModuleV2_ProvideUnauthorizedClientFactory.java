/*
 * Builds the OkHttpClient for calls made without authentication, through
 * ApiModuleV2.provideUnauthorizedClient. It needs four collaborators: tracking, user-agent and
 * network-connection interceptors plus an event-stream network tracker, with no authentication
 * interceptor. The constructor stores the providers; get resolves all four and hands them to the
 * static method, which calls the module and rejects a null client.
 */
package com.eltatra.android.injection;

import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.api.interceptors.NetworkConnectionInterceptor;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.interceptors.UserAgentInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ApiModuleV2_ProvideUnauthorizedClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleV2 module;

  /**
   * Kept as providers so nothing is created until a client is requested.
   */
  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public ApiModuleV2_ProvideUnauthorizedClientFactory(ApiModuleV2 module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.module = module;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.eventStreamNetworkTrackerProvider = eventStreamNetworkTrackerProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is tracking, user agent, event-stream tracker, then network connection; a
    // new module call happens each time.
    return provideUnauthorizedClient(module, trackingInterceptorProvider.get(), userAgentInterceptorProvider.get(), eventStreamNetworkTrackerProvider.get(), networkConnectionInterceptorProvider.get());
  }

  public static ApiModuleV2_ProvideUnauthorizedClientFactory create(ApiModuleV2 module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new ApiModuleV2_ProvideUnauthorizedClientFactory(module, trackingInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider);
  }

  /**
   * Same inputs as the authenticated client factory minus the authentication interceptor, in the
   * same relative order.
   */
  public static OkHttpClient provideUnauthorizedClient(ApiModuleV2 instance,
      TrackingInterceptor trackingInterceptor, UserAgentInterceptor userAgentInterceptor,
      EventStreamNetworkTracker eventStreamNetworkTracker,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // Throws instead of returning null if the module yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedClient(trackingInterceptor, userAgentInterceptor, eventStreamNetworkTracker, networkConnectionInterceptor));
  }
}
