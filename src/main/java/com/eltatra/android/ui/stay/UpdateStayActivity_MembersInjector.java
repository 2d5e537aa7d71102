/*
 * Fills the dependency fields of an UpdateStayActivity from a fixed set of 34 javax.inject
 * providers handed in once, through the constructor or the static create factory. The dependency
 * graph keeps this injector and calls injectMembers on each activity instance that needs its
 * fields set. That call first fills the fields the activity inherits, through the static methods
 * of RoverActivity_MembersInjector. It then fills the fields UpdateStayActivity declares itself,
 * through the static inject methods here. Most providers are resolved with get() during that call;
 * the two ApiKey providers are stored on the activity as providers, unresolved.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;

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
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.async.Executor;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.requesteditor.PhoneVerificationClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for UpdateStayActivity. The only state is the final
 * provider references set in the constructor, so one injector can serve any number of activity
 * instances. Each injectMembers call resolves its providers again rather than reusing values from
 * an earlier call.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateStayActivity_MembersInjector implements MembersInjector<UpdateStayActivity> {
  // The providers from here through countryConfigurationProvider, nineteen in all, feed only
  // RoverActivity_MembersInjector in injectMembers. They fill fields the activity inherits, not
  // fields UpdateStayActivity declares.
  private final Provider<RoverData> roverDataProvider;

  // This provider is never resolved here. injectMembers hands the Provider object itself to the
  // inherited apiKey field, so the activity reads the key through get() whenever it needs one.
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

  // From this field on, the fifteen providers feed the static inject methods of this class. They
  // set fields that UpdateStayActivity declares for itself.
  private final Provider<PhoneNumberFormatter> phoneFormatterProvider;

  private final Provider<Activity> activityProvider;

  // A second RoverData provider, separate from roverDataProvider. It sets the activity's own data
  // field, while roverDataProvider sets the inherited one. Whether both yield the same object
  // depends on how RoverData is bound in the graph.
  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider2;

  private final Provider<CountryConfiguration> countryConfigurationProvider2;

  private final Provider<Client> clientProvider2;

  private final Provider<PhoneVerificationClient> phoneVerificationClientProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApiKey> apiKeyProvider2;

  private final Provider<StayDataClient> dataClientProvider;

  private final Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  private final Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider;

  private final Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<Executor> uiExecutorProvider;

  // The parameter order must match create and the argument list the graph passes in. Two
  // parameters of the same type can be swapped without a compile error, such as roverDataProvider
  // and dataProvider or clientProvider and clientProvider2. A swap would silently wire the wrong
  // provider to a field.
  public UpdateStayActivity_MembersInjector(Provider<RoverData> roverDataProvider,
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
      Provider<PhoneNumberFormatter> phoneFormatterProvider,
      Provider<Activity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider2,
      Provider<CountryConfiguration> countryConfigurationProvider2,
      Provider<Client> clientProvider2,
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApiKey> apiKeyProvider2, Provider<StayDataClient> dataClientProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<Executor> uiExecutorProvider) {
    // Plain assignments with no checks. A null provider is not caught here; it shows up only when
    // injectMembers calls get() on it or passes it on.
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
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.configProvider2 = configProvider2;
    this.countryConfigurationProvider2 = countryConfigurationProvider2;
    this.clientProvider2 = clientProvider2;
    this.phoneVerificationClientProvider = phoneVerificationClientProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.apiKeyProvider2 = apiKeyProvider2;
    this.dataClientProvider = dataClientProvider;
    this.relationshipsDataClientProvider = relationshipsDataClientProvider;
    this.taskDialogWrapperProvider = taskDialogWrapperProvider;
    this.catAnnouncementFactoryProvider = catAnnouncementFactoryProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  // Static factory that forwards all 34 providers to the constructor in the same order. It returns
  // the injector typed as MembersInjector, so callers depend only on the interface.
  public static MembersInjector<UpdateStayActivity> create(Provider<RoverData> roverDataProvider,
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
      Provider<PhoneNumberFormatter> phoneFormatterProvider,
      Provider<Activity> activityProvider, Provider<RoverData> dataProvider,
      Provider<Config> configProvider2,
      Provider<CountryConfiguration> countryConfigurationProvider2,
      Provider<Client> clientProvider2,
      Provider<PhoneVerificationClient> phoneVerificationClientProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApiKey> apiKeyProvider2, Provider<StayDataClient> dataClientProvider,
      Provider<RelationshipsDataClient> relationshipsDataClientProvider,
      Provider<AsyncTaskWithDialogWrapper> taskDialogWrapperProvider,
      Provider<CatAnnouncementFactory> catAnnouncementFactoryProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<Executor> uiExecutorProvider) {
    // Arguments are passed through position by position. Reordering them changes which provider
    // fills which field.
    return new UpdateStayActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, phoneFormatterProvider, activityProvider, dataProvider, configProvider2, countryConfigurationProvider2, clientProvider2, phoneVerificationClientProvider, androidInjectorProvider, apiKeyProvider2, dataClientProvider, relationshipsDataClientProvider, taskDialogWrapperProvider, catAnnouncementFactoryProvider, experimentClientProvider, uiExecutorProvider);
  }

  // Each static inject method writes one field of the activity directly. Callers can set a single
  // field without building the whole injector. InjectedFieldSignature records the declaring class
  // and field name that the method targets.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.activity")
  public static void injectActivity(UpdateStayActivity instance, Activity activity) {
    // A direct field write, so the activity field cannot be private. The field is reachable
    // because this class sits in the same package as UpdateStayActivity.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.androidInjector")
  public static void injectAndroidInjector(UpdateStayActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  // The target field holds a Provider<ApiKey>, not an ApiKey. The activity must call get() on it
  // to obtain a key, and that read happens after injection rather than at injection time.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.apiKey")
  public static void injectApiKey(UpdateStayActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.catAnnouncementFactory")
  public static void injectCatAnnouncementFactory(UpdateStayActivity instance,
      CatAnnouncementFactory catAnnouncementFactory) {
    instance.catAnnouncementFactory = catAnnouncementFactory;
  }

  // Writes the client field declared on UpdateStayActivity itself. The Client the RoverActivity
  // injector sets through clientProvider goes to the inherited field.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.client")
  public static void injectClient(UpdateStayActivity instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.config")
  public static void injectConfig(UpdateStayActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.countryConfiguration")
  public static void injectCountryConfiguration(UpdateStayActivity instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  // Sets the RoverData field declared on UpdateStayActivity, fed from dataProvider rather than
  // roverDataProvider.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.data")
  public static void injectData(UpdateStayActivity instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.dataClient")
  public static void injectDataClient(UpdateStayActivity instance, StayDataClient dataClient) {
    instance.dataClient = dataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.experimentClient")
  public static void injectExperimentClient(UpdateStayActivity instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.phoneFormatter")
  public static void injectPhoneFormatter(UpdateStayActivity instance,
      PhoneNumberFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.phoneVerificationClient")
  public static void injectPhoneVerificationClient(UpdateStayActivity instance,
      PhoneVerificationClient phoneVerificationClient) {
    instance.phoneVerificationClient = phoneVerificationClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.relationshipsDataClient")
  public static void injectRelationshipsDataClient(UpdateStayActivity instance,
      RelationshipsDataClient relationshipsDataClient) {
    instance.relationshipsDataClient = relationshipsDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.taskDialogWrapper")
  public static void injectTaskDialogWrapper(UpdateStayActivity instance,
      AsyncTaskWithDialogWrapper taskDialogWrapper) {
    instance.taskDialogWrapper = taskDialogWrapper;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.UpdateStayActivity.uiExecutor")
  public static void injectUiExecutor(UpdateStayActivity instance, Executor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  // Order is fixed: inherited fields first, then the activity's own fields. Each provider is
  // called at most once per invocation. For example, one call on a fresh activity performs 32
  // get() calls and stores 2 providers as they are, setting 34 fields in total.
  @Override
  public void injectMembers(UpdateStayActivity instance) {
    // RoverActivity_MembersInjector's static methods set the fields UpdateStayActivity inherits.
    // That is why the nineteen RoverActivity providers are kept here.
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // Passes the provider, not its value, matching the Provider-typed apiKey field the
    // RoverActivity injector fills.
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
    // Last inherited field; the CountryConfiguration here comes from countryConfigurationProvider,
    // not countryConfigurationProvider2.
    RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider.get());
    // From here the class's own static methods set fields declared on UpdateStayActivity. None of
    // these writes touches a field set in the lines above.
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectData(instance, dataProvider.get());
    // Config, CountryConfiguration and Client each appear twice in this method. The inherited copy
    // and the activity's own copy come from different providers. Code in either class reads only
    // its own field.
    injectConfig(instance, configProvider2.get());
    injectCountryConfiguration(instance, countryConfigurationProvider2.get());
    injectClient(instance, clientProvider2.get());
    injectPhoneVerificationClient(instance, phoneVerificationClientProvider.get());
    // Sets the DispatchingAndroidInjector the activity holds. It is resolved once here like the
    // other values, not kept as a provider.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // As with the inherited apiKey, the second ApiKey provider is stored unresolved, so no key is
    // fetched during injection.
    injectApiKey(instance, apiKeyProvider2);
    injectDataClient(instance, dataClientProvider.get());
    injectRelationshipsDataClient(instance, relationshipsDataClientProvider.get());
    injectTaskDialogWrapper(instance, taskDialogWrapperProvider.get());
    injectCatAnnouncementFactory(instance, catAnnouncementFactoryProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    // Final write. After this line every field named by an InjectedFieldSignature in this class,
    // and every inherited field set above, has been assigned from this injector's providers.
    injectUiExecutor(instance, uiExecutorProvider.get());
  }
}
