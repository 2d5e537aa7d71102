/*
 * Performs Dagger field injection on MeetAndGreetActivity. It keeps one javax.inject Provider per
 * dependency, supplied in a fixed order to the constructor or to create. injectMembers takes a
 * value from each provider and writes it into the activity. The first nineteen providers go to
 * RoverActivity_MembersInjector's static setters, and the last three fill the activity's own
 * client, data and locationFilter fields through the static setters declared here. Those setters
 * can also be called on their own to set a single field.
 */
package com.eltatra.android.ui.meetgreet;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationAutoCompleteFilter;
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

/**
 * Holds nothing but final providers and stores nothing during injection, so one injector can be
 * reused for any number of activity instances.
 */
@DaggerGenerated
public final class MeetAndGreetActivity_MembersInjector implements MembersInjector<MeetAndGreetActivity> {
  /**
   * Supplies the RoverData handed to RoverActivity_MembersInjector. dataProvider below has the
   * same type but feeds the activity's own data field instead.
   */
  private final Provider<RoverData> roverDataProvider;

  /**
   * Unlike every other provider, injectMembers never calls get() on this one. It passes the
   * Provider object itself to injectApiKey, so no ApiKey is obtained during injection.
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
   * A second Client provider, used only for MeetAndGreetActivity.client through this class's
   * injectClient. It is separate from clientProvider, whose value goes to
   * RoverActivity_MembersInjector.injectClient.
   */
  private final Provider<Client> clientProvider2;

  /**
   * Feeds MeetAndGreetActivity.data through injectData, independently of roverDataProvider.
   */
  private final Provider<RoverData> dataProvider;

  /**
   * Source of the locationFilter field, which is the last field written by injectMembers.
   */
  private final Provider<LocationAutoCompleteFilter> locationFilterProvider;

  /**
   * Arguments must come in exactly this order. Two Client parameters and two RoverData parameters
   * share a type, so swapping either pair still compiles but sends each value to the other field.
   */
  public MeetAndGreetActivity_MembersInjector(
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
      Provider<Client> clientProvider2,
      Provider<RoverData> dataProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider) {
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
    this.clientProvider2 = clientProvider2;
    this.dataProvider = dataProvider;
    this.locationFilterProvider = locationFilterProvider;
  }

  /**
   * Static equivalent of the constructor. It takes the same 22 providers in the same order and
   * returns a new injector on every call.
   */
  public static MembersInjector<MeetAndGreetActivity> create(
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
      Provider<Client> clientProvider2,
      Provider<RoverData> dataProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider) {
    return new MeetAndGreetActivity_MembersInjector(
        roverDataProvider,
        apiKeyProvider,
        deeplinkParserProvider,
        apiProvider,
        clientProvider,
        configProvider,
        uiDatesProvider,
        loginHelperProvider,
        networkConnectionProvider,
        deepLinkCreatorProvider,
        deepLinkLauncherProvider,
        roverSchedulersProvider,
        baseUrlsClientProvider,
        permissionRequestHandlerProvider,
        meetAndGreetSurveyClientProvider,
        deviceHelperProvider,
        navigationPresenterProvider,
        bmLauncherProvider,
        countryConfigurationProvider,
        clientProvider2,
        dataProvider,
        locationFilterProvider);
  }

  /**
   * Calls get() once per provider on each call, in field order, except for the ApiKey provider.
   * Whether a value is shared or fresh therefore depends on the provider passed in. If a provider
   * throws, the exception escapes and every later field stays unset.
   */
  @Override
  public void injectMembers(MeetAndGreetActivity instance) {
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the provider rather than a value, as noted on apiKeyProvider.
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
    // All nineteen RoverActivity_MembersInjector setters run before this line, so the activity's
    // own three fields are written last.
    injectClient(instance, clientProvider2.get());
    injectData(instance, dataProvider.get());
    injectLocationFilter(instance, locationFilterProvider.get());
  }

  /**
   * The annotation records which field the setter writes. The body is a plain assignment with no
   * null check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.meetgreet.MeetAndGreetActivity.client")
  public static void injectClient(MeetAndGreetActivity instance, Client client) {
    instance.client = client;
  }

  /**
   * Same pattern as injectClient, writing MeetAndGreetActivity.data.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.meetgreet.MeetAndGreetActivity.data")
  public static void injectData(MeetAndGreetActivity instance, RoverData data) {
    instance.data = data;
  }

  /**
   * Same pattern, writing MeetAndGreetActivity.locationFilter.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.meetgreet.MeetAndGreetActivity.locationFilter")
  public static void injectLocationFilter(
      MeetAndGreetActivity instance, LocationAutoCompleteFilter locationFilter) {
    instance.locationFilter = locationFilter;
  }
}
