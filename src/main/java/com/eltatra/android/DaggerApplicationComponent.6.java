package com.eltatra.android;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvideNetworkEnvironmentFactory;
import com.eltatra.android.api.ApiModule_ProvideSlowHttpClientBuilderFactory;
import com.eltatra.android.api.refresh.LocaleChangeRefresher;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor_Factory;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.LoggerModule_ProvidesRemoteLoggerFactory;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.location.WalkTrackingService_MembersInjector;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.services.MessageSender;
import com.eltatra.android.messaging.services.MessageSender_Factory;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormPresenter;
import com.eltatra.android.ui.assignment.owner.InquiryFormRepository;
import com.eltatra.android.ui.conversation.RequestSummaryMapView;
import com.eltatra.android.ui.conversation.RequestSummaryMapView_MembersInjector;
import com.eltatra.android.ui.conversation.RequestSummaryView;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2_MembersInjector;
import com.eltatra.android.ui.conversation.RequestSummaryView_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.referrals.SimpleReferralView;
import com.eltatra.android.ui.referrals.SimpleReferralView_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_MembersInjector;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService_Outbox_Factory;
import com.eltatra.android.ui.servicedelivery.ServiceLocationClient;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.ui.settings.SettingsActivity;
import com.eltatra.android.ui.settings.SettingsActivity_MembersInjector;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.tod.ScheduleViewController;
import com.eltatra.android.ui.tod.ScheduleView_MembersInjector;
import com.eltatra.android.ui.web.WebFragmentDelegate;
import com.eltatra.android.ui.web.WebFragmentDelegate_MembersInjector;
import com.eltatra.android.ui.web.WebTransport;
import com.eltatra.android.ui.web.WebTransport_MembersInjector;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.BuildWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideInquiryFormApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLogglyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideLogglyRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideMeetAndGreetSurveyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideMessagingApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePhoneVerificationAPIFactory;
import com.eltatra.api.RetrofitModule_ProvideProfileApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReferralApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSearchApiFactory;
import com.eltatra.api.assignment.InquiryFormApi;
import com.eltatra.api.assignment.InquiryFormClient;
import com.eltatra.api.loggly.LogglyApi;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.profile.ProfileApi;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.referrals.ReferralApi;
import com.eltatra.api.referrals.ReferralClient;
import com.eltatra.api.requesteditor.PhoneVerificationAPI;
import com.eltatra.api.search.SearchApi;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Component implementation. The no-argument helpers build a new object on every call, and so does
 * everything they construct inline. Only values read through a Provider field or held in a final
 * field are shared between calls. Methods named injectX fill in the members of an instance created
 * elsewhere and return that same instance.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApiModule apiModule;

  private final ApplicationModule applicationModule;

  private final RetrofitModule retrofitModule;

  private final LoggerModule loggerModule;

  /**
   * Config, LocationHistory and DeveloperMetricsLogger are fixed when the component is built.
   * Every consumer gets that same instance.
   */
  private final Config config;

  private final LocationHistory locationHistory;

  private final DeveloperMetricsLogger developerMetricsLogger;

  /**
   * The Provider fields are not final and are never set in their declarations. Any helper that
   * calls get() on one of them throws a NullPointerException if it runs before that field is
   * assigned.
   */
  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<ConversionUtils> providesConversionUtilsProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<Api> apiProvider;

  private Provider<Trackers> providesTrackersProvider;

  private RoverNotificationBuilder roverNotificationBuilder() {
    // The builder is created with no arguments and its members are injected afterwards. A builder
    // from this method is complete only once injectRoverNotificationBuilder has returned.
    return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
  }

  private RoverNotificationBuilder injectRoverNotificationBuilder(
      RoverNotificationBuilder instance) {
    RoverNotificationBuilder_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    RoverNotificationBuilder_MembersInjector.injectData(instance, data());
    RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
    RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
    RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
    RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    // Each injection gets its own RoverSchedulers. No scheduler instance is shared across
    // builders.
    RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    return instance;
  }

  private LocalBroadcastManagerWrapper localBroadcastManagerWrapper() {
    return new  LocalBroadcastManagerWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private WalkTrackingService injectWalkTrackingService(WalkTrackingService instance) {
    WalkTrackingService_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    return instance;
  }

  private RoverNotificationManager roverNotificationManager() {
    // The API key is passed as a Provider, not as a value. The manager can read the current key
    // each time it uses it, while the experiment client is fixed at construction.
    return new  RoverNotificationManager(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), notificationManagerWrapper(), providesApiKeyProvider, experimentClientProvider.get());
  }

  private NotificationManagerWrapper notificationManagerWrapper() {
    return new  NotificationManagerWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private NotificationApi notificationApi() {
    // A new NotificationApi is created from the provider's Retrofit on every call.
    return RetrofitModule_ProvideNotificationApiFactory.provideNotificationApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
    // Every call builds a new RoverNotificationBuilder for this handler. Two handlers never share
    // a builder.
    return new MessageThreadBroadcastHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), sTCHelperProvider.get(), roverNotificationBuilder());
  }

  private NetworkEnvironment networkEnvironment() {
    return ApiModule_ProvideNetworkEnvironmentFactory.provideNetworkEnvironment(apiModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private RemoteConfigurationRepository remoteConfigurationRepository() {
    // The repository takes the Config held by this component and the experiment client from its
    // provider. So all repositories built here see the same config object.
    return new  RemoteConfigurationRepository(data(), userClient(), config, experimentClientProvider.get());
  }

  private JobBasedRemoteImageProcessor jobBasedRemoteImageProcessor() {
    // The processor is created empty and then member-injected. Callers receive only the injected
    // instance.
    return injectJobBasedRemoteImageProcessor(JobBasedRemoteImageProcessor_Factory.newInstance());
  }

  private InquiryFormApi inquiryFormApi() {
    return RetrofitModule_ProvideInquiryFormApiFactory.provideInquiryFormApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InquiryFormClient inquiryFormClient() {
    return new  InquiryFormClient(inquiryFormApi());
  }

  private InquiryFormRepository inquiryFormRepository() {
    return new  InquiryFormRepository(inquiryFormClient());
  }

  /**
   * Each presenter gets its own repository, client and InquiryFormApi. The API object is created
   * from whatever the Retrofit provider returns at that moment.
   */
  private InquiryFormPresenter inquiryFormPresenter() {
    return new  InquiryFormPresenter(inquiryFormRepository());
  }

  private RequestSummaryMapView injectRequestSummaryMapView(RequestSummaryMapView instance) {
    RequestSummaryMapView_MembersInjector.injectLogger(instance, LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
    return instance;
  }

  private RequestSummaryView injectRequestSummaryView(RequestSummaryView instance) {
    RequestSummaryView_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    RequestSummaryView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RequestSummaryView_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
    RequestSummaryView_MembersInjector.injectRoverData(instance, data());
    // This injects the key provider itself, so the view reads the key when it needs it and not
    // once at injection time.
    RequestSummaryView_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
    return instance;
  }

  private RequestSummaryViewV2 injectRequestSummaryViewV2(RequestSummaryViewV2 instance) {
    RequestSummaryViewV2_MembersInjector.injectConfig(instance, config);
    RequestSummaryViewV2_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RequestSummaryViewV2_MembersInjector.injectStcHelper(instance, sTCHelperProvider.get());
    return instance;
  }

  private SearchApi searchApi() {
    return RetrofitModule_ProvideSearchApiFactory.provideSearchApi(retrofitModule, provideRetrofitProvider.get());
  }

  private SearchClient searchClient() {
    return new  SearchClient(searchApi());
  }

  private MeetAndGreetSurveyApi meetAndGreetSurveyApi() {
    return RetrofitModule_ProvideMeetAndGreetSurveyApiFactory.provideMeetAndGreetSurveyApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MeetAndGreetSurveyClient meetAndGreetSurveyClient() {
    return new  MeetAndGreetSurveyClient(meetAndGreetSurveyApi());
  }

  private PhoneNumberFormatter phoneNumberFormatter() {
    return injectPhoneNumberFormatter(PhoneNumberFormatter_Factory.newInstance());
  }

  private PhoneVerificationAPI phoneVerificationAPI() {
    return RetrofitModule_ProvidePhoneVerificationAPIFactory.providePhoneVerificationAPI(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralApi referralApi() {
    return RetrofitModule_ProvideReferralApiFactory.provideReferralApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ReferralClient referralClient() {
    return new  ReferralClient(referralApi());
  }

  private ProfileApi profileApi() {
    return RetrofitModule_ProvideProfileApiFactory.provideProfileApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ProfileClient profileClient() {
    return new  ProfileClient(profileApi());
  }

  private LogglyApi logglyApi() {
    // Loggly calls go through their own Retrofit instance, not the shared provideRetrofitProvider.
    // A change to the main Retrofit setup does not reach this API.
    return RetrofitModule_ProvideLogglyApiFactory.provideLogglyApi(retrofitModule, logglyEnvironmentRetrofit());
  }

  private Retrofit logglyEnvironmentRetrofit() {
    // DoubleCheck.lazy wraps the default client provider in a Lazy. The OkHttpClient is requested
    // only when the Loggly Retrofit first needs it. After that first request, the same client is
    // returned.
    return RetrofitModule_ProvideLogglyRetrofitFactory.provideLogglyRetrofit(retrofitModule, DoubleCheck.lazy(provideDefaultClientProvider));
  }

  private ReportCardNetworkClient reportCardNetworkClient() {
    return new  ReportCardNetworkClient(reportCardApi(), conversationsClient());
  }

  private ReportCardApi reportCardApi() {
    return RetrofitModule_ProvideReportCardApiFactory.provideReportCardApi(retrofitModule, provideRetrofitProvider.get());
  }

  private RoverPreferences roverPreferences() {
    return new  RoverPreferences(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private ReportCardDataClient reportCardDataClient() {
    // The data client combines the report card network client with the Api object from
    // apiProvider. It is rebuilt in full on every call.
    return new  ReportCardDataClient(reportCardNetworkClient(), data(), apiProvider.get());
  }

  private MessagingApi messagingApi() {
    return RetrofitModule_ProvideMessagingApiFactory.provideMessagingApi(retrofitModule, provideRetrofitProvider.get());
  }

  private MessagingClient messagingClient() {
    return new  MessagingClient(messagingApi());
  }

  private MessagingRepository messagingRepository() {
    // The repository receives a new MessagingClient on every call. The Config it receives is the
    // shared component instance.
    return new  MessagingRepository(messagingClient(), uiDates(), config, data());
  }

  private ReportCardListFragment injectReportCardListFragment(ReportCardListFragment instance) {
    // Base-class members are injected before the ReportCardListFragment members. Any subclass
    // field that shares state with the base is written last.
    RoverFragment_MembersInjector.injectConfig(instance, config);
    // The base fragment receives country configuration as a Provider, and the subclass injector
    // below receives a resolved value. Both injections run on the same fragment.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    // Each injection builds a new ReportCardDataClient. That includes a new network client and a
    // new ReportCardApi, so two fragments never share one.
    ReportCardListFragment_MembersInjector.injectReportCardDataClient(instance, reportCardDataClient());
    ReportCardListFragment_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    ReportCardListFragment_MembersInjector.injectUtils(instance, providesConversionUtilsProvider.get());
    return instance;
  }

  private ScheduleViewController scheduleViewController() {
    // A new controller is built for each ScheduleView that is injected.
    return new  ScheduleViewController(config, uiDates());
  }

  private ScheduleView injectScheduleView(ScheduleView instance) {
    ScheduleView_MembersInjector.injectController(instance, scheduleViewController());
    return instance;
  }

  private WebFragmentDelegate injectWebFragmentDelegate(WebFragmentDelegate instance) {
    // Every WebFragmentDelegate receives the one logger instance passed to this component.
    WebFragmentDelegate_MembersInjector.injectDevLogger(instance, developerMetricsLogger);
    return instance;
  }

  private WebTransport injectWebTransport(WebTransport instance) {
    WebTransport_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    // The slow client builder is fetched from ApiModule on each WebTransport injection. That value
    // is passed to injectOnInject.
    WebTransport_MembersInjector.injectOnInject(instance, ApiModule_ProvideSlowHttpClientBuilderFactory.provideSlowHttpClientBuilder(apiModule));
    return instance;
  }

  private SimpleReferralView injectSimpleReferralView(SimpleReferralView instance) {
    SimpleReferralView_MembersInjector.injectConfig(instance, config);
    SimpleReferralView_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    SimpleReferralView_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    SimpleReferralView_MembersInjector.injectCountryConfiguration(instance, countryConfiguration());
    return instance;
  }

  private ServiceLocationClient serviceLocationClient() {
    // The location client receives the LocationHistory held by this component. Every client built
    // here shares that history.
    return new  ServiceLocationClient(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), locationHistory);
  }

  private LocationRequester locationRequester() {
    // The location manager and the new BuildWrapper are created inside this call. Each requester
    // gets its own BuildWrapper.
    return ApplicationModule_ProvidesLocationRequesterFactory.providesLocationRequester(applicationModule, ApplicationModule_ProvidesLocationManagerFactory.providesLocationManager(applicationModule), logger(), new BuildWrapper());
  }

  private LocationProvider locationProvider() {
    return ApplicationModule_ProvidesLocationProviderFactory.providesLocationProvider(applicationModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), data());
  }

  private LocationAutoCompleteFilter locationAutoCompleteFilter() {
    // Each filter receives a new LocationProvider built from the current context and data.
    return new  LocationAutoCompleteFilter(googlePlacesWrapper(), locationProvider());
  }

  private PermissionRequestHandler permissionRequestHandler() {
    // The permissions wrapper is new for each handler. The device helper is shared through its
    // provider.
    return new  PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
  }

  private LocaleChangeRefresher localeChangeRefresher() {
    // The refresher takes the API key as a Provider, so it can read the key after a locale change
    // without rebuilding.
    return new  LocaleChangeRefresher(client(), providesApiKeyProvider, data(), config);
  }

  private SDVMetrics sDVMetrics() {
    // A new MetricsTrackingService is built for each SDVMetrics. Both read trackers from the
    // shared provider.
    return new  SDVMetrics(metricsTrackingService());
  }

  private MetricsTrackingService metricsTrackingService() {
    return new  MetricsTrackingService(providesTrackersProvider.get());
  }

  private MessageSender messageSender() {
    return injectMessageSender(MessageSender_Factory.newInstance());
  }

  private ServiceDeliveryOutboxService.Outbox outbox() {
    // The outbox is created empty and then member-injected, and it is new for each service
    // instance injected.
    return injectOutbox(ServiceDeliveryOutboxService_Outbox_Factory.newInstance());
  }

  private ServiceDeliveryOutboxService injectServiceDeliveryOutboxService(
      ServiceDeliveryOutboxService instance) {
    ServiceDeliveryOutboxService_MembersInjector.injectOutbox(instance, outbox());
    return instance;
  }

  private NavigationPresenter navigationPresenter() {
    return new  NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
  }

  private SearchRepository searchRepository() {
    // The search repository gets new SearchClient, RoverPreferences and RoverSchedulers instances.
    // The Api comes from the shared provider.
    return new  SearchRepository(searchClient(), data(), roverPreferences(), apiProvider.get(), new RoverSchedulers());
  }

  private PushHandler pushHandler() {
    // Each PushHandler gets its own message-thread handler, which in turn gets its own
    // notification builder. Only the device helper is shared, because it comes from a Provider.
    return new  PushHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectData(instance, data());
    SettingsActivity_MembersInjector.injectConfig(instance, config);
    SettingsActivity_MembersInjector.injectEmergencyContact(instance, emergencyContact());
    SettingsActivity_MembersInjector.injectApi(instance, apiProvider.get());
    SettingsActivity_MembersInjector.injectClient(instance, baseUrlsClientProvider.get());
    SettingsActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    SettingsActivity_MembersInjector.injectUiDates(instance, uiDates());
    // The activity keeps the key Provider and not a key value. Reading it later returns whatever
    // the provider yields at that time.
    SettingsActivity_MembersInjector.injectApiKeyProvider(instance, providesApiKeyProvider);
    SettingsActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
    SettingsActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
    // The settings screen receives a freshly built PushHandler and ReportCardDataClient. It does
    // not receive instances shared with other screens.
    SettingsActivity_MembersInjector.injectPushHandler(instance, pushHandler());
    SettingsActivity_MembersInjector.injectReportCardDataClient(instance, reportCardDataClient());
    return instance;
  }
}
