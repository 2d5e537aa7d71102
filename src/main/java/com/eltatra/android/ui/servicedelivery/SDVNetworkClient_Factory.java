/*
 * Dagger factory for SDVNetworkClient. It passes the ApiKey provider through unchanged, so the key
 * is still looked up per request, while the Client is resolved once on each get().
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SDVNetworkClient_Factory implements Factory<SDVNetworkClient> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> mainClientProvider;

  public SDVNetworkClient_Factory(Provider<ApiKey> apiKeyProvider,
      Provider<Client> mainClientProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.mainClientProvider = mainClientProvider;
  }

  @Override
  public SDVNetworkClient get() {
    // Builds a new instance on every call; this factory does not cache it.
    return newInstance(apiKeyProvider, mainClientProvider.get());
  }

  public static SDVNetworkClient_Factory create(Provider<ApiKey> apiKeyProvider,
      Provider<Client> mainClientProvider) {
    return new SDVNetworkClient_Factory(apiKeyProvider, mainClientProvider);
  }

  public static SDVNetworkClient newInstance(Provider<ApiKey> apiKeyProvider, Client client) {
    return new SDVNetworkClient(apiKeyProvider, client);
  }
}
