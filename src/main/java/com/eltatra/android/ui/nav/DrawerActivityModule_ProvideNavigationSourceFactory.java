/*
 * Dagger factory that builds a NavigationSource by pulling ten dependencies from their providers
 * and passing them, with the module, to DrawerActivityModule.provideNavigationSource, which wraps
 * them in a CommonNavigation bound to the module's activity. Providers are stored at construction
 * and resolved only when get() runs, so no dependency is built until a NavigationSource is
 * actually requested. Nothing is cached, so each request yields a new CommonNavigation.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawerActivityModule_ProvideNavigationSourceFactory implements Factory<NavigationSource> {
  // Supplies the activity used by every CommonNavigation built here; each factory holds one module
  // instance.
  private final DrawerActivityModule module;

  private final Provider<RoverData> roverDataProvider;

  // Yields the BaseUrlsClient, which goes second, after RoverData.
  private final Provider<BaseUrlsClient> clientProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<Config> configProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Api> apiProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  // Stores the providers without calling them; create() passes its arguments through in this same
  // order.
  public DrawerActivityModule_ProvideNavigationSourceFactory(DrawerActivityModule module,
      Provider<RoverData> roverDataProvider, Provider<BaseUrlsClient> clientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<Config> configProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
    this.clientProvider = clientProvider;
    this.schedulersProvider = schedulersProvider;
    this.configProvider = configProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.apiProvider = apiProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  // Calls get() on each provider in a fixed order, from roverData to deepLinkLauncher, matching
  // the module method's parameter list. Every call resolves all ten again, so where a binding is
  // unscoped, two get() calls can yield sources built on distinct dependency objects.
  @Override
  public NavigationSource get() {
    return provideNavigationSource(module, roverDataProvider.get(), clientProvider.get(), schedulersProvider.get(), configProvider.get(), deeplinkParserProvider.get(), apiProvider.get(), notificationPresenterProvider.get(), countryConfigurationProvider.get(), experimentClientProvider.get(), deepLinkLauncherProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same eleven arguments in the same
  // order.
  public static DrawerActivityModule_ProvideNavigationSourceFactory create(
      DrawerActivityModule module, Provider<RoverData> roverDataProvider,
      Provider<BaseUrlsClient> clientProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<Config> configProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new DrawerActivityModule_ProvideNavigationSourceFactory(module, roverDataProvider, clientProvider, schedulersProvider, configProvider, deeplinkParserProvider, apiProvider, notificationPresenterProvider, countryConfigurationProvider, experimentClientProvider, deepLinkLauncherProvider);
  }

  // Usable without a factory instance, when the caller already holds the resolved dependencies; it
  // forwards them unchanged to the module.
  public static NavigationSource provideNavigationSource(DrawerActivityModule instance,
      RoverData roverData, BaseUrlsClient baseUrlsClient, RoverSchedulers schedulers,
      Config config, DeeplinkParser deeplinkParser, Api api,
      NotificationPresenter notificationPresenter, CountryConfiguration countryConfiguration,
      ExperimentClient experimentClient, DeepLinkLauncher deepLinkLauncher) {
    // A null return from the module throws NullPointerException here; with the shown module this
    // cannot happen, because it always returns a new CommonNavigation.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationSource(roverData, baseUrlsClient, schedulers, config, deeplinkParser, api, notificationPresenter, countryConfiguration, experimentClient, deepLinkLauncher));
  }
}
