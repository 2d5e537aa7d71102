/*
 * Sets every injected field of a RelationshipFragment from thirteen providers held since
 * construction. injectMembers first fills the eight fields the fragment inherits, through the
 * static helpers of RoverFragment_MembersInjector, and then the five fields RelationshipFragment
 * declares, through the static setters here. Most providers are resolved with get() at injection
 * time, but the country-configuration and API-key providers are handed over unresolved. Config and
 * ExperimentClient each arrive twice, once for the inherited field and once for the fragment's own
 * field, and which object each field gets depends only on what its provider returns.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipFragment_MembersInjector implements MembersInjector<RelationshipFragment> {
  // Resolved for the inherited config field, while configProvider2 below feeds the fragment's own
  // config field; nothing here requires the two to return the same object.
  private final Provider<Config> configProvider;

  // Kept and passed on as a provider and never resolved here, so injection triggers no lookup of
  // the country configuration.
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  // Feeds RelationshipFragment.experimentClient, while experimentClientProvider feeds the
  // inherited field of the same type.
  private final Provider<ExperimentClient> experimentClientProvider2;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<Config> configProvider2;

  // Arguments are matched purely by position, and the Config and ExperimentClient providers each
  // appear twice, so swapping two of the same type still compiles but writes each value into the
  // other field.
  public RelationshipFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<ExperimentClient> experimentClientProvider2,
      Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<Config> configProvider2) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.relationshipsDataClientProvider = relationshipsDataClientProvider;
    this.experimentClientProvider2 = experimentClientProvider2;
    this.apiKeyProvider = apiKeyProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.configProvider2 = configProvider2;
  }

  // Forwards its arguments unchanged and in the same order to the constructor, so the same
  // positional rule applies.
  public static MembersInjector<RelationshipFragment> create(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<ExperimentClient> experimentClientProvider2, Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<Config> configProvider2) {
    return new RelationshipFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, relationshipsDataClientProvider, experimentClientProvider2, apiKeyProvider, deepLinkLauncherProvider, configProvider2);
  }

  // Stores the provider itself, so the fragment's field holds a Provider and no ApiKey is obtained
  // during injection.
  @InjectedFieldSignature("com.eltatra.android.ui.relationships.RelationshipFragment.apiKeyProvider")
  public static void injectApiKeyProvider(RelationshipFragment instance, Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  // Each static setter writes one field by direct assignment, so that field must be visible from
  // this package.
  @InjectedFieldSignature("com.eltatra.android.ui.relationships.RelationshipFragment.config")
  public static void injectConfig(RelationshipFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.relationships.RelationshipFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(RelationshipFragment instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.relationships.RelationshipFragment.experimentClient")
  public static void injectExperimentClient(RelationshipFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.relationships.RelationshipFragment.relationshipsDataClient")
  public static void injectRelationshipsDataClient(RelationshipFragment instance,
      RelationshipsDataClient relationshipsDataClient) {
    instance.relationshipsDataClient = relationshipsDataClient;
  }

  // Sets the inherited fields before the fragment's own ones, and calls get() anew on each
  // invocation, so injecting the same instance twice overwrites each field with whatever the
  // providers return at that time.
  @Override
  public void injectMembers(RelationshipFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // From here on the fields written belong to RelationshipFragment itself rather than to its
    // base class.
    injectRelationshipsDataClient(instance, relationshipsDataClientProvider.get());
    injectExperimentClient(instance, experimentClientProvider2.get());
    injectApiKeyProvider(instance, apiKeyProvider);
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    // Written last, into RelationshipFragment.config, after the inherited config field was set
    // from configProvider at the start of this method.
    injectConfig(instance, configProvider2.get());
  }
}
