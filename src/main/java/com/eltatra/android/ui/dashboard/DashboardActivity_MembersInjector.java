/*
 * Fills the dependency fields of an already constructed DashboardActivity from twenty-eight
 * providers supplied at construction. The constructor and create() only store the providers, so no
 * dependency is built until injectMembers() runs. That method sets the fields declared on
 * RoverActivity first, then those on DrawerActivity, and last the five fields DashboardActivity
 * declares itself. It hands the first two groups to those classes' own injectors. The static
 * inject methods at the bottom each write one field directly and are public, so other injectors
 * can reuse them the same way this one reuses its parents'.
 */
package com.eltatra.android.ui.dashboard;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.notification.NotificationPresenter;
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

/**
 * Holds only final provider references, so one injector can be applied to any number of
 * DashboardActivity instances; each injectMembers call asks every provider for a value again,
 * except the API key provider, which is handed over as is.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  // The providers from here through countryConfigurationProvider feed fields declared on
  // RoverActivity, and injectMembers uses them in this declaration order.
  private final Provider<RoverData> roverDataProvider;

  // Unlike the others, this provider reaches the activity unresolved, so no ApiKey is produced
  // during injection; the activity obtains one only when it calls get() itself.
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

  // This provider and the next three feed fields declared on DrawerActivity.
  private final Provider<ExperimentClient> experimentClientProvider;

  // Same type as sddcProvider below. This one sets DrawerActivity's serviceDeliveryClient, while
  // sddcProvider sets DashboardActivity's own sddc field, and nothing here requires the two to
  // yield the same object.
  private final Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<GlobalNotificationDialog> globalNotificationDialogProvider;

  // From here on the providers feed fields DashboardActivity declares itself, set through the
  // static methods at the end of this class.
  private final Provider<NotificationPresenter> notificationPresenterProvider;

  private final Provider<ServiceDeliveryDataClient> sddcProvider;

  // Supplies the nested ServiceDeliveryDataClient.Store type, not the client itself.
  private final Provider<ServiceDeliveryDataClient.Store> sdvDataProvider;

  private final Provider<TodayDashboardPresenter> todayDashboardPresenterProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  // No provider is queried here, so building the injector creates none of the dependencies.
  public DashboardActivity_MembersInjector(Provider<RoverData> roverDataProvider,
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
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<ServiceDeliveryDataClient.Store> sdvDataProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<LocationRequester> locationRequesterProvider) {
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
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.sddcProvider = sddcProvider;
    this.sdvDataProvider = sdvDataProvider;
    this.todayDashboardPresenterProvider = todayDashboardPresenterProvider;
    this.locationRequesterProvider = locationRequesterProvider;
  }

  // Forwards its arguments by position to the constructor. serviceDeliveryClientProvider and
  // sddcProvider share the type Provider<ServiceDeliveryDataClient>, so swapping them at a call
  // site still compiles but puts each client into the other's field; callers must keep this
  // parameter order.
  public static MembersInjector<DashboardActivity> create(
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
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ServiceDeliveryDataClient> serviceDeliveryClientProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<NotificationPresenter> notificationPresenterProvider,
      Provider<ServiceDeliveryDataClient> sddcProvider,
      Provider<ServiceDeliveryDataClient.Store> sdvDataProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<LocationRequester> locationRequesterProvider) {
    return new DashboardActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, experimentClientProvider, serviceDeliveryClientProvider, webViewLauncherProvider, globalNotificationDialogProvider, notificationPresenterProvider, sddcProvider, sdvDataProvider, todayDashboardPresenterProvider, locationRequesterProvider);
  }

  // Queries the providers one at a time in field order. If a provider throws, the fields set
  // before it stay assigned and the rest stay unset. Base-class fields come first, so by the time
  // DashboardActivity's own fields are written, every inherited field already holds its value.
  @Override
  public void injectMembers(DashboardActivity instance) {
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the Provider rather than its value, so the API key is not resolved during injection.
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
    // Inherited DrawerActivity fields go through DrawerActivity_MembersInjector's static methods
    // rather than being assigned here, the same pattern used above for RoverActivity.
    DrawerActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    DrawerActivity_MembersInjector.injectServiceDeliveryClient(instance, serviceDeliveryClientProvider.get());
    DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialogProvider.get());
    // Only these last five calls use this class's own static methods, which assign
    // DashboardActivity's fields directly.
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
    // sddc is filled from sddcProvider, a different provider object from the one that set
    // serviceDeliveryClient above.
    injectSddc(instance, sddcProvider.get());
    injectSdvData(instance, sdvDataProvider.get());
    injectTodayDashboardPresenter(instance, todayDashboardPresenterProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
  }

  // The annotation names the exact field this method writes; the method is a plain assignment, so
  // whatever the provider returned, null included, is stored as is.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardActivity.notificationPresenter")
  public static void injectNotificationPresenter(DashboardActivity instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  // Writes the sddc field of the given activity; the caller decides which
  // ServiceDeliveryDataClient instance is stored.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardActivity.sddc")
  public static void injectSddc(DashboardActivity instance, ServiceDeliveryDataClient sddc) {
    instance.sddc = sddc;
  }

  // Stores the Store value, not the client, into sdvData.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardActivity.sdvData")
  public static void injectSdvData(DashboardActivity instance,
      ServiceDeliveryDataClient.Store sdvData) {
    instance.sdvData = sdvData;
  }

  // Assigns the presenter without calling any method on it.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardActivity.todayDashboardPresenter")
  public static void injectTodayDashboardPresenter(DashboardActivity instance,
      TodayDashboardPresenter todayDashboardPresenter) {
    instance.todayDashboardPresenter = todayDashboardPresenter;
  }

  // Last field written by injectMembers; like the others it is public and static, so it can be
  // invoked on an instance directly without an injector object.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.DashboardActivity.locationRequester")
  public static void injectLocationRequester(DashboardActivity instance,
      LocationRequester locationRequester) {
    instance.locationRequester = locationRequester;
  }
}
