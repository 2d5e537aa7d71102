/*
 * Fills the injectable fields of an InboxActivity from 25 Dagger providers. The constructor and
 * create store the providers in a fixed order. injectMembers then writes the fields in three
 * groups: first those declared by RoverActivity, then those declared by DrawerActivity, and last
 * InboxActivity's own two. It hands the first two groups to those classes' injectors. Every
 * dependency is resolved with get at injection time except the API key, which is handed over as
 * its Provider. The two static methods at the end write InboxActivity's own fields, and
 * injectMembers calls them last.
 */
package com.eltatra.android.ui.inbox.v2;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.ui.web.WebViewLauncher;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  // Providers for fields declared on RoverActivity, held in the order injectMembers assigns them.
  private final Provider<RoverData> roverDataProvider;

  // Kept as a Provider and passed on unresolved, so the activity holds the Provider itself and can
  // call get whenever it needs a key, instead of receiving one instance at injection time.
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

  // Last RoverActivity dependency; the providers after it serve the subclasses.
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  // This provider and the next three feed fields declared on DrawerActivity.
  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<GlobalNotificationDialog> globalNotificationDialogProvider;

  // This provider and experimentClientProvider2 feed fields InboxActivity declares itself.
  private final Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider;

  // A second ExperimentClient provider, separate from experimentClientProvider. That one fills
  // DrawerActivity's field and this one fills InboxActivity's own experimentClient field, so the
  // activity holds two references that may or may not be the same instance, depending on how the
  // binding is scoped.
  private final Provider<ExperimentClient> experimentClientProvider2;

  // Providers are matched by position, not by type or name. The two ExperimentClient parameters
  // share a type, so swapping them would still compile yet fill the wrong fields.
  public InboxActivity_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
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
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider,
      Provider<ExperimentClient> experimentClientProvider2) {
    // Only stores the providers; nothing is resolved until injectMembers runs, so building the
    // injector creates no dependencies.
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
    this.experimentClientProvider = experimentClientProvider;
    this.serviceDeliveryClientProvider = serviceDeliveryClientProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.globalNotificationDialogProvider = globalNotificationDialogProvider;
    this.meetAndGreetSurveyServiceProvider = meetAndGreetSurveyServiceProvider;
    this.experimentClientProvider2 = experimentClientProvider2;
  }

  // Static entry point that takes the same 25 parameters in the same order as the constructor and
  // only forwards them.
  public static MembersInjector<InboxActivity> create(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider,
      Provider<Config> configProvider, Provider<UIDates> uiDatesProvider,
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
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider,
      Provider<ExperimentClient> experimentClientProvider2) {
    // Builds a fresh injector on each call; nothing is cached here.
    return new InboxActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, experimentClientProvider, serviceDeliveryClientProvider, webViewLauncherProvider, globalNotificationDialogProvider, meetAndGreetSurveyServiceProvider, experimentClientProvider2);
  }

  // Runs against an existing activity instance. Each call asks every provider except
  // apiKeyProvider for a value, so whether fields share instances across activities depends on the
  // providers' scoping, not on this class.
  @Override
  public void injectMembers(InboxActivity instance) {
    // Superclass fields come first, each written by the RoverActivity injector that owns it.
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the Provider itself rather than calling get().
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
    // Then DrawerActivity's fields, with experimentClientProvider feeding the drawer's
    // ExperimentClient.
    DrawerActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    DrawerActivity_MembersInjector.injectServiceDeliveryClient(instance, serviceDeliveryClientProvider.get());
    DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialogProvider.get());
    // Last come the fields InboxActivity declares itself, set through the static methods below.
    injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyServiceProvider.get());
    // Uses the second ExperimentClient provider, not the one given to DrawerActivity above.
    injectExperimentClient(instance, experimentClientProvider2.get());
  }

  // The annotation records the fully qualified field that this method writes.
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxActivity.meetAndGreetSurveyService")
  public static void injectMeetAndGreetSurveyService(InboxActivity instance,
      MeetAndGreetSurveyService meetAndGreetSurveyService) {
    // A direct field write, so the field must be visible from this package and cannot be private.
    instance.meetAndGreetSurveyService = meetAndGreetSurveyService;
  }

  // Writes InboxActivity's own experimentClient field, which is separate from the one set through
  // DrawerActivity_MembersInjector.
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxActivity.experimentClient")
  public static void injectExperimentClient(InboxActivity instance,
      ExperimentClient experimentClient) {
    // There is no null check here; whatever the provider returned is stored as is.
    instance.experimentClient = experimentClient;
  }
}
