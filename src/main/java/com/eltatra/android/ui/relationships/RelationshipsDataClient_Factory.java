/*
 * Builds a RelationshipsDataClient from three providers: the network client and the Store are
 * resolved once per get() call, while the ApiKey Provider itself is handed on. newInstance builds
 * the client directly from ready values without any providers.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.api.models.ApiKey;
import com.eltatra.api.requesteditor.RelationshipsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RelationshipsDataClient_Factory implements Factory<RelationshipsDataClient> {
  private final Provider<RelationshipsClient> networkClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RelationshipsDataClient.Store> dataStoreProvider;

  public RelationshipsDataClient_Factory(Provider<RelationshipsClient> networkClientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RelationshipsDataClient.Store> dataStoreProvider) {
    this.networkClientProvider = networkClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RelationshipsDataClient get() {
    // The ApiKey Provider is passed through unresolved, so RelationshipsDataClient asks for a key
    // on each of its calls, while the network client and Store are fixed once it is built.
    return newInstance(networkClientProvider.get(), apiKeyProvider, dataStoreProvider.get());
  }

  public static RelationshipsDataClient_Factory create(
      Provider<RelationshipsClient> networkClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RelationshipsDataClient.Store> dataStoreProvider) {
    return new RelationshipsDataClient_Factory(networkClientProvider, apiKeyProvider, dataStoreProvider);
  }

  /**
   * Takes the Provider<ApiKey> rather than a key, matching the constructor.
   */
  public static RelationshipsDataClient newInstance(RelationshipsClient networkClient,
      Provider<ApiKey> apiKeyProvider, RelationshipsDataClient.Store dataStore) {
    return new RelationshipsDataClient(networkClient, apiKeyProvider, dataStore);
  }
}
