/*
 * Fills the injected fields of an AssignmentConfirmationActivity from twenty-one providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers first hands nineteen values to static helpers on
 * RoverActivity_MembersInjector. It then sets the two fields named on
 * AssignmentConfirmationActivity itself through this class's static injectDataClient and
 * injectExperimentClient methods.
 */
package com.eltatra.android.ui.assignment.sitter;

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
import com.eltatra.android.ui.assignment.AssignmentDataClient;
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
public final class AssignmentConfirmationActivity_MembersInjector
    implements MembersInjector<AssignmentConfirmationActivity> {
  /**
   * There is one provider per injected value; each is kept for the injector's lifetime and queried
   * again on every injectMembers call.
   */
  private final Provider<RoverData> roverDataProvider;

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
   * These two providers feed fields written by this class's own static methods rather than by the
   * shared helpers.
   */
  private final Provider<AssignmentDataClient> dataClientProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * The parameters are positional and all have distinct types, so passing them in a mismatched
   * order fails to compile.
   */
  public AssignmentConfirmationActivity_MembersInjector(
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
      Provider<AssignmentDataClient> dataClientProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    // The constructor only stores the providers and calls no get(), so building the injector
    // creates none of the dependencies.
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
    this.dataClientProvider = dataClientProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  /**
   * get() is called once per injection, so with unscoped providers each activity instance receives
   * its own values, while scoped providers hand out shared ones.
   */
  @Override
  public void injectMembers(AssignmentConfirmationActivity instance) {
    // Values are resolved and written one by one in this order, so a provider that throws leaves
    // every later field unset.
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // The ApiKey provider is passed on itself rather than its value, so no ApiKey is resolved at
    // this point.
    RoverActivity_MembersInjector.injectApiKey(instance, apiKeyProvider);
    RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
    RoverActivity_MembersInjector.injectClient(instance, clientProvider.get());
    RoverActivity_MembersInjector.injectConfig(instance, configProvider.get());
    RoverActivity_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RoverActivity_MembersInjector.injectNetworkConnection(
        instance, networkConnectionProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    RoverActivity_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    RoverActivity_MembersInjector.injectPermissionRequestHandler(
        instance, permissionRequestHandlerProvider.get());
    RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(
        instance, meetAndGreetSurveyClientProvider.get());
    RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverActivity_MembersInjector.injectNavigationPresenter(
        instance, navigationPresenterProvider.get());
    RoverActivity_MembersInjector.injectBmLauncher(instance, bmLauncherProvider.get());
    RoverActivity_MembersInjector.injectCountryConfiguration(
        instance, countryConfigurationProvider.get());
    // The two fields declared on AssignmentConfirmationActivity are set last, after all nineteen
    // helper calls.
    injectDataClient(instance, dataClientProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  /**
   * Static entry point that wraps the same twenty-one providers in a new injector without
   * resolving any of them.
   */
  public static MembersInjector<AssignmentConfirmationActivity> create(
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
      Provider<AssignmentDataClient> dataClientProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    // Arguments are forwarded one to one in constructor order.
    return new AssignmentConfirmationActivity_MembersInjector(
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
        dataClientProvider,
        experimentClientProvider);
  }

  /**
   * The annotation string names the field this method writes; being public and static, the method
   * needs no injector instance and accepts a value obtained from anywhere.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity.dataClient")
  public static void injectDataClient(
      AssignmentConfirmationActivity instance, AssignmentDataClient dataClient) {
    // A plain field write from another class, so the field must not be private for this to
    // compile.
    instance.dataClient = dataClient;
  }

  /**
   * Follows the same pattern as injectDataClient, but for the experimentClient field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity.experimentClient")
  public static void injectExperimentClient(
      AssignmentConfirmationActivity instance, ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
