/*
 * Dagger factory for TwilioNotifyManager. create only stores six providers. Each get call resolves
 * five of them and passes the results to newInstance. The ApiKey provider itself is handed over
 * unresolved, so the manager can look the key up whenever it needs it rather than once at
 * construction.
 */
package com.eltatra.android.videocalls;

import android.content.Context;

import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.videocall.TwilioNotifyClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TwilioNotifyManager_Factory implements Factory<TwilioNotifyManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<TwilioNotifyClient> twilioNotifyClientProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public TwilioNotifyManager_Factory(
      Provider<Context> contextProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<TwilioNotifyClient> twilioNotifyClientProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.twilioNotifyClientProvider = twilioNotifyClientProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public TwilioNotifyManager get() {
    // The five resolved providers are called once per get. Whether those objects are shared
    // between managers depends on how their bindings are scoped. The argument order must match
    // newInstance.
    return newInstance(
        contextProvider.get(),
        apiKeyProvider,
        twilioNotifyClientProvider.get(),
        firebaseHelperProvider.get(),
        networkConnectionProvider.get(),
        experimentClientProvider.get());
  }

  /**
   * Static entry point used by generated component code; equivalent to calling the constructor.
   */
  public static TwilioNotifyManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<TwilioNotifyClient> twilioNotifyClientProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new TwilioNotifyManager_Factory(
        contextProvider,
        apiKeyProvider,
        twilioNotifyClientProvider,
        firebaseHelperProvider,
        networkConnectionProvider,
        experimentClientProvider);
  }

  /**
   * Builds a manager directly from ready values, bypassing every provider except the ApiKey one,
   * which the manager constructor takes as a Provider.
   */
  public static TwilioNotifyManager newInstance(
      Context context,
      Provider<ApiKey> apiKeyProvider,
      TwilioNotifyClient twilioNotifyClient,
      FirebaseHelper firebaseHelper,
      NetworkConnection networkConnection,
      ExperimentClient experimentClient) {
    // Argument order mirrors the TwilioNotifyManager constructor; any change there must be
    // reflected here.
    return new TwilioNotifyManager(
        context,
        apiKeyProvider,
        twilioNotifyClient,
        firebaseHelper,
        networkConnection,
        experimentClient);
  }
}
