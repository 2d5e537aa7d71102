/*
 * Dagger members injector that fills a ConsolidatedOfferingFragment's injected fields from one
 * Provider per dependency. create() and the constructor only store the providers; injectMembers
 * then sets the base fragment's fields through RoverFragment_MembersInjector and afterwards the
 * fragment's own three fields through the static inject methods. Two separate ExperimentClient
 * providers exist, one for the base-class field and one for the fragment's own experimentClient
 * field.
 */
package com.eltatra.android.ui.assignment.owner;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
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
public final class ConsolidatedOfferingFragment_MembersInjector implements MembersInjector<ConsolidatedOfferingFragment> {
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * Separate from experimentClientProvider; it feeds only the field declared on
   * ConsolidatedOfferingFragment, so the two fields may receive different instances.
   */
  private final Provider<ExperimentClient> fragmentExperimentClientProvider;

  private final Provider<ConsolidatedOfferingAnalytics> analyticsProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  /**
   * Parameter order matches create(), which forwards its arguments by position; swapping two
   * providers of the same type, such as the two ExperimentClient ones, would still compile but
   * inject the wrong one.
   */
  public ConsolidatedOfferingFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<ExperimentClient> fragmentExperimentClientProvider,
      Provider<ConsolidatedOfferingAnalytics> analyticsProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.fragmentExperimentClientProvider = fragmentExperimentClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  /**
   * Static entry point that builds the injector; it only stores the providers and requests no
   * values.
   */
  public static MembersInjector<ConsolidatedOfferingFragment> create(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<ExperimentClient> fragmentExperimentClientProvider,
      Provider<ConsolidatedOfferingAnalytics> analyticsProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new ConsolidatedOfferingFragment_MembersInjector(
        configProvider,
        countryConfigurationProvider,
        roverDataProvider,
        networkConnectionProvider,
        uiDatesProvider,
        experimentClientProvider,
        roverSchedulersProvider,
        baseUrlsClientProvider,
        fragmentExperimentClientProvider,
        analyticsProvider,
        deepLinkLauncherProvider);
  }

  /**
   * Each call asks every provider for a value, so whether instances are shared across injections
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(ConsolidatedOfferingFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike the others, the country configuration is passed as the Provider itself, so the
    // fragment receives the Provider rather than a resolved value.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // The fragment's own fields are set only after all base-class fields.
    injectExperimentClient(instance, fragmentExperimentClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
  }

  /**
   * The annotation records which field this method fills; the method is static so other injectors
   * can call it, and the direct assignment requires the field to be visible from this package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment.analytics")
  public static void injectAnalytics(ConsolidatedOfferingFragment instance,
      ConsolidatedOfferingAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(ConsolidatedOfferingFragment instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  /**
   * Writes the field declared on ConsolidatedOfferingFragment, using the value from
   * fragmentExperimentClientProvider rather than the base injector's provider.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment.experimentClient")
  public static void injectExperimentClient(ConsolidatedOfferingFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
