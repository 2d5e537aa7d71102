/*
 * Supplies SearchClient instances for dependency injection. Each get call takes a SearchApi from
 * the provider and builds a new client. create wraps a provider, and newInstance builds a client
 * directly from an api.
 */
package com.eltatra.api.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchClient_Factory implements Factory<SearchClient> {
  private final Provider<SearchApi> apiProvider;

  public SearchClient_Factory(Provider<SearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchClient get() {
    return newInstance(apiProvider.get());
  }

  public static SearchClient_Factory create(Provider<SearchApi> apiProvider) {
    return new SearchClient_Factory(apiProvider);
  }

  public static SearchClient newInstance(SearchApi api) {
    return new SearchClient(api);
  }
}
