/*
 * Dagger factory that builds a NotificationClient from a provided NotificationApi.
 */
package com.eltatra.api.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationClient_Factory implements Factory<NotificationClient> {
  private final Provider<NotificationApi> apiProvider;

  public NotificationClient_Factory(Provider<NotificationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Asks the provider for an api on each call and wraps it in a new client.
   */
  @Override
  public NotificationClient get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationClient_Factory create(Provider<NotificationApi> apiProvider) {
    return new NotificationClient_Factory(apiProvider);
  }

  public static NotificationClient newInstance(NotificationApi api) {
    return new NotificationClient(api);
  }
}
