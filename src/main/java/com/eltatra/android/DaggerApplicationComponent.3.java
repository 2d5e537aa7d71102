package com.eltatra.android;

import com.facebook.react.ReactInstanceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvideClientFactory;
import com.eltatra.android.api.ApiModule_ProvideDefaultClientFactory;
import com.eltatra.android.api.ApiModule_ProvideHttpFactory;
import com.eltatra.android.api.ApiModule_ProvideNetworkEnvironmentFactory;
import com.eltatra.android.api.ApiModule_ProvideNotificationRepositoryFactory;
import com.eltatra.android.api.ApiModule_ProvideTaskManagerFactory;
import com.eltatra.android.api.ApiModule_ProvideUnauthorizedClientFactory;
import com.eltatra.android.api.ApiModule_ProvidesApiTrackerFactory;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.DeviceHelper_Factory;
import com.eltatra.android.gcm.FirebaseHelper;
import com.eltatra.android.gcm.FirebaseHelper_Factory;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor_Factory;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.images.repository.GlideBitmapLoader_Factory;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.LoggerModule_ProvidesRemoteLoggerFactory;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.messaging.STCHelper_Factory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker_Injectable_Factory;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.reactNative.ReactNativeDataManager_Factory;
import com.eltatra.android.storage.RoverPreferences_Factory;
import com.eltatra.android.storage.repositories.TodayDashboardRepository_Factory;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideActiveVisitDaoFactory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideRoverStorageFactory;
import com.eltatra.android.storage.room.DatabaseModule_ProvideTodayItemDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.tracking.ApiTrackerImpl_Factory;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.ExperimentClient_Factory;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.MediaUploadLogger_Factory;
import com.eltatra.android.tracking.MetricsTrackingService;
import com.eltatra.android.tracking.MetricsTrackingService_Factory;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvideAssignmentClientFactory;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvidesStoreFactory;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.assignment.PaymentsModule_ProvidesPaymentsDataClientFactory;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository_Factory;
import com.eltatra.android.ui.dashboard.v2.FileWriter_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVLogger_Factory;
import com.eltatra.android.ui.dashboard.v2.SDVMetrics_Factory;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.notification.NotificationPresenter_Factory;
import com.eltatra.android.ui.pet.editor.PetEditorRepository;
import com.eltatra.android.ui.pet.editor.PetEditorRepository_Factory;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager_Factory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceLocationClient_Factory;
import com.eltatra.android.utils.CloudflareSharedPreferences;
import com.eltatra.android.utils.CloudflareSharedPreferences_Factory;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.LoginHelper_Factory;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.NetworkConnection_Factory;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.PhoneNumberFormatter_Factory;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.ThirdPartyModule_ProvideFirebaseInstanceIdFactory;
import com.eltatra.android.utils.ThirdPartyModule_ProvideReactInstanceManagerFactory;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.videocalls.TwilioNotifyManager_Factory;
import com.eltatra.android.wrappers.BuildWrapper_Factory;
import com.eltatra.android.wrappers.NotificationManagerWrapper;
import com.eltatra.android.wrappers.NotificationManagerWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.Api_Factory;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.Client;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideActiveVisitApiFactory;
import com.eltatra.api.RetrofitModule_ProvideAssignmentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideBaseUrlsFactory;
import com.eltatra.api.RetrofitModule_ProvideConversationsApiFactory;
import com.eltatra.api.RetrofitModule_ProvideDevicesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideExperimentApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.RetrofitModule_ProvideNotificationApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePaymentApiFactory;
import com.eltatra.api.RetrofitModule_ProvidePetEditorApiFactory;
import com.eltatra.api.RetrofitModule_ProvideReportCardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideTodayDashboardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioNotifyApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTwilioRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.assignment.AssignmentApi;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient_Factory;
import com.eltatra.api.assignment.dashboard.ActiveVisitApi;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient;
import com.eltatra.api.assignment.dashboard.ActiveVisitClient_Factory;
import com.eltatra.api.async.TaskManager;
import com.eltatra.api.conversation.ConversationsApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.ConversationsClient_Factory;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.dashboard.TodayDashboardClient_Factory;
import com.eltatra.api.dates.LongDateProvider;
import com.eltatra.api.dates.LongDateProvider_Factory;
import com.eltatra.api.devices.DevicesApi;
import com.eltatra.api.devices.DevicesClient;
import com.eltatra.api.devices.DevicesClient_Factory;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImageUploadClient_Factory;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.inbox.InboxClient_Factory;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.AuthenticationInterceptor_Factory;
import com.eltatra.api.interceptors.TrackingInterceptor_Factory;
import com.eltatra.api.notifications.NotificationApi;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.notifications.NotificationClient_Factory;
import com.eltatra.api.payment.PaymentApi;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.payment.PaymentClient_Factory;
import com.eltatra.api.peteditor.PetEditorApi;
import com.eltatra.api.peteditor.PetEditorClient;
import com.eltatra.api.peteditor.PetEditorClient_Factory;
import com.eltatra.api.servicedelivery.ReportCardApi;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient_Factory;
import com.eltatra.api.tracking.ExperimentApi;
import com.eltatra.api.urls.BaseUrlsApi;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.urls.BaseUrlsClient_Factory;
import com.eltatra.api.videocall.TwilioNotifyApi;
import com.eltatra.api.videocall.TwilioNotifyClient_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the application graph. Every field is a Provider set once in
 * initialize(). Providers wrapped in DoubleCheck build their object on the first get() and return
 * that same object for the life of this component. Unwrapped factories build a new object on each
 * get().
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActiveVisitClient> activeVisitClientProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<Api> apiProvider;

  private Provider<ApiTrackerImpl> apiTrackerImplProvider;

  private Provider<AssignmentRetrofitClient> assignmentRetrofitClientProvider;

  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<CloudflareSharedPreferences> cloudflareSharedPreferencesProvider;

  private Provider<Config> configProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<RoverDataContainer> dataContainerProvider;

  private Provider<DeveloperMetricsLogger> developerMetricsLoggerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<DevicesClient> devicesClientProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<FirebaseHelper> firebaseHelperProvider;

  private Provider<GlideBitmapLoader> glideBitmapLoaderProvider;

  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<InboxClient> inboxClientProvider;

  private Provider<PendingMessageStateTracker.Injectable> injectableProvider;

  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  private Provider<LocationHistory> locationHistoryProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<LongDateProvider> longDateProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<MetricsTrackingService> metricsTrackingServiceProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<NotificationClient> notificationClientProvider;

  private Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<PaymentClient> paymentClientProvider;

  private Provider<PetEditorClient> petEditorClientProvider;

  private Provider<PetEditorRepository> petEditorRepositoryProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private Provider<ActiveVisitApi> provideActiveVisitApiProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  private Provider<AssignmentApi> provideAssignmentApiProvider;

  private Provider<AssignmentClient> provideAssignmentClientProvider;

  private Provider<BaseUrlsApi> provideBaseUrlsProvider;

  private Provider<Client> provideClientProvider;

  private Provider<ConversationsApi> provideConversationsApiProvider;

  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<DevicesApi> provideDevicesApiProvider;

  private Provider<ExperimentApi> provideExperimentApiProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<Call.Factory> provideHttpProvider;

  private Provider<ImageUploadApi> provideImageUploadApiProvider;

  private Provider<ImagesApi> provideImagesApiProvider;

  private Provider<InboxApi> provideInboxApiProvider;

  private Provider<NetworkEnvironment> provideNetworkEnvironmentProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<PaymentApi> providePaymentApiProvider;

  private Provider<PetEditorApi> providePetEditorApiProvider;

  private Provider<ReactInstanceManager> provideReactInstanceManagerProvider;

  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<ReportCardApi> provideReportCardApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RoverApplication> provideRoverApplicationProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<ServiceDeliveryClient> provideServiceDeliveryClientProvider;

  private Provider<ServiceDeliveryDataClient> provideServiceDeliveryDataClientProvider;

  private Provider<TaskManager> provideTaskManagerProvider;

  private Provider<TodayDashboardApi> provideTodayDashboardApiProvider;

  private Provider<TodayItemDao> provideTodayItemDaoProvider;

  private Provider<TwilioNotifyApi> provideTwilioNotifyApiProvider;

  /**
   * Assignment order matters because each create() call captures the current value of the provider
   * fields passed to it. Moving a line above the assignment of a field it reads would capture
   * null. Providers are lazy, so nothing here builds an object; objects are only built when get()
   * is first called.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final com.eltatra.android.utils.Executor.ThreadModule threadModuleParam,
      final ServiceDeliveryModule serviceDeliveryModuleParam,
      final LoggerModule loggerModuleParam,
      final AssignmentModule assignmentModuleParam,
      final ThirdPartyModule thirdPartyModuleParam,
      final PaymentsModule paymentsModuleParam,
      final LocaleModule localeModuleParam,
      final RetrofitModule retrofitModuleParam, final Config configParam,
      final RelationshipsDataClient relationshipsDataClientParam,
      final EventStreamHelper aloomaHelperParam,
      final DeveloperMetricsLogger developerMetricsLoggerParam,
      final LocationHistory locationHistoryParam,
      final RoverDataContainer dataContainerParam) {
    // Assigned first because most providers below take the context provider and must see it
    // already set.
    this.providesContextProvider = ApplicationModule_ProvidesContextFactory.create(applicationModuleParam);
    this.provideNetworkEnvironmentProvider = ApiModule_ProvideNetworkEnvironmentFactory.create(apiModuleParam, providesContextProvider);
    // Api is built once per component, so the network environment is read only when that first Api
    // is created. A later get() on the environment provider does not change the Api.
    this.apiProvider = DoubleCheck.provider(Api_Factory.create(provideNetworkEnvironmentProvider));
    this.provideTaskManagerProvider = ApiModule_ProvideTaskManagerFactory.create(apiModuleParam);
    this.provideHttpProvider = ApiModule_ProvideHttpFactory.create(apiModuleParam);
    this.provideRoverApplicationProvider = ApplicationModule_ProvideRoverApplicationFactory.create(applicationModuleParam);
    // Wraps the object handed to the component, and every get() returns that same object. Dagger's
    // InstanceFactory.create does not accept null, so a null container fails here rather than on
    // first use.
    this.dataContainerProvider = InstanceFactory.create(dataContainerParam);
    this.provideRoverDataProvider = ApplicationModule_ProvideRoverDataFactory.create(applicationModuleParam, dataContainerProvider);
    // One RoverStorage per component. The ActiveVisitDao and TodayItemDao providers below both
    // derive from this single instance.
    this.provideRoverStorageProvider = DoubleCheck.provider(DatabaseModule_ProvideRoverStorageFactory.create(databaseModuleParam, providesContextProvider));
    // The caller-supplied Config is shared as-is, the same way as the data container above.
    this.configProvider = InstanceFactory.create(configParam);
    this.providesApiKeyProvider = ApplicationModule_ProvidesApiKeyFactory.create(applicationModuleParam, provideRoverDataProvider);
    this.networkConnectionProvider = DoubleCheck.provider(NetworkConnection_Factory.create(providesContextProvider));
    // LoginHelper and the API tracker depend on each other, so the delegate is set further down.
    this.loginHelperProvider = new DelegateFactory<>();
    this.cloudflareSharedPreferencesProvider = CloudflareSharedPreferences_Factory.create(providesContextProvider, provideNetworkEnvironmentProvider);
    // Captures the LoginHelper delegate before it has a target. Calling get() on
    // apiTrackerImplProvider before the setDelegate call further down throws
    // IllegalStateException.
    this.apiTrackerImplProvider = ApiTrackerImpl_Factory.create(configProvider, loginHelperProvider, cloudflareSharedPreferencesProvider);
    // Not scoped, so every get() returns the result of a fresh module call. The default and
    // unauthorized clients below each get their own tracking interceptor and tracker.
    this.providesApiTrackerProvider = ApiModule_ProvidesApiTrackerFactory.create(apiModuleParam, apiTrackerImplProvider);
    this.trackingInterceptorProvider = TrackingInterceptor_Factory.create(providesApiTrackerProvider, providesApiKeyProvider);
    this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(providesApiKeyProvider);
    // One OkHttpClient per component, carrying both the tracking and the authentication
    // interceptors. Both the main Retrofit and the Twilio Retrofit reuse it, so every request
    // through either one passes those interceptors.
    this.provideDefaultClientProvider = DoubleCheck.provider(ApiModule_ProvideDefaultClientFactory.create(apiModuleParam, trackingInterceptorProvider, authenticationInterceptorProvider));
    // One Retrofit per component, shared by every API interface provider that takes
    // provideRetrofitProvider. Those API providers are not scoped, so each get() asks the module
    // again with this same Retrofit.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideNetworkEnvironmentProvider, provideDefaultClientProvider));
    this.provideExperimentApiProvider = RetrofitModule_ProvideExperimentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    // Scoped, and reached from LoginHelper, TwilioNotifyManager, STCHelper and
    // ActiveVisitRepository, so all of them share one ExperimentClient. Building it pulls in the
    // main Retrofit, and through it the API tracker and therefore LoginHelper. This link is what
    // closes the cycle.
    this.experimentClientProvider = DoubleCheck.provider(ExperimentClient_Factory.create(configProvider, provideExperimentApiProvider, provideNetworkEnvironmentProvider, BuildWrapper_Factory.create()));
    // Not wrapped in DoubleCheck, so each get() goes back to the module method. It still uses the
    // shared default OkHttpClient and its interceptors.
    this.provideTwilioRetrofitProvider = RetrofitModule_ProvideTwilioRetrofitFactory.create(retrofitModuleParam, provideNetworkEnvironmentProvider, provideDefaultClientProvider);
    this.provideTwilioNotifyApiProvider = RetrofitModule_ProvideTwilioNotifyApiFactory.create(retrofitModuleParam, provideTwilioRetrofitProvider);
    this.twilioNotifyClientProvider = TwilioNotifyClient_Factory.create(provideTwilioNotifyApiProvider);
    this.provideFirebaseInstanceIdProvider = ThirdPartyModule_ProvideFirebaseInstanceIdFactory.create(thirdPartyModuleParam);
    this.firebaseHelperProvider = FirebaseHelper_Factory.create(provideFirebaseInstanceIdProvider);
    // Scoped, so the unscoped Twilio client and Firebase helper are only built when this single
    // manager is first created.
    this.twilioNotifyManagerProvider = DoubleCheck.provider(TwilioNotifyManager_Factory.create(providesContextProvider, providesApiKeyProvider, twilioNotifyClientProvider, firebaseHelperProvider, networkConnectionProvider, experimentClientProvider));
    this.provideInboxApiProvider = RetrofitModule_ProvideInboxApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.inboxClientProvider = InboxClient_Factory.create(provideInboxApiProvider);
    this.provideReportCardApiProvider = RetrofitModule_ProvideReportCardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.provideConversationsApiProvider = RetrofitModule_ProvideConversationsApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.conversationsClientProvider = ConversationsClient_Factory.create(provideConversationsApiProvider);
    this.reportCardNetworkClientProvider = ReportCardNetworkClient_Factory.create(provideReportCardApiProvider, conversationsClientProvider);
    // Closes the cycle LoginHelper → ExperimentClient → Retrofit → OkHttpClient → tracking
    // interceptor → API tracker → LoginHelper. It must come after every provider in its argument
    // list has been assigned, and before anything calls get() on the LoginHelper provider. Setting
    // the delegate a second time throws IllegalStateException.
    DelegateFactory.setDelegate(loginHelperProvider, LoginHelper_Factory.create(provideRoverApplicationProvider, provideRoverDataProvider, provideRoverStorageProvider, configProvider, providesApiKeyProvider, networkConnectionProvider, experimentClientProvider, twilioNotifyManagerProvider, inboxClientProvider, reportCardNetworkClientProvider));
    this.provideFileDeleterProvider = DoubleCheck.provider(ApplicationModule_ProvideFileDeleterFactory.create(applicationModuleParam));
    // Not scoped, so each get() yields a new Injectable. All of them share the single Api
    // instance.
    this.injectableProvider = PendingMessageStateTracker_Injectable_Factory.create(provideRoverDataProvider, providesContextProvider, apiProvider);
    this.longDateProvider = DoubleCheck.provider(LongDateProvider_Factory.create());
    this.providesConversionUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvidesConversionUtilsFactory.create(applicationModuleParam));
    this.providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(loggerModuleParam);
    this.activeVisitNotificationManagerProvider = DoubleCheck.provider(ActiveVisitNotificationManager_Factory.create(providesRemoteLoggerProvider, providesContextProvider));
    this.providesTrackersProvider = DoubleCheck.provider(ApplicationModule_ProvidesTrackersFactory.create(applicationModuleParam));
    // Not scoped, so the store is rebuilt from the data provider on every get().
    this.providesStoreProvider = AssignmentModule_ProvidesStoreFactory.create(assignmentModuleParam, provideRoverDataProvider);
    this.provideBaseUrlsProvider = RetrofitModule_ProvideBaseUrlsFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.baseUrlsClientProvider = DoubleCheck.provider(BaseUrlsClient_Factory.create(provideBaseUrlsProvider));
    this.provideAssignmentApiProvider = RetrofitModule_ProvideAssignmentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.assignmentRetrofitClientProvider = AssignmentRetrofitClient_Factory.create(provideAssignmentApiProvider);
    // Combines the scoped BaseUrlsClient with a new AssignmentRetrofitClient per get(), because
    // the latter is not scoped.
    this.provideAssignmentClientProvider = AssignmentModule_ProvideAssignmentClientFactory.create(assignmentModuleParam, baseUrlsClientProvider, assignmentRetrofitClientProvider);
    this.phoneNumberFormatterProvider = PhoneNumberFormatter_Factory.create(configProvider, providesApiKeyProvider);
    this.providePaymentApiProvider = RetrofitModule_ProvidePaymentApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.paymentClientProvider = PaymentClient_Factory.create(providePaymentApiProvider);
    // Scoped, so the data provider and payment client are read once, when the first
    // PaymentsDataClient is built.
    this.providesPaymentsDataClientProvider = DoubleCheck.provider(PaymentsModule_ProvidesPaymentsDataClientFactory.create(paymentsModuleParam, provideRoverDataProvider, paymentClientProvider));
    this.providesPendingImageStoreProvider = ApplicationModule_ProvidesPendingImageStoreFactory.create(applicationModuleParam, provideRoverDataProvider);
    // This client carries only the tracking interceptor and never the authentication interceptor.
    // Only the image upload API is built on it.
    this.provideUnauthorizedClientProvider = DoubleCheck.provider(ApiModule_ProvideUnauthorizedClientFactory.create(apiModuleParam, trackingInterceptorProvider));
    this.provideUnauthorizedRetrofitProvider = RetrofitModule_ProvideUnauthorizedRetrofitFactory.create(retrofitModuleParam, provideUnauthorizedClientProvider, provideNetworkEnvironmentProvider);
    this.provideImageUploadApiProvider = RetrofitModule_ProvideImageUploadApiFactory.create(retrofitModuleParam, provideUnauthorizedRetrofitProvider);
    // Image listing goes through the main, authenticated Retrofit, unlike image upload on the line
    // above. ImageUploadClient therefore holds APIs from two different clients.
    this.provideImagesApiProvider = RetrofitModule_ProvideImagesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.imageUploadClientProvider = ImageUploadClient_Factory.create(provideImageUploadApiProvider, provideImagesApiProvider);
    // The handler-based processor is scoped and also takes the network connection. The job-based
    // one below is unscoped and does not. Both receive the same pending-image store and upload
    // client providers.
    this.handlerBasedRemoteImageProcessorProvider = DoubleCheck.provider(HandlerBasedRemoteImageProcessor_Factory.create(providesContextProvider, providesPendingImageStoreProvider, imageUploadClientProvider, providesApiKeyProvider, networkConnectionProvider));
    this.jobBasedRemoteImageProcessorProvider = JobBasedRemoteImageProcessor_Factory.create(providesContextProvider, providesPendingImageStoreProvider, imageUploadClientProvider, providesApiKeyProvider);
    this.provideNotificationApiProvider = RetrofitModule_ProvideNotificationApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.notificationClientProvider = NotificationClient_Factory.create(provideNotificationApiProvider);
    this.provideNotificationRepositoryProvider = ApiModule_ProvideNotificationRepositoryFactory.create(apiModuleParam, notificationClientProvider);
    // Assigned here because NotificationPresenter on the next line and TodayDashboardRepository
    // further down both capture it.
    this.providesProvider = LocaleModule_ProvidesFactory.create(localeModuleParam, providesContextProvider);
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create(configProvider, provideNotificationRepositoryProvider, provideRoverDataProvider, providesProvider));
    this.mediaUploadLoggerProvider = DoubleCheck.provider(MediaUploadLogger_Factory.create(providesTrackersProvider));
    this.notificationManagerWrapperProvider = NotificationManagerWrapper_Factory.create(providesContextProvider);
    this.provideDevicesApiProvider = RetrofitModule_ProvideDevicesApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.devicesClientProvider = DevicesClient_Factory.create(provideDevicesApiProvider);
    // Scoped, so the unscoped notification wrapper and devices client are built once, when the
    // first DeviceHelper is created.
    this.deviceHelperProvider = DoubleCheck.provider(DeviceHelper_Factory.create(providesContextProvider, notificationManagerWrapperProvider, providesTrackersProvider, devicesClientProvider));
    this.sTCHelperProvider = DoubleCheck.provider(STCHelper_Factory.create(experimentClientProvider, configProvider));
    this.providesPlacesClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesPlacesClientFactory.create(applicationModuleParam, providesContextProvider));
    // Not scoped, so each get() re-reads Config, the API key and RoverData through the module.
    this.providesCountryConfigurationProvider = ApplicationModule_ProvidesCountryConfigurationFactory.create(applicationModuleParam, configProvider, providesApiKeyProvider, provideRoverDataProvider);
    // Not scoped. Each get() combines the shared Api with fresh task manager, HTTP and tracker
    // instances from the module.
    this.provideClientProvider = ApiModule_ProvideClientFactory.create(apiModuleParam, apiProvider, provideTaskManagerProvider, provideHttpProvider, providesApiTrackerProvider);
    // Both processor providers go to the module together with Config. Any choice between them is
    // made inside the module.
    this.provideRemoteImageProcessorProvider = ApplicationModule_ProvideRemoteImageProcessorFactory.create(applicationModuleParam, configProvider, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
    // Each get() asks the module for a DAO from the single shared RoverStorage.
    this.provideActiveVisitDaoProvider = DatabaseModule_ProvideActiveVisitDaoFactory.create(databaseModuleParam, provideRoverStorageProvider);
    this.glideBitmapLoaderProvider = GlideBitmapLoader_Factory.create(providesContextProvider);
    this.provideActiveVisitApiProvider = RetrofitModule_ProvideActiveVisitApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.activeVisitClientProvider = ActiveVisitClient_Factory.create(provideActiveVisitApiProvider);
    // Must be set before ActiveVisitRepository and ServiceLocationClient capture it below. Both
    // then receive the same caller-supplied LocationHistory.
    this.locationHistoryProvider = InstanceFactory.create(locationHistoryParam);
    this.sDVLoggerProvider = SDVLogger_Factory.create(providesRemoteLoggerProvider);
    // Not scoped, so each get() builds a new repository. FileWriter and RoverSchedulers factories
    // are created inline, and those are also new per get(). The service delivery client and data
    // client below therefore each receive their own repository.
    this.activeVisitRepositoryProvider = ActiveVisitRepository_Factory.create(provideActiveVisitDaoProvider, providesContextProvider, glideBitmapLoaderProvider, FileWriter_Factory.create(), RoverSchedulers_Factory.create(), provideRoverDataProvider, activeVisitClientProvider, longDateProvider, providesCountryConfigurationProvider, providesConversionUtilsProvider, locationHistoryProvider, sDVLoggerProvider, experimentClientProvider);
    // Requires activeVisitRepositoryProvider, the file deleter and the remote image processor to
    // be assigned above, because all three are captured here.
    this.provideServiceDeliveryClientProvider = ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.create(serviceDeliveryModuleParam, provideClientProvider, providesApiKeyProvider, provideFileDeleterProvider, provideRemoteImageProcessorProvider, provideRoverDataProvider, configProvider, activeVisitRepositoryProvider);
    this.serviceLocationClientProvider = ServiceLocationClient_Factory.create(providesContextProvider, locationHistoryProvider);
    this.providesLocationManagerProvider = ApplicationModule_ProvidesLocationManagerFactory.create(applicationModuleParam);
    // Gets its own inline BuildWrapper factory, separate from the one passed to ExperimentClient.
    // Neither is scoped, so each get() builds a new wrapper.
    this.providesLocationRequesterProvider = ApplicationModule_ProvidesLocationRequesterFactory.create(applicationModuleParam, providesLocationManagerProvider, sDVLoggerProvider, BuildWrapper_Factory.create());
    this.provideTodayDashboardApiProvider = RetrofitModule_ProvideTodayDashboardApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.todayDashboardClientProvider = TodayDashboardClient_Factory.create(provideTodayDashboardApiProvider);
    this.provideTodayItemDaoProvider = DatabaseModule_ProvideTodayItemDaoFactory.create(databaseModuleParam, provideRoverStorageProvider);
    this.metricsTrackingServiceProvider = MetricsTrackingService_Factory.create(providesTrackersProvider);
    this.sDVMetricsProvider = SDVMetrics_Factory.create(metricsTrackingServiceProvider);
    // Takes the same ConversationsClient provider as ReportCardNetworkClient. That provider is not
    // scoped, so each get() still builds a separate client.
    this.todayDashboardRepositoryProvider = TodayDashboardRepository_Factory.create(provideRoverDataProvider, RoverSchedulers_Factory.create(), todayDashboardClientProvider, conversationsClientProvider, provideTodayItemDaoProvider, sDVLoggerProvider, sDVMetricsProvider, providesProvider);
    // Last consumer in this chain. Every provider it lists, including the location requester,
    // notification manager and dashboard repository, must already be assigned at this point.
    this.provideServiceDeliveryDataClientProvider = ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.create(serviceDeliveryModuleParam, providesContextProvider, provideServiceDeliveryClientProvider, provideRoverDataProvider, serviceLocationClientProvider, networkConnectionProvider, activeVisitRepositoryProvider, providesLocationRequesterProvider, activeVisitNotificationManagerProvider, todayDashboardRepositoryProvider);
    this.providePetEditorApiProvider = RetrofitModule_ProvidePetEditorApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.petEditorClientProvider = PetEditorClient_Factory.create(providePetEditorApiProvider);
    this.roverPreferencesProvider = RoverPreferences_Factory.create(providesContextProvider);
    this.petEditorRepositoryProvider = PetEditorRepository_Factory.create(petEditorClientProvider, provideRoverDataProvider, roverPreferencesProvider, RoverSchedulers_Factory.create());
    this.reactNativeDataManagerProvider = ReactNativeDataManager_Factory.create(provideRoverDataProvider, configProvider, petEditorRepositoryProvider, RoverSchedulers_Factory.create());
    // Scoped, so one ReactInstanceManager exists per component. Its data manager, pet editor
    // repository and Cloudflare preferences are built only when it is first requested.
    this.provideReactInstanceManagerProvider = DoubleCheck.provider(ThirdPartyModule_ProvideReactInstanceManagerFactory.create(thirdPartyModuleParam, provideRoverDataProvider, reactNativeDataManagerProvider, providesContextProvider, provideRoverApplicationProvider, cloudflareSharedPreferencesProvider));
    // Assigned last because nothing in initialize() takes this provider. Every get() returns the
    // logger passed to the component.
    this.developerMetricsLoggerProvider = InstanceFactory.create(developerMetricsLoggerParam);
  }
}
