/*
 * Dagger factory that builds a MiscRefresher from four providers. get resolves the client, data
 * store and context at each call but passes the ApiKey provider itself, matching how MiscRefresher
 * reads the key at each refresh. Every get returns a new instance.
 */
package com.eltatra.android.api.refresh;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiscRefresher_Factory implements Factory<MiscRefresher> {
  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Context> contextProvider;

  public MiscRefresher_Factory(Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> roverDataProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.roverDataProvider = roverDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MiscRefresher get() {
    // The context provider is the one bound for the @UseAppContext qualifier on the MiscRefresher
    // constructor.
    return newInstance(clientProvider.get(), apiKeyProvider, roverDataProvider.get(), contextProvider.get());
  }

  public static MiscRefresher_Factory create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> roverDataProvider,
      Provider<Context> contextProvider) {
    return new MiscRefresher_Factory(clientProvider, apiKeyProvider, roverDataProvider, contextProvider);
  }

  // Static form lets callers build an instance without a factory. The argument order matches the
  // MiscRefresher constructor.
  public static MiscRefresher newInstance(Client client, Provider<ApiKey> apiKeyProvider,
      RoverData roverData, Context context) {
    return new MiscRefresher(client, apiKeyProvider, roverData, context);
  }
}
