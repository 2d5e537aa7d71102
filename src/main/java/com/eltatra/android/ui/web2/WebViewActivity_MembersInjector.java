/*
 * Sets the dependency fields of a WebViewActivity from Dagger providers, using
 * RoverActivity_MembersInjector for the fields it inherits and its own static methods for the four
 * web fields. The constructor and the create factory only store the 23 providers, and nothing is
 * resolved until injectMembers runs. injectMembers then calls get() on every provider but one, in
 * declaration order, and writes each result straight into the activity. The inherited fields are
 * written first and the web client and bridge fields last. The API key is the exception: its
 * provider object itself is handed over, so no ApiKey value is fetched during injection.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  // Each provider field holds the source for one injected field, and its name matches the injector
  // method that consumes it in injectMembers.
  private final Provider<RoverData> roverDataProvider;

  // This provider is passed on whole rather than resolved, so it is the only provider whose get()
  // is not called in this class.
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

  // The last four providers feed fields declared on WebViewActivity itself, not on its superclass.
  private final Provider<RWebChromeClient> webChromeClientProvider;

  private final Provider<RWebViewClient> webViewClientProvider;

  private final Provider<CordovaBridge> cordovaBridgeProvider;

  private final Provider<RoverWebBridge> roverWebBridgeProvider;

  // Stores the providers without calling them, so building the injector creates no dependencies.
  // The parameter order must match the call in create, because all of them are positional and
  // several share no type checks beyond their generic argument.
  public WebViewActivity_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<NetworkConnection> networkConnectionProvider,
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
      Provider<RWebChromeClient> webChromeClientProvider,
      Provider<RWebViewClient> webViewClientProvider,
      Provider<CordovaBridge> cordovaBridgeProvider,
      Provider<RoverWebBridge> roverWebBridgeProvider) {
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
    this.webChromeClientProvider = webChromeClientProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.cordovaBridgeProvider = cordovaBridgeProvider;
    this.roverWebBridgeProvider = roverWebBridgeProvider;
  }

  // Static factory that forwards its arguments, in the same order, to the constructor.
  public static MembersInjector<WebViewActivity> create(
      Provider<RoverData> roverDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider, Provider<LoginHelper> loginHelperProvider,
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
      Provider<RWebChromeClient> webChromeClientProvider,
      Provider<RWebViewClient> webViewClientProvider,
      Provider<CordovaBridge> cordovaBridgeProvider,
      Provider<RoverWebBridge> roverWebBridgeProvider) {
    return new WebViewActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, webChromeClientProvider, webViewClientProvider, cordovaBridgeProvider, roverWebBridgeProvider);
  }

  // Assigns the field directly, so the field on WebViewActivity cannot be private; this class sits
  // in the same package, which lets it reach package-private fields.
  @InjectedFieldSignature("com.eltatra.android.ui.web2.WebViewActivity.cordovaBridge")
  public static void injectCordovaBridge(WebViewActivity instance, CordovaBridge cordovaBridge) {
    instance.cordovaBridge = cordovaBridge;
  }

  // Like the other single-field injectors, this can be called on its own to replace just this one
  // dependency, for example from a test.
  @InjectedFieldSignature("com.eltatra.android.ui.web2.WebViewActivity.roverWebBridge")
  public static void injectRoverWebBridge(WebViewActivity instance,
      RoverWebBridge roverWebBridge) {
    instance.roverWebBridge = roverWebBridge;
  }

  // Writes the given chrome client into the activity without null checks; a null argument simply
  // leaves the field null.
  @InjectedFieldSignature("com.eltatra.android.ui.web2.WebViewActivity.webChromeClient")
  public static void injectWebChromeClient(WebViewActivity instance,
      RWebChromeClient webChromeClient) {
    instance.webChromeClient = webChromeClient;
  }

  // Same direct assignment as the other web field injectors, for the view client.
  @InjectedFieldSignature("com.eltatra.android.ui.web2.WebViewActivity.webViewClient")
  public static void injectWebViewClient(WebViewActivity instance, RWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  // Fills every injectable field of the given activity in one pass. Each provider's get() runs
  // once per call, so calling this twice requests fresh values again, and whether they are new
  // objects depends on how each provider is scoped.
  @Override
  public void injectMembers(WebViewActivity instance) {
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Hands over the provider, not a key, so the activity's field is a Provider<ApiKey> and it
    // reads the key itself whenever it calls get().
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
    // The activity's own fields are filled only after all the inherited ones.
    injectWebChromeClient(instance, webChromeClientProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
    injectCordovaBridge(instance, cordovaBridgeProvider.get());
    injectRoverWebBridge(instance, roverWebBridgeProvider.get());
  }
}
