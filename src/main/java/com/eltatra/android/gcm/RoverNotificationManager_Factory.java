/*
 * Builds a RoverNotificationManager from four dependency providers, for Dagger's Factory contract.
 * Each get call resolves the context, the notification manager wrapper and the experiment client
 * at once and constructs a new manager. The ApiKey provider itself is passed through unresolved,
 * so the manager reads the key only when it calls get on it.
 */
package com.eltatra.android.gcm;

import android.content.Context;

import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverNotificationManager_Factory implements Factory<RoverNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerWrapper> managerProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public RoverNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerWrapper> managerProvider, Provider<ApiKey> apiKeyProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  // Nothing is cached here: two calls give two separate managers unless the binding is scoped
  // where this factory is used.
  @Override
  public RoverNotificationManager get() {
    return newInstance(contextProvider.get(), managerProvider.get(), apiKeyProvider, experimentClientProvider.get());
  }

  public static RoverNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerWrapper> managerProvider, Provider<ApiKey> apiKeyProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new RoverNotificationManager_Factory(contextProvider, managerProvider, apiKeyProvider, experimentClientProvider);
  }

  // Can be called directly without providers, with the same argument order as the manager's
  // constructor, including the unresolved ApiKey provider.
  public static RoverNotificationManager newInstance(Context context,
      NotificationManagerWrapper manager, Provider<ApiKey> apiKey,
      ExperimentClient experimentClient) {
    return new RoverNotificationManager(context, manager, apiKey, experimentClient);
  }
}
