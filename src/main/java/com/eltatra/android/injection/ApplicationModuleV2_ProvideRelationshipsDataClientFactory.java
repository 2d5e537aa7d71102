/*
 * Assembles a RelationshipsDataClient from the relationships network client, the ApiKey and
 * RoverData through the module. The network client and data store are resolved on each get(). The
 * ApiKey provider itself is handed over, so the key is read only when, and as often as, the module
 * or the client it builds calls get() on it.
 */
package com.eltatra.android.injection;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.requesteditor.RelationshipsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideRelationshipsDataClientFactory implements Factory<RelationshipsDataClient> {
  private final ApplicationModuleV2 module;

  private final Provider<RelationshipsClient> networkClientProvider;

  /**
   * Kept as a Provider and never resolved in this class; resolution happens in module code.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataStoreProvider;

  public ApplicationModuleV2_ProvideRelationshipsDataClientFactory(ApplicationModuleV2 module,
      Provider<RelationshipsClient> networkClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static ApplicationModuleV2_ProvideRelationshipsDataClientFactory create(
      ApplicationModuleV2 module, Provider<RelationshipsClient> networkClientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataStoreProvider) {
    return new ApplicationModuleV2_ProvideRelationshipsDataClientFactory(module, networkClientProvider, apiKeyProvider, dataStoreProvider);
  }

  /**
   * The apiKey parameter is a Provider, so callers of this static form pass a provider, not a
   * resolved ApiKey.
   */
  public static RelationshipsDataClient provideRelationshipsDataClient(ApplicationModuleV2 instance,
      RelationshipsClient networkClient, Provider<ApiKey> apiKey, RoverData dataStore) {
    // A null client from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRelationshipsDataClient(networkClient, apiKey, dataStore));
  }

  @Override
  public RelationshipsDataClient get() {
    // Arguments follow the module signature: network client, key provider, data store. The two
    // resolved providers are read left to right.
    return provideRelationshipsDataClient(module, networkClientProvider.get(), apiKeyProvider, dataStoreProvider.get());
  }
}
