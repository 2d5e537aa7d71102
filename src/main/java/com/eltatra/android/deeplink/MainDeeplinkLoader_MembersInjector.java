/*
 * Fills the dependency fields of an existing MainDeeplinkLoader by implementing Dagger's
 * MembersInjector interface. The constructor, or the static create wrapper, keeps eleven providers
 * without reading them. injectMembers then pulls one value from each provider and hands it to a
 * static setter that writes the matching field directly. Ten fields receive a resolved value,
 * while the ApiKey field receives the provider itself, so the loader decides when to read the key.
 * The static setters can also be called one at a time, and each names its target field through
 * InjectedFieldSignature.
 */
package com.eltatra.android.deeplink;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainDeeplinkLoader_MembersInjector implements MembersInjector<MainDeeplinkLoader> {
  // Each provider is held unresolved, so building the injector creates none of the dependencies;
  // they are first fetched inside injectMembers.
  private final Provider<RoverData> roverDataProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Config> configProvider;

  // Unlike the other ten, this provider is handed over whole instead of being read, so the loader
  // can call get() on it whenever it needs a key rather than at injection time.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<AuthPresenter> authPresenterProvider;

  private final Provider<ToastWrapper> toastWrapperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  // Each argument is stored as given with no null check; a null provider only fails later, when
  // injectMembers calls get() on it.
  public MainDeeplinkLoader_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<Api> apiProvider, Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<LocationProvider> locationProvider, Provider<AuthPresenter> authPresenterProvider,
      Provider<ToastWrapper> toastWrapperProvider, Provider<RoverSchedulers> schedulersProvider) {
    this.roverDataProvider = roverDataProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.locationProvider = locationProvider;
    this.authPresenterProvider = authPresenterProvider;
    this.toastWrapperProvider = toastWrapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Static entry point with the same parameter list as the constructor, returned as the
  // MembersInjector interface so callers see only injectMembers.
  public static MembersInjector<MainDeeplinkLoader> create(
      Provider<RoverData> roverDataProvider, Provider<Api> apiProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<STCHelper> stcHelperProvider,
      Provider<LocationProvider> locationProvider, Provider<AuthPresenter> authPresenterProvider,
      Provider<ToastWrapper> toastWrapperProvider, Provider<RoverSchedulers> schedulersProvider) {
    return new MainDeeplinkLoader_MembersInjector(roverDataProvider, apiProvider, configProvider, apiKeyProvider, deepLinkNavigatorProvider, experimentClientProvider, stcHelperProvider, locationProvider, authPresenterProvider, toastWrapperProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(MainDeeplinkLoader instance) {
    // No setter reads another field, so the order of these calls does not change the result,
    // except that if a provider's get() throws, the fields after that point stay unset.
    injectRoverData(instance, roverDataProvider.get());
    injectApi(instance, apiProvider.get());
    injectConfig(instance, configProvider.get());
    // Passes apiKeyProvider without calling get(), so no ApiKey is produced during injection.
    injectApiKeyProvider(instance, apiKeyProvider);
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectAuthPresenter(instance, authPresenterProvider.get());
    injectToastWrapper(instance, toastWrapperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.api")
  public static void injectApi(MainDeeplinkLoader instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.apiKeyProvider")
  public static void injectApiKeyProvider(MainDeeplinkLoader instance, Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.authPresenter")
  public static void injectAuthPresenter(MainDeeplinkLoader instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.config")
  public static void injectConfig(MainDeeplinkLoader instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.deepLinkNavigator")
  public static void injectDeepLinkNavigator(MainDeeplinkLoader instance,
      DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.experimentClient")
  public static void injectExperimentClient(MainDeeplinkLoader instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.locationProvider")
  public static void injectLocationProvider(MainDeeplinkLoader instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.roverData")
  public static void injectRoverData(MainDeeplinkLoader instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.schedulers")
  public static void injectSchedulers(MainDeeplinkLoader instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.stcHelper")
  public static void injectStcHelper(MainDeeplinkLoader instance, STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.deeplink.MainDeeplinkLoader.toastWrapper")
  public static void injectToastWrapper(MainDeeplinkLoader instance, ToastWrapper toastWrapper) {
    // injectMembers calls this setter last, so once it returns all eleven fields this class
    // handles have been assigned.
    instance.toastWrapper = toastWrapper;
  }
}
