/*
 * Builds SearchResultsAdapter instances for dependency injection. The constructor stores one
 * Provider per dependency, and each get() call resolves four of them before passing the results to
 * newInstance. The country configuration is handled differently: it is passed on as its Provider
 * rather than a resolved value, so the adapter decides when to read it. create builds the factory
 * itself, while newInstance builds an adapter directly from values.
 */
package com.eltatra.android.search.results;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchResultsAdapter_Factory implements Factory<SearchResultsAdapter> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  /**
   * Handed to the adapter unresolved, because get() never calls get() on this provider.
   */
  private final Provider<CountryConfiguration> countryConfigProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public SearchResultsAdapter_Factory(Provider<FragmentActivity> fragmentActivityProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigProvider,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.countryConfigProvider = countryConfigProvider;
    this.searchPresenterProvider = searchPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  public static SearchResultsAdapter_Factory create(
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<CountryConfiguration> countryConfigProvider,
      Provider<SearchPresenter> searchPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new SearchResultsAdapter_Factory(fragmentActivityProvider, conversionUtilsProvider, countryConfigProvider, searchPresenterProvider, experimentClientProvider);
  }

  /**
   * Builds an adapter straight from supplied values with no provider lookups. The country
   * configuration is the one argument that is still a Provider.
   */
  public static SearchResultsAdapter newInstance(FragmentActivity fragmentActivity,
      ConversionUtils conversionUtils, Provider<CountryConfiguration> countryConfig,
      SearchPresenter searchPresenter, ExperimentClient experimentClient) {
    return new SearchResultsAdapter(fragmentActivity, conversionUtils, countryConfig, searchPresenter, experimentClient);
  }

  @Override
  public SearchResultsAdapter get() {
    // Each call resolves the providers again and constructs a new adapter, so no adapter is ever
    // reused by this factory.
    return newInstance(fragmentActivityProvider.get(), conversionUtilsProvider.get(), countryConfigProvider, searchPresenterProvider.get(), experimentClientProvider.get());
  }
}
