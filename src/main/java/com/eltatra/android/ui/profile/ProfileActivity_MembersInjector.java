/*
 * Fills the injected fields of an existing ProfileActivity. Twenty-four providers are held: the
 * first nineteen feed fields through RoverActivity_MembersInjector, and the last five feed fields
 * declared on ProfileActivity through the static inject methods at the bottom. The constructor and
 * create only store providers; values are resolved when injectMembers runs, with the
 * RoverActivity_MembersInjector fields set before the ProfileActivity ones.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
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
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Feeds injectRoverData; dataProvider further down also supplies RoverData, and nothing in this
   * class makes the two return the same object.
   */
  private final Provider<RoverData> roverDataProvider;

  /**
   * The only provider handed over unopened in injectMembers, so the activity receives the Provider
   * itself and can call get() when it needs an ApiKey.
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
   * The activity's ViewHolder comes from this provider; this injector does not construct it.
   */
  private final Provider<ProfileActivity.ViewHolder> viewHolderProvider;

  private final Provider<Contacter> contacterProvider;

  /**
   * Fills ProfileActivity.data, a separate assignment from the roverData written through
   * roverDataProvider.
   */
  private final Provider<RoverData> dataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Read last in injectMembers, after every other field on the instance has been assigned.
   */
  private final Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Stores the providers without calling any of them, so building the injector resolves nothing
   * and no binding is created until injectMembers runs.
   */
  public ProfileActivity_MembersInjector(Provider<RoverData> roverDataProvider,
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
      Provider<ProfileActivity.ViewHolder> viewHolderProvider,
      Provider<Contacter> contacterProvider, Provider<RoverData> dataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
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
    this.viewHolderProvider = viewHolderProvider;
    this.contacterProvider = contacterProvider;
    this.dataProvider = dataProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor; swapping two providers of one
   * type, such as roverDataProvider and dataProvider, still compiles but fills the wrong fields.
   */
  public static MembersInjector<ProfileActivity> create(Provider<RoverData> roverDataProvider,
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
      Provider<ProfileActivity.ViewHolder> viewHolderProvider,
      Provider<Contacter> contacterProvider, Provider<RoverData> dataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, viewHolderProvider, contacterProvider, dataProvider, experimentClientProvider, profilePresenterProvider);
  }

  /**
   * Calls get() once per provider on each invocation, except apiKeyProvider, so injecting the same
   * activity twice overwrites every field with newly provided values, which for unscoped bindings
   * are new objects.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    // The RoverActivity_MembersInjector fields come first; if a provider throws partway, the
    // fields after it, including the five ProfileActivity ones, stay unset.
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the Provider rather than apiKeyProvider.get(), so no ApiKey is resolved during
    // injection.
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
    // From here the fields belong to ProfileActivity and are written directly by the static
    // methods below.
    injectViewHolder(instance, viewHolderProvider.get());
    injectContacter(instance, contacterProvider.get());
    injectData(instance, dataProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    // The presenter is resolved after viewHolder, contacter, data and experimentClient are already
    // set on the instance.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.viewHolder")
  public static void injectViewHolder(ProfileActivity instance, ProfileActivity.ViewHolder viewHolder) {
    instance.viewHolder = viewHolder;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.contacter")
  public static void injectContacter(ProfileActivity instance, Contacter contacter) {
    instance.contacter = contacter;
  }

  /**
   * Writes ProfileActivity.data independently of whatever injectRoverData stored earlier in
   * injectMembers.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.data")
  public static void injectData(ProfileActivity instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.experimentClient")
  public static void injectExperimentClient(ProfileActivity instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileActivity.profilePresenter")
  public static void injectProfilePresenter(ProfileActivity instance,
      ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
