/*
 * Dagger Factory that makes a MessagingClient from the MessagingApi supplied by its stored
 * Provider.
 */
package com.eltatra.api.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessagingClient_Factory implements Factory<MessagingClient> {
  private final Provider<MessagingApi> apiProvider;

  public MessagingClient_Factory(Provider<MessagingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * The provider is queried each time, and each call returns a new client.
   */
  @Override
  public MessagingClient get() {
    return newInstance(apiProvider.get());
  }

  public static MessagingClient_Factory create(Provider<MessagingApi> apiProvider) {
    return new MessagingClient_Factory(apiProvider);
  }

  public static MessagingClient newInstance(MessagingApi api) {
    return new MessagingClient(api);
  }
}
