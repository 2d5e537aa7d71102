package com.eltatra.android;
import android.content.Context;
import android.location.LocationManager;

import com.facebook.react.ReactInstanceManager;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvidesApiTrackerFactory;
import com.eltatra.android.api.ApiModule_ProvidesAvailabilityClientAdapterFactory;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.reactNative.ReactNativeDataManager;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarRepository;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.FileWriter;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceLocationClient;
import com.eltatra.android.ui.serviceselection.AddressRepository;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideArchiveReasonApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentSettingsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAuthApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAvailabilityCalendarApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConsolidatedServicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.assignment.settings.AssignmentSettingsApi;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.TaskManager;
import com.eltatra.api.auth.AuthApi;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.calendar.AvailabilityCalendarApi;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.StayActionHandlerApi;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.dashboard.TodayDashboardClient;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.devices.DevicesApi;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.payment.PaymentApi;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;
import com.eltatra.api.servicesselection.ConsolidatedServicesApi;
import com.eltatra.api.tracking.ExperimentApi;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.TwilioNotifyApi;
import com.eltatra.api.videocall.TwilioNotifyClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by pairing Provider fields with private factory methods. None of
 * the factory methods shown here caches its result. Each call builds its object again and asks the
 * providers for dependencies at that moment. Two callers of the same method therefore get distinct
 * instances, unless a provider behind it hands back a shared one.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The Provider fields are not final, so they can be assigned after construction. A helper that
   * calls get() on one while it is still null throws NullPointerException.
   */
  private Provider<RoverApplication> provideRoverApplicationProvider;

  private Provider<Context> providesContextProvider;

  private Provider<LongDateProvider> longDateProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<TodayItemDao> provideTodayItemDaoProvider;

  private Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TodayDashboardApi> provideTodayDashboardApiProvider;

  private Provider<TodayDashboardClient> todayDashboardClientProvider;

  private Provider<Executor> provideExecutorProvider;

  private Provider<TaskManager> provideTaskManagerProvider;

  private Provider<Api> apiProvider;

  private Provider<ImageUploadApi> provideImageUploadApiProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<ImagesApi> provideImagesApiProvider;

  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  private Provider<AssignmentClient> provideAssignmentClientProvider;

  private Provider<NetworkEnvironment> provideNetworkEnvironmentProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<RoverPreferences> roverPreferencesProvider;

  private Provider<BaseUrlsApi> provideBaseUrlsProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Config> configProvider;

  private Provider<ExperimentApi> provideExperimentApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<NotificationClient> notificationClientProvider;

  private Provider<PetEditorApi> providePetEditorApiProvider;

  private Provider<PetEditorClient> petEditorClientProvider;

  private Provider<InboxApi> provideInboxApiProvider;

  private Provider<InboxClient> inboxClientProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<TwilioNotifyApi> provideTwilioNotifyApiProvider;

  private Provider<DevicesApi> provideDevicesApiProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<TwilioNotifyClient> twilioNotifyClientProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<RoverNotificationBuilder> roverNotificationBuilderProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<LocationManager> providesLocationManagerProvider;

  private Provider<LocationHistory> locationHistoryProvider;

  private Provider<LocationRequester> providesLocationRequesterProvider;

  private Provider<PlacesClient> providesPlacesClientProvider;

  private Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  private Provider<UIDates> providesProvider;

  private Provider<ConversionUtils> providesConversionUtilsProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private Provider<Call.Factory> provideHttpProvider;

  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<OkHttpClient.Builder> provideSlowHttpClientBuilderProvider;

  private Provider<Retrofit> provideTwilioRetrofitProvider;

  private Provider<Retrofit> provideUnauthorizedRetrofitProvider;

  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

  private Provider<Client> provideClientProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider<RoverDataContainer> dataContainerProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<AsyncTaskWithDialogWrapper> providesTaskDialogModuleProvider;

  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  private Provider<RemoteImageProcessor.Store> providesPendingImageStoreProvider;

  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<ServiceDeliveryClient> provideServiceDeliveryClientProvider;

  private Provider<ActiveVisitClient> activeVisitClientProvider;

  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider;

  private Provider<PendingMessageStateTracker.Injectable> injectableProvider;

  private Provider<PendingMessageStateTracker> providePendingMessageStateTrackerProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<AssignmentRetrofitClient> assignmentRetrofitClientProvider;

  private Provider<StayActionHandlerApi> provideStayActionHandlerApiProvider;

  private Provider<ArchiveReasonApi> provideArchiveReasonApiProvider;

  private Provider<ConversationsApi> provideConversationsApiProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<AssignmentDataClient.Store> providesStoreProvider;

  private Provider<ReportCardApi> provideReportCardApiProvider;

  private Provider<ReportCardNetworkClient> reportCardNetworkClientProvider;

  private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  private Provider<ServiceDeliveryDataClient> provideServiceDeliveryDataClientProvider;

  private Provider<PaymentApi> providePaymentApiProvider;

  private Provider<PaymentClient> paymentClientProvider;

  private Provider<PaymentsDataClient> providesPaymentsDataClientProvider;

  private Provider<AvailabilityDataClient> providesAvailabilityClientAdapterProvider;

  private Provider<ServiceLocationClient> serviceLocationClientProvider;

  private Provider<SDVMetrics> sDVMetricsProvider;

  private Provider<SDVLogger> sDVLoggerProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<ApiTracker> providesApiTrackerProvider;

  private Provider<TrackingInterceptor> trackingInterceptorProvider;

  private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

  private Provider<MetricsTrackingService> metricsTrackingServiceProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<DeeplinkParser> deeplinkParserProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  private Provider<PushHandler> pushHandlerProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<ReactNativeDataManager> reactNativeDataManagerProvider;

  private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<PetEditorRepository> petEditorRepositoryProvider;

  /**
   * The module and instance fields are final. The helpers pass these same objects on every call,
   * so config, locationHistory and the modules are never rebuilt.
   */
  private final ApiModule apiModule;

  private final ApplicationModule applicationModule;

  private final Config config;

  private final RoverDataContainer dataContainer;

  private final LocationHistory locationHistory;

  private final EventStreamHelper aloomaHelper;

  private final DatabaseModule databaseModule;

  private final AssignmentModule assignmentModule;

  private final LocaleModule localeModule;

  private final RetrofitModule retrofitModule;

  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  private final ServiceDeliveryModule serviceDeliveryModule;

  private final LoggerModule loggerModule;

  private final com.eltatra.android.utils.Executor.ThreadModule threadModule;

  private final DeveloperMetricsLogger developerMetricsLogger;

  private final RelationshipsDataClient relationshipsDataClient;

  /**
   * Pulls the Retrofit from provideRetrofitProvider on every call. Whether the API interfaces here
   * share one Retrofit is decided by that provider alone, not by this method.
   */
  private ActiveVisitApi activeVisitApi() {
    return RetrofitModule_ProvideActiveVisitApiFactory.provideActiveVisitApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private ActiveVisitClient activeVisitClient() {
    // A new ActiveVisitApi is built for every client, so no two ActiveVisitClient instances from
    // this method hold the same API object.
    return new ActiveVisitClient(activeVisitApi());
  }

  private ActiveVisitDao activeVisitDao() {
    // Asks provideRoverStorageProvider for storage on each call. The DAO is only as shared as that
    // RoverStorage is.
    return DatabaseModule_ProvideActiveVisitDaoFactory.provideActiveVisitDao(
        databaseModule, provideRoverStorageProvider.get());
  }

  private ActiveVisitRepository activeVisitRepository() {
    // Each call builds a new ActiveVisitDao, ActiveVisitClient, FileWriter and RoverSchedulers.
    // locationHistory is the single instance this component holds. The arguments are positional,
    // so their order must track the ActiveVisitRepository constructor exactly.
    return new ActiveVisitRepository(
        activeVisitDao(),
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        glideBitmapLoader(),
        new FileWriter(),
        new RoverSchedulers(),
        data(),
        activeVisitClient(),
        longDateProvider.get(),
        countryConfiguration(),
        providesConversionUtilsProvider.get(),
        locationHistory,
        logger(),
        experimentClientProvider.get());
  }

  private AddressRepository addressRepository() {
    return new AddressRepository(profileClient(), data(), remoteConfigurationRepository());
  }

  private ApiKey apiKey() {
    // Calls the module method directly with the current data() result. Nothing is kept between
    // calls, unlike code that reads through providesApiKeyProvider.
    return applicationModule.providesApiKey(data());
  }

  private ApiTracker apiTracker() {
    // apiTrackerImpl() builds a new ApiTrackerImpl each time, so every call hands the factory a
    // freshly built implementation with its own CloudflareSharedPreferences.
    return ApiModule_ProvidesApiTrackerFactory.providesApiTracker(apiModule, apiTrackerImpl());
  }

  private ApiTrackerImpl apiTrackerImpl() {
    // loginHelperProvider is passed as a Provider rather than a LoginHelper, so building the
    // tracker creates no LoginHelper. One is produced on each get() the tracker makes. Passing an
    // instance here instead would force a LoginHelper to be built before every ApiTrackerImpl.
    return new ApiTrackerImpl(config, loginHelperProvider, cloudflareSharedPreferences());
  }

  private ArchiveReasonApi archiveReasonApi() {
    return RetrofitModule_ProvideArchiveReasonApiFactory.provideArchiveReasonApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentApi assignmentApi() {
    return RetrofitModule_ProvideAssignmentApiFactory.provideAssignmentApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AssignmentRetrofitClient assignmentRetrofitClient() {
    return new AssignmentRetrofitClient(assignmentApi());
  }

  private AssignmentSettingsApi assignmentSettingsApi() {
    return RetrofitModule_ProvideAssignmentSettingsApiFactory.provideAssignmentSettingsApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AuthApi authApi() {
    // Uses unauthorizedRetrofit() instead of provideRetrofitProvider, so AuthApi does not share
    // the Retrofit behind the other API interfaces in this class. Moving it onto
    // provideRetrofitProvider would change which client configuration auth calls go through.
    return RetrofitModule_ProvideAuthApiFactory.provideAuthApi(
        retrofitModule, unauthorizedRetrofit());
  }

  private AuthPresenter authPresenter() {
    // Fourteen positional arguments that mix module-held, component-held and provider-supplied
    // values. Any reorder in the AuthPresenter constructor must be mirrored here.
    return new AuthPresenter(
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        userClient(),
        authRetrofitClient(),
        data(),
        remoteConfigurationRepository(),
        config,
        experimentClientProvider.get(),
        inboxClient(),
        twilioNotifyManagerProvider.get(),
        sessionClient(),
        searchRepository(),
        loginHelper(),
        roverNotificationManager(),
        referralClient());
  }

  private AuthRetrofitClient authRetrofitClient() {
    return new AuthRetrofitClient(authApi());
  }

  private AvailabilityCalendarApi availabilityCalendarApi() {
    return RetrofitModule_ProvideAvailabilityCalendarApiFactory.provideAvailabilityCalendarApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private AvailabilityCalendarClient availabilityCalendarClient() {
    return new AvailabilityCalendarClient(availabilityCalendarApi());
  }

  private AvailabilityCalendarRepository availabilityCalendarRepository() {
    // providesApiKeyProvider is handed over as a Provider, so the repository can ask for the key
    // at each use rather than keeping a value fixed at construction. The other dependencies are
    // resolved once, here.
    return new AvailabilityCalendarRepository(
        availabilityCalendarClient(),
        baseUrlsClientProvider.get(),
        userClient(),
        new RoverSchedulers(),
        providesApiKeyProvider);
  }

  private AvailabilityCalendarSettingsPresenter availabilityCalendarSettingsPresenter() {
    return new AvailabilityCalendarSettingsPresenter(
        providesTrackersProvider.get(), availabilityCalendarRepository());
  }

  private AvailabilityDataClient availabilityDataClient() {
    // client() is resolved per call, and the adapter factory receives it together with apiModule.
    return ApiModule_ProvidesAvailabilityClientAdapterFactory.providesAvailabilityClientAdapter(
        apiModule, client());
  }

  private BlockingModalLauncher blockingModalLauncher() {
    // Takes providesApiKeyProvider rather than a resolved key, so the key is looked up when the
    // launcher asks for it. deepLinkLauncher() is resolved once, at construction.
    return new BlockingModalLauncher(client(), providesApiKeyProvider, deepLinkLauncher());
  }

  /**
   * Entry point for assembling the component. Each call returns a new Builder.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  private CloudflareSharedPreferences cloudflareSharedPreferences() {
    // The Context comes from the module and networkEnvironment() is resolved anew on every call,
    // so every CloudflareSharedPreferences built here is a separate object.
    return new CloudflareSharedPreferences(
        ApplicationModule_ProvidesContextFactory.providesContext(applicationModule),
        networkEnvironment());
  }

  private ConsolidatedServicesApi consolidatedServicesApi() {
    return RetrofitModule_ProvideConsolidatedServicesApiFactory.provideConsolidatedServicesApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsApi conversationsApi() {
    return RetrofitModule_ProvideConversationsApiFactory.provideConversationsApi(
        retrofitModule, provideRetrofitProvider.get());
  }

  private ConversationsClient conversationsClient() {
    return new ConversationsClient(conversationsApi());
  }

  private CountryConfiguration countryConfiguration() {
    // Receives the API key source twice: as providesApiKeyProvider and through data(), the same
    // object apiKey() reads. config is the component-wide instance.
    return ApplicationModule_ProvidesCountryConfigurationFactory.providesCountryConfiguration(
        applicationModule, config, providesApiKeyProvider, data());
  }
}
