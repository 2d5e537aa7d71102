/*
 * Fills the dependency fields of a RoverActivity from nineteen providers given at construction.
 * injectMembers asks each provider for a value, in the fixed order of its calls, and writes that
 * value into the matching activity field through a static helper. The API key is the one
 * exception: its provider itself is stored, so the key is looked up only when the activity asks
 * for it. The static helpers can also be called on their own to set a single field.
 */
package com.eltatra.android;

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
public final class RoverActivity_MembersInjector implements MembersInjector<RoverActivity> {
  // Providers are kept instead of values, so dependencies are resolved when injectMembers runs,
  // not when the injector is built.
  private final Provider<RoverData> roverDataProvider;

  // Unlike the other providers, this one is never queried here; it is handed to the activity as it
  // is.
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

  // Only stores the providers, and no provider is called here, so building the injector creates no
  // dependency objects.
  public RoverActivity_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider, Provider<Config> configProvider,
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
      Provider<CountryConfiguration> countryConfigurationProvider) {
    // Each parameter is a Provider of a different type, so swapping two arguments fails to compile
    // instead of wiring a field to the wrong dependency.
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
  }

  // Static entry point equal to the constructor that returns the injector as a MembersInjector;
  // the arguments pass through in the same order.
  public static MembersInjector<RoverActivity> create(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider, Provider<Config> configProvider,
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
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new RoverActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider);
  }

  // Requests each value once per call and assigns it. If a provider throws, the fields set before
  // it stay set and later fields are left as they were. Calling it twice on the same activity asks
  // every provider again and overwrites the fields.
  @Override
  public void injectMembers(RoverActivity instance) {
    // The calls run top to bottom, so roverData is resolved first and countryConfiguration last;
    // that is also the order in which providers create their values.
    injectRoverData(instance, roverDataProvider.get());
    // The provider is passed, not apiKeyProvider.get(), so no key is resolved during injection;
    // each later get() on the activity's field goes back to this same provider.
    injectApiKey(instance, apiKeyProvider);
    injectDeeplinkParser(instance, deeplinkParserProvider.get());
    // api and client come from separate providers, and this injector fetches each one
    // independently without relating them.
    injectApi(instance, apiProvider.get());
    injectClient(instance, clientProvider.get());
    injectConfig(instance, configProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // Every value except the API key is fetched eagerly here, so the cost of creating these
    // objects is paid during injection, before the activity uses any of them.
    injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClientProvider.get());
    injectDeviceHelper(instance, deviceHelperProvider.get());
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectBmLauncher(instance, bmLauncherProvider.get());
    // Once this returns, every field this injector handles has been written.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  // @InjectedFieldSignature records the fully qualified target field. The helper writes that field
  // directly, so roverData must not be private in RoverActivity.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.roverData")
  public static void injectRoverData(RoverActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  // Takes a Provider and not an ApiKey, so the activity's apiKey field must accept a
  // Provider<ApiKey>, or this assignment would not compile.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.apiKey")
  public static void injectApiKey(RoverActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  // Like every helper below, this is a plain field write with no null check, so passing null
  // clears the field.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.deeplinkParser")
  public static void injectDeeplinkParser(RoverActivity instance, DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.api")
  public static void injectApi(RoverActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.client")
  public static void injectClient(RoverActivity instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.config")
  public static void injectConfig(RoverActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.uiDates")
  public static void injectUiDates(RoverActivity instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.loginHelper")
  public static void injectLoginHelper(RoverActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  // Static and with no effect beyond the assignment, so it can set one dependency without building
  // the injector.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.networkConnection")
  public static void injectNetworkConnection(RoverActivity instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.deepLinkCreator")
  public static void injectDeepLinkCreator(RoverActivity instance,
      DeepLinkCreator deepLinkCreator) {
    instance.deepLinkCreator = deepLinkCreator;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.deepLinkLauncher")
  public static void injectDeepLinkLauncher(RoverActivity instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.roverSchedulers")
  public static void injectRoverSchedulers(RoverActivity instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  // The same pattern applies: a direct write that replaces any value already in the field.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.baseUrlsClient")
  public static void injectBaseUrlsClient(RoverActivity instance, BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.permissionRequestHandler")
  public static void injectPermissionRequestHandler(RoverActivity instance,
      PermissionRequestHandler permissionRequestHandler) {
    instance.permissionRequestHandler = permissionRequestHandler;
  }

  // The annotation string must match the field's fully qualified name, or the recorded signature
  // no longer points at the field written here.
  @InjectedFieldSignature("com.eltatra.android.RoverActivity.meetAndGreetSurveyClient")
  public static void injectMeetAndGreetSurveyClient(RoverActivity instance,
      MeetAndGreetSurveyClient meetAndGreetSurveyClient) {
    instance.meetAndGreetSurveyClient = meetAndGreetSurveyClient;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.deviceHelper")
  public static void injectDeviceHelper(RoverActivity instance, DeviceHelper deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.navigationPresenter")
  public static void injectNavigationPresenter(RoverActivity instance,
      NavigationPresenter navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.bmLauncher")
  public static void injectBmLauncher(RoverActivity instance, BlockingModalLauncher bmLauncher) {
    // Writes the activity's bmLauncher field, whose name matches the provider field
    // bmLauncherProvider.
    instance.bmLauncher = bmLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.RoverActivity.countryConfiguration")
  public static void injectCountryConfiguration(RoverActivity instance,
      CountryConfiguration countryConfiguration) {
    // Last of the helpers; injectMembers calls it last, after all the other fields are set.
    instance.countryConfiguration = countryConfiguration;
  }
}
