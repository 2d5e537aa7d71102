/*
 * Fills the injected fields of a ReactNativeActivity from twenty providers. The providers are
 * taken once, through create or the constructor, and held for the injector's whole life. Each
 * injectMembers call writes nineteen values into fields declared on RoverActivity, using
 * RoverActivity_MembersInjector's static helpers, and then writes the activity's own
 * reactInstanceManager field through injectReactInstanceManager. Every provider but the ApiKey one
 * is asked for a value at that point; the ApiKey provider is handed over as is. The injector keeps
 * no per-activity state, so one instance can serve any number of activities.
 */
package com.eltatra.android;

import com.facebook.react.ReactInstanceManager;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReactNativeActivity_MembersInjector implements MembersInjector<ReactNativeActivity> {
  /**
   * Each provider field is final and is set once in the constructor. The field order matches the
   * constructor and create parameters and the order in which injectMembers writes them, so adding
   * a dependency means changing all of them in step.
   */
  private final Provider<RoverData> roverDataProvider;

  /**
   * Kept as a provider because injectMembers passes it on unresolved. RoverActivity.apiKey is
   * itself a Provider<ApiKey>, so the key is looked up whenever the activity calls get, not once
   * at injection.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Api> apiProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<BlockingModalLauncher> bmLauncherProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  /**
   * The only provider whose value lands in a field declared on ReactNativeActivity itself; the
   * other nineteen feed fields inherited from RoverActivity.
   */
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  /**
   * Stores the providers without calling get on any of them, so nothing is resolved until
   * injectMembers runs.
   */
  public ReactNativeActivity_MembersInjector(Provider<RoverData> roverDataProvider, Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider, Provider<Client> clientProvider, Provider<Config> configProvider, Provider<UIDates> uiDatesProvider, Provider<LoginHelper> loginHelperProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<DeepLinkCreator> deepLinkCreatorProvider, Provider<DeepLinkLauncher> deepLinkLauncherProvider, Provider<RoverSchedulers> roverSchedulersProvider, Provider<BaseUrlsClient> baseUrlsClientProvider, Provider<PermissionRequestHandler> permissionRequestHandlerProvider, Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider, Provider<DeviceHelper> deviceHelperProvider, Provider<NavigationPresenter> navigationPresenterProvider, Provider<BlockingModalLauncher> bmLauncherProvider, Provider<CountryConfiguration> countryConfigurationProvider, Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.meetAndGreetSurveyClientProvider = meetAndGreetSurveyClientProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.bmLauncherProvider = bmLauncherProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<ReactNativeActivity>; it
   * only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ReactNativeActivity> create(
      Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider,
      Provider<Client> clientProvider,
      Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<BlockingModalLauncher> bmLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider) {
    return new ReactNativeActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, reactInstanceManagerProvider);
  }

  /**
   * Static, so code holding an activity and a ReactInstanceManager can set the field without an
   * injector instance. It writes the field directly, so reactInstanceManager must stay visible to
   * this package. The annotation names the exact field being written.
   */
  @InjectedFieldSignature("com.eltatra.android.ReactNativeActivity.reactInstanceManager")
  public static void injectReactInstanceManager(ReactNativeActivity instance,
      ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }

  /**
   * Writes the inherited RoverActivity fields first and the activity's own field last. Each get
   * call happens once per injectMembers call, so injecting the same activity twice asks every
   * provider again.
   */
  @Override
  public void injectMembers(ReactNativeActivity instance) {
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the provider, not a value: the target field is a Provider<ApiKey>, so no ApiKey is
    // obtained during injection.
    RoverActivity_MembersInjector.injectApiKey(instance, apiKeyProvider);
    RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
    RoverActivity_MembersInjector.injectClient(instance, clientProvider.get());
    RoverActivity_MembersInjector.injectConfig(instance, configProvider.get());
    RoverActivity_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    RoverActivity_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClientProvider.get());
    RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    RoverActivity_MembersInjector.injectBmLauncher(instance, bmLauncherProvider.get());
    RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider.get());
    // Last step. This is the only field here that RoverActivity_MembersInjector does not set.
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
  }
}
