/*
 * Fills the dependency fields of a SearchFragment that already exists. The constructor and create
 * only store thirteen providers and resolve none of them, so values are pulled only when
 * injectMembers runs. injectMembers hands the first two values to
 * BaseRoverFragment_MembersInjector for the inherited fields. It then writes the rest through the
 * static inject methods below, which assign the fragment's fields directly. The country
 * configuration is the one dependency passed on as a provider instead of a resolved value, so the
 * fragment decides when to ask for it.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.RoverData;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.results.SearchResultsAdapter;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so injectMembers sets fields on an instance it is given
 * instead of building a new one.
 */
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Feeds the inherited schedulers field. roverSchedulersProvider below has the same type but
   * feeds the fragment's own roverSchedulers field, so the two are wired separately here.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NetworkConnection> connectionProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<SearchResultsAdapter> searchResultsAdapterProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<UIDates> uiDatesProvider;

  /**
   * Kept as a Provider and handed to the fragment as is; this class never calls get on it.
   */
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  /**
   * Only stores the providers, so building the injector never creates a dependency. Arguments are
   * positional and two of them share the RoverSchedulers type, so swapping those two would still
   * compile but would wire each provider to the other field.
   */
  public SearchFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<NetworkConnection> connectionProvider,
      Provider<RoverData> roverDataProvider,
      Provider<SearchResultsAdapter> searchResultsAdapterProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LocationProvider> locationProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.connectionProvider = connectionProvider;
    this.roverDataProvider = roverDataProvider;
    this.searchResultsAdapterProvider = searchResultsAdapterProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.presenterProvider = presenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.locationProvider = locationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  /**
   * Static entry point that forwards every argument to the constructor in the same order.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<NetworkConnection> connectionProvider,
      Provider<RoverData> roverDataProvider,
      Provider<SearchResultsAdapter> searchResultsAdapterProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LocationProvider> locationProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new SearchFragment_MembersInjector(schedulersProvider, loginHelperProvider, connectionProvider, roverDataProvider, searchResultsAdapterProvider, searchRepositoryProvider, roverSchedulersProvider, presenterProvider, experimentClientProvider, locationProvider, conversionUtilsProvider, uiDatesProvider, countryConfigurationProvider);
  }

  /**
   * Resolves one value from twelve of the providers at call time, so each fragment gets whatever
   * each binding returns at that moment. Calling it again on the same fragment overwrites every
   * field with fresh lookups.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // Fields declared on the base fragment class are set first, through that class's own injector,
    // before this class sets the fragment's own fields.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectConnection(instance, connectionProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectSearchResultsAdapter(instance, searchResultsAdapterProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    // The provider itself is stored, not a value from get, so every later get call in the fragment
    // goes back to the binding; whether two calls return the same configuration depends on how
    // that binding is scoped.
    injectCountryConfigurationProvider(instance, countryConfigurationProvider);
  }

  /**
   * The static injectors assign the field straight on the instance, which only compiles while each
   * target field is reachable from this class in the same package; making one private would break
   * its injector. The annotation records which field each method sets.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.connection")
  public static void injectConnection(SearchFragment instance, NetworkConnection connection) {
    instance.connection = connection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.roverData")
  public static void injectRoverData(SearchFragment instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.searchResultsAdapter")
  public static void injectSearchResultsAdapter(SearchFragment instance,
      SearchResultsAdapter searchResultsAdapter) {
    instance.searchResultsAdapter = searchResultsAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.searchRepository")
  public static void injectSearchRepository(SearchFragment instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.roverSchedulers")
  public static void injectRoverSchedulers(SearchFragment instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.presenter")
  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.experimentClient")
  public static void injectExperimentClient(SearchFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.locationProvider")
  public static void injectLocationProvider(SearchFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.conversionUtils")
  public static void injectConversionUtils(SearchFragment instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.uiDates")
  public static void injectUiDates(SearchFragment instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  /**
   * Unlike the other injectors, this one takes a Provider, matching a field declared as a Provider
   * of CountryConfiguration rather than a plain value.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchFragment.countryConfigurationProvider")
  public static void injectCountryConfigurationProvider(SearchFragment instance,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    instance.countryConfigurationProvider = countryConfigurationProvider;
  }
}
