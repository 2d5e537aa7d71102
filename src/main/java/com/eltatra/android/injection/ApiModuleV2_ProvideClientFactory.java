/*
 * Builds the OkHttpClient used for requests that need authentication, by handing five
 * collaborators to ApiModuleV2.provideClient: tracking, authentication, user-agent and
 * network-connection interceptors plus an event-stream network tracker. The constructor only
 * stores the providers. Each get resolves all five in a fixed order and passes them to the static
 * provideClient, which calls the module and throws if it returns null. Unlike the unauthorized
 * client factory, this one also takes the authentication interceptor.
 */
package com.eltatra.android.injection;

import com.eltatra.android.tracking.EventStreamNetworkTracker;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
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
public final class ApiModuleV2_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleV2 module;

  /**
   * The five providers are stored unread; none is resolved until get is called.
   */
  private final Provider<TrackingInterceptor> trackingInterceptorProvider;

  /**
   * Only this client factory receives an authentication interceptor; the unauthorized variant has
   * no such provider.
   */
  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public ApiModuleV2_ProvideClientFactory(ApiModuleV2 module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.module = module;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.eventStreamNetworkTrackerProvider = eventStreamNetworkTrackerProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call resolves all five dependencies again and asks the module for a client; the
    // factory keeps no client of its own.
    return provideClient(module, trackingInterceptorProvider.get(), authInterceptorProvider.get(), userAgentInterceptorProvider.get(), eventStreamNetworkTrackerProvider.get(), networkConnectionInterceptorProvider.get());
  }

  public static ApiModuleV2_ProvideClientFactory create(ApiModuleV2 module,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<EventStreamNetworkTracker> eventStreamNetworkTrackerProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new ApiModuleV2_ProvideClientFactory(module, trackingInterceptorProvider, authInterceptorProvider, userAgentInterceptorProvider, eventStreamNetworkTrackerProvider, networkConnectionInterceptorProvider);
  }

  /**
   * Parameter order mirrors the module method's: tracking, auth, user agent, event-stream tracker,
   * network connection.
   */
  public static OkHttpClient provideClient(ApiModuleV2 instance,
      TrackingInterceptor trackingInterceptor, AuthenticationInterceptor authInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      EventStreamNetworkTracker eventStreamNetworkTracker,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    // A null client from the module is turned into an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(trackingInterceptor, authInterceptor, userAgentInterceptor, eventStreamNetworkTracker, networkConnectionInterceptor));
  }
}
