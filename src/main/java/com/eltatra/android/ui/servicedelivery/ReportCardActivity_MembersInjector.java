/*
 * Fills the dependency fields of a ReportCardActivity. The constructor or create stores fifteen
 * providers. injectMembers then takes one value from each of fourteen of them and writes it into
 * the activity. It first uses BaseRoverActivity_MembersInjector for the fields the activity
 * inherits, then its own static inject methods for the fields ReportCardActivity declares. The
 * ApiKey provider is handed over as a provider, so the activity resolves its key whenever it calls
 * get. Each static inject method can also be called alone to set a single field.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds one provider per injected member. All fields are final, so one injector can be reused for
 * any number of activities.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportCardActivity_MembersInjector implements MembersInjector<ReportCardActivity> {
  // The first seven providers feed fields declared on the base activity, and they are consumed in
  // this order by the first seven calls in injectMembers.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  // From here on, the providers feed fields that ReportCardActivity itself declares.
  private final Provider<AppRatingPresenter> appRatingPresenterProvider;

  private final Provider<ReportCardDataClient> reportCardDataClientProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<Config> configProvider;

  // Unlike the others, this provider is passed on unchanged, so no ApiKey is obtained while
  // injecting.
  private final Provider<ApiKey> apiKeyProvider;

  // Each provider is stored exactly as given, with no null check, and nothing is requested from it
  // until injectMembers runs.
  public ReportCardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<CountryConfiguration> countryConfigurationProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.appRatingPresenterProvider = appRatingPresenterProvider;
    this.reportCardDataClientProvider = reportCardDataClientProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  // Static counterpart of the constructor with the same parameter order. It adds no checks and
  // returns a new injector on every call.
  public static MembersInjector<ReportCardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<CountryConfiguration> countryConfigurationProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider) {
    return new ReportCardActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, appRatingPresenterProvider, reportCardDataClientProvider, deeplinkParserProvider, roverDataProvider, uiDatesProvider, countryConfigurationProvider, configProvider, apiKeyProvider);
  }

  // Each call asks every provider except the ApiKey one for a value exactly once, in the order
  // shown. Whether repeated calls yield the same objects depends on how each provider is bound,
  // not on this class.
  @Override
  public void injectMembers(ReportCardActivity instance) {
    // If a provider throws, injection stops at that call and every later field stays unset.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Fields owned by ReportCardActivity are written only after all base-class fields, through the
    // static helpers below.
    ReportCardActivity_MembersInjector.injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
    ReportCardActivity_MembersInjector.injectReportCardDataClient(instance, reportCardDataClientProvider.get());
    ReportCardActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    ReportCardActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    ReportCardActivity_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    ReportCardActivity_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider.get());
    ReportCardActivity_MembersInjector.injectConfig(instance, configProvider.get());
    // Passes the provider itself rather than provider.get(), to match the Provider<ApiKey> type of
    // the field.
    ReportCardActivity_MembersInjector.injectApiKey(instance, apiKeyProvider);
  }

  // The annotation names the activity field each helper writes. Every helper is a plain assignment
  // with no null check, so passing null leaves the field null.
  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.appRatingPresenter")
  public static void injectAppRatingPresenter(ReportCardActivity instance,
      AppRatingPresenter appRatingPresenter) {
    instance.appRatingPresenter = appRatingPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.reportCardDataClient")
  public static void injectReportCardDataClient(ReportCardActivity instance,
      ReportCardDataClient reportCardDataClient) {
    instance.reportCardDataClient = reportCardDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.deeplinkParser")
  public static void injectDeeplinkParser(ReportCardActivity instance,
      DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.roverData")
  public static void injectRoverData(ReportCardActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.uiDates")
  public static void injectUiDates(ReportCardActivity instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.countryConfiguration")
  public static void injectCountryConfiguration(ReportCardActivity instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.config")
  public static void injectConfig(ReportCardActivity instance, Config config) {
    instance.config = config;
  }

  // The activity receives the Provider itself, so each later get() on it goes back to the binding
  // instead of reusing a value fixed at injection time.
  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ReportCardActivity.apiKey")
  public static void injectApiKey(ReportCardActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
