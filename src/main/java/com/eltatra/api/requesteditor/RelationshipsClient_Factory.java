/*
 * Dagger factory for RelationshipsClient. It keeps a Provider of RelationshipsApi. Each get call
 * takes an api from that provider and passes it to newInstance, which returns a new
 * RelationshipsClient; the static create builds the factory itself from a provider.
 */
package com.eltatra.api.requesteditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RelationshipsClient_Factory implements Factory<RelationshipsClient> {
  private final Provider<RelationshipsApi> apiProvider;

  public RelationshipsClient_Factory(Provider<RelationshipsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RelationshipsClient get() {
    return newInstance(apiProvider.get());
  }

  public static RelationshipsClient_Factory create(Provider<RelationshipsApi> apiProvider) {
    return new RelationshipsClient_Factory(apiProvider);
  }

  public static RelationshipsClient newInstance(RelationshipsApi api) {
    return new RelationshipsClient(api);
  }
}
