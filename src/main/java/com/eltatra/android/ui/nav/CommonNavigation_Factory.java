/*
 * Builds CommonNavigation objects from thirteen providers, one for each CommonNavigation
 * constructor argument. The constructor or create stores the providers. Each get() call then asks
 * every provider for a value in a fixed parameter order and passes the results to newInstance,
 * which calls the CommonNavigation constructor directly. Nothing is cached here, so each get()
 * builds a new CommonNavigation around whatever the providers return at that moment.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonNavigation_Factory implements Factory<CommonNavigation> {
  /**
   * Supplies the hosting DrawerActivity. It is read again on every get() call, so whether later
   * instances share one activity depends only on what this provider returns.
   */
  private final Provider<DrawerActivity> activityProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<BaseUrlsClient> clientProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<Config> configProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Api> apiProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  /**
   * The providers are only stored here and none is called yet, so creating the factory resolves no
   * dependency until get() runs.
   */
  public CommonNavigation_Factory(Provider<DrawerActivity> activityProvider,
      Provider<RoverData> dataProvider, Provider<BaseUrlsClient> clientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<Config> configProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.schedulersProvider = schedulersProvider;
    this.configProvider = configProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.apiProvider = apiProvider;
    this.presenterProvider = presenterProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  @Override
  public CommonNavigation get() {
    // Calls each provider's get() once, left to right in constructor order, and forwards the
    // thirteen values by position. If any provider throws, no CommonNavigation is built and the
    // exception propagates.
    return newInstance(activityProvider.get(), dataProvider.get(), clientProvider.get(), schedulersProvider.get(), configProvider.get(), deeplinkParserProvider.get(), apiProvider.get(), presenterProvider.get(), countryConfigurationProvider.get(), experimentClientProvider.get(), deepLinkLauncherProvider.get(), networkConnectionProvider.get(), emergencyContactProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it returns a new factory on each call rather than
   * a shared one.
   */
  public static CommonNavigation_Factory create(Provider<DrawerActivity> activityProvider,
      Provider<RoverData> dataProvider, Provider<BaseUrlsClient> clientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<Config> configProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    return new CommonNavigation_Factory(activityProvider, dataProvider, clientProvider, schedulersProvider, configProvider, deeplinkParserProvider, apiProvider, presenterProvider, countryConfigurationProvider, experimentClientProvider, deepLinkLauncherProvider, networkConnectionProvider, emergencyContactProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller already holding all thirteen objects can build a
   * CommonNavigation directly. The arguments reach the constructor in the same order get() uses.
   */
  public static CommonNavigation newInstance(DrawerActivity activity, RoverData data,
      BaseUrlsClient client, RoverSchedulers schedulers, Config config,
      DeeplinkParser deeplinkParser, Api api, NotificationPresenter presenter,
      CountryConfiguration countryConfiguration, ExperimentClient experimentClient,
      DeepLinkLauncher deepLinkLauncher, NetworkConnection networkConnection,
      EmergencyContact emergencyContact) {
    // No argument is checked for null before construction.
    return new CommonNavigation(activity, data, client, schedulers, config, deeplinkParser, api, presenter, countryConfiguration, experimentClient, deepLinkLauncher, networkConnection, emergencyContact);
  }
}
