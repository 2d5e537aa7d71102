/*
 * Fills the injectable fields of a QueryDialog that already exists, rather than constructing one.
 * The constructor or create stores ten providers. injectMembers then resolves nine of them and
 * writes each result through a static inject method. For the API key it writes the Provider object
 * itself, so the dialog can fetch the key later. The static setters assign the dialog's fields
 * directly, so those fields must be visible from this package, and each setter is tagged with the
 * fully qualified name of the field it writes. Nothing is cached, so every injectMembers call
 * resolves the providers again.
 */
package com.eltatra.android.search.views;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.search.SearchPresenter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class QueryDialog_MembersInjector implements MembersInjector<QueryDialog> {
  private final Provider<Config> configProvider;

  /**
   * Not resolved here, because QueryDialog receives this Provider object unchanged.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<CountryConfiguration> countryConfigProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<LocationAutoCompleteFilter> locationFilterProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public QueryDialog_MembersInjector(Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<LocationProvider> locationProvider,
      Provider<CountryConfiguration> countryConfigProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<SearchPresenter> presenterProvider) {
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.locationProvider = locationProvider;
    this.countryConfigProvider = countryConfigProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.locationFilterProvider = locationFilterProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<QueryDialog> create(Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<LocationProvider> locationProvider,
      Provider<CountryConfiguration> countryConfigProvider, Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<SearchPresenter> presenterProvider) {
    return new QueryDialog_MembersInjector(configProvider, apiKeyProvider, locationProvider, countryConfigProvider, uiDatesProvider, experimentClientProvider, locationRequesterProvider, locationFilterProvider, schedulersProvider, presenterProvider);
  }

  /**
   * Stores the Provider rather than an ApiKey, so each read by the dialog goes through the
   * provider.
   */
  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.apiKeyProvider")
  public static void injectApiKeyProvider(QueryDialog instance, Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.config")
  public static void injectConfig(QueryDialog instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.countryConfig")
  public static void injectCountryConfig(QueryDialog instance,
      CountryConfiguration countryConfig) {
    instance.countryConfig = countryConfig;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.experimentClient")
  public static void injectExperimentClient(QueryDialog instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.locationFilter")
  public static void injectLocationFilter(QueryDialog instance,
      LocationAutoCompleteFilter locationFilter) {
    instance.locationFilter = locationFilter;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.locationProvider")
  public static void injectLocationProvider(QueryDialog instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.locationRequester")
  public static void injectLocationRequester(QueryDialog instance,
      LocationRequester locationRequester) {
    instance.locationRequester = locationRequester;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.presenter")
  public static void injectPresenter(QueryDialog instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.schedulers")
  public static void injectSchedulers(QueryDialog instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.search.views.QueryDialog.uiDates")
  public static void injectUiDates(QueryDialog instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  /**
   * Must run after the dialog is constructed and before any code reads these fields, since until
   * then they hold whatever they had before injection. Assignments happen in the listed order. If
   * a provider throws, the fields after it stay unset while the earlier ones are already assigned.
   */
  @Override
  public void injectMembers(QueryDialog instance) {
    injectConfig(instance, configProvider.get());
    // The one field given a Provider instead of a resolved value, matching the apiKeyProvider
    // field above.
    injectApiKeyProvider(instance, apiKeyProvider);
    injectLocationProvider(instance, locationProvider.get());
    injectCountryConfig(instance, countryConfigProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectLocationFilter(instance, locationFilterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
