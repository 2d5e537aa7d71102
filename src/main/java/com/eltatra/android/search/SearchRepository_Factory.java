/*
 * Supplies SearchRepository objects from five providers: a search client, RoverData,
 * RoverPreferences, the Api and RoverSchedulers. Construction only stores the providers; get()
 * resolves all five in constructor-argument order and hands them to newInstance, which calls the
 * SearchRepository constructor directly. create() and newInstance() are static entry points, so
 * other code can build the factory or the object without the instance methods.
 */
package com.eltatra.android.search;

import com.eltatra.android.RoverData;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.search.SearchClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<SearchClient> searchClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverPreferences> roverPreferencesProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public SearchRepository_Factory(Provider<SearchClient> searchClientProvider,
      Provider<RoverData> roverDataProvider, Provider<RoverPreferences> roverPreferencesProvider,
      Provider<Api> apiProvider, Provider<RoverSchedulers> roverSchedulersProvider) {
    this.searchClientProvider = searchClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.roverPreferencesProvider = roverPreferencesProvider;
    this.apiProvider = apiProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public SearchRepository get() {
    // Providers are queried left to right, so a provider that throws stops the later ones from
    // being asked and no repository is made; each successful call yields a new SearchRepository.
    return newInstance(searchClientProvider.get(), roverDataProvider.get(), roverPreferencesProvider
        .get(), apiProvider.get(), roverSchedulersProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchClient> searchClientProvider,
      Provider<RoverData> roverDataProvider, Provider<RoverPreferences> roverPreferencesProvider,
      Provider<Api> apiProvider, Provider<RoverSchedulers> roverSchedulersProvider) {
    return new SearchRepository_Factory(searchClientProvider, roverDataProvider, roverPreferencesProvider, apiProvider, roverSchedulersProvider);
  }

  /**
   * Does no checking of its arguments; whatever is passed here, null included, reaches the
   * SearchRepository constructor as is.
   */
  public static SearchRepository newInstance(SearchClient searchClient, RoverData roverData,
      RoverPreferences roverPreferences, Api api, RoverSchedulers roverSchedulers) {
    return new SearchRepository(searchClient, roverData, roverPreferences, api, roverSchedulers);
  }
}
