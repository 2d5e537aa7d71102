/*
 * Fills the two injected fields of a SearchActivityModule instance, its SearchRepository and its
 * RoverSchedulers, so the module itself receives dependencies through field injection.
 * injectMembers resolves each provider with get() and hands the value to the matching static
 * setter, which assigns the field directly.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityModule_MembersInjector implements MembersInjector<SearchActivityModule> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public SearchActivityModule_MembersInjector(Provider<SearchRepository> searchRepositoryProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<SearchActivityModule> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new SearchActivityModule_MembersInjector(searchRepositoryProvider, schedulersProvider);
  }

  // Direct assignment means the target field cannot be private, and the same holds for
  // searchRepository below.
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchActivityModule.schedulers")
  public static void injectSchedulers(SearchActivityModule instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchActivityModule.searchRepository")
  public static void injectSearchRepository(SearchActivityModule instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  // Sets the repository before the schedulers, and each call fetches values anew from both
  // providers and overwrites whatever the fields held.
  @Override
  public void injectMembers(SearchActivityModule instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }
}
