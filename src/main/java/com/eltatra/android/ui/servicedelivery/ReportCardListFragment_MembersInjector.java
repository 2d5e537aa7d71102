/*
 * Fills the report card list fragment's injected fields from eleven providers. Eight go to the
 * base fragment through that fragment's own injector's static methods, and three go to fields this
 * fragment declares. injectMembers sets the base fields first and the fragment's own fields after
 * them. The static inject methods let each field be set on its own, and create only wraps the
 * constructor.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportCardListFragment_MembersInjector implements MembersInjector<ReportCardListFragment> {
  /**
   * Each provider is stored unresolved; values are pulled only when injectMembers runs, once per
   * field per call.
   */
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<ReportCardDataClient> reportCardDataClientProvider;

  /**
   * A second CountryConfiguration provider, separate from countryConfigurationProvider: this one
   * feeds the countryConfiguration field declared on ReportCardListFragment, which row binding
   * uses to choose distance units.
   */
  private final Provider<CountryConfiguration> reportCardCountryConfigurationProvider;

  private final Provider<ConversionUtils> utilsProvider;

  public ReportCardListFragment_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<CountryConfiguration> reportCardCountryConfigurationProvider,
      Provider<ConversionUtils> utilsProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.reportCardDataClientProvider = reportCardDataClientProvider;
    this.reportCardCountryConfigurationProvider = reportCardCountryConfigurationProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * The argument order must match the constructor's, since two parameters share the
   * CountryConfiguration type and swapping them would still compile.
   */
  public static MembersInjector<ReportCardListFragment> create(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<CountryConfiguration> reportCardCountryConfigurationProvider,
      Provider<ConversionUtils> utilsProvider) {
    return new ReportCardListFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, reportCardDataClientProvider, reportCardCountryConfigurationProvider, utilsProvider);
  }

  /**
   * The annotation records, as a fully qualified name, which field this static method writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardListFragment.countryConfiguration")
  public static void injectCountryConfiguration(ReportCardListFragment instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardListFragment.reportCardDataClient")
  public static void injectReportCardDataClient(ReportCardListFragment instance,
      ReportCardDataClient reportCardDataClient) {
    instance.reportCardDataClient = reportCardDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardListFragment.utils")
  public static void injectUtils(ReportCardListFragment instance, ConversionUtils utils) {
    instance.utils = utils;
  }

  @Override
  public void injectMembers(ReportCardListFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike the other calls, this one passes the provider itself instead of a value from get(),
    // so the base fragment receives a Provider rather than a CountryConfiguration.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // These three writes target fields declared on ReportCardListFragment; onCreateView runs this
    // injection before building the adapter, whose constructor reads reportCardDataClient.
    injectReportCardDataClient(instance, reportCardDataClientProvider.get());
    // Fills the subclass's own countryConfiguration from its dedicated provider, independent of
    // the provider handed to the base fragment above.
    injectCountryConfiguration(instance, reportCardCountryConfigurationProvider.get());
    injectUtils(instance, utilsProvider.get());
  }
}
