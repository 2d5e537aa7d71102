/*
 * Produces AuthClient objects for Dagger. get() takes a Client from the stored provider and passes
 * it to newInstance, which builds a new AuthClient on every call.
 */
package com.eltatra.api.auth;

import com.eltatra.api.Client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthClient_Factory implements Factory<AuthClient> {
  private final Provider<Client> mainClientProvider;

  public AuthClient_Factory(Provider<Client> mainClientProvider) {
    this.mainClientProvider = mainClientProvider;
  }

  @Override
  public AuthClient get() {
    // The Client is fetched on each get() rather than once at construction.
    return newInstance(mainClientProvider.get());
  }

  public static AuthClient_Factory create(Provider<Client> mainClientProvider) {
    return new AuthClient_Factory(mainClientProvider);
  }

  public static AuthClient newInstance(Client mainClient) {
    return new AuthClient(mainClient);
  }
}
