package com.eltatra.android;
import android.content.SharedPreferences;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvideClientFactory;
import com.eltatra.android.api.ApiModule_ProvideHttpFactory;
import com.eltatra.android.api.refresh.MiscRefresher;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.LoggerModule_ProvidesRemoteLoggerFactory;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.MessageTransitService;
import com.eltatra.android.messaging.thread.MessageThreadActivityComponent;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.storage.room.DatabaseModule_ProvideTodayItemDaoFactory;
import com.eltatra.android.storage.room.RoverStorage;
import com.eltatra.android.storage.room.TodayItemDao;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.assignment.AssignmentModule_ProvideAssignmentDataClientFactory;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.images.RemoteImageSource;
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.pet.PetActivityComponent;
import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.ui.pet.editor.PetEditorActivityModule;
import com.eltatra.android.ui.profile.ProfileActivityComponent;
import com.eltatra.android.ui.profile.ProfileActivityModule;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryClientFactory;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory;
import com.eltatra.android.ui.settings.SettingsActivity;
import com.eltatra.android.ui.stay.UpdateStayActivityComponent;
import com.eltatra.android.ui.stay.UpdateStayActivityModule;
import com.eltatra.android.ui.web2.WebViewActivityComponent;
import com.eltatra.android.ui.web2.WebViewActivityModule;
import com.eltatra.android.utils.Executor.ThreadModule;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.ToastWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.Client;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideAShareLinkApiFactory;
import com.eltatra.api.RetrofitModule_ProvideSessionApiFactory;
import com.eltatra.api.RetrofitModule_ProvideStayActionHandlerApiFactory;
import com.eltatra.api.RetrofitModule_ProvideTodayDashboardApiFactory;
import com.eltatra.api.RetrofitModule_ProvideUnauthorizedRetrofitFactory;
import com.eltatra.api.RetrofitModule_ProvideUserApiFactory;
import com.eltatra.api.RetrofitModule_ProvideVideoCallApiFactory;
import com.eltatra.api.async.TaskManager;
import com.eltatra.api.auth.SessionApi;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.conversation.StayActionHandlerApi;
import com.eltatra.api.dashboard.TodayDashboardApi;
import com.eltatra.api.dashboard.TodayDashboardClient;
import com.eltatra.api.loggly.LogglyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.notifications.NotificationClient;
import com.eltatra.api.profile.ShareLinkApi;
import com.eltatra.api.profile.UserApi;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.videocall.VideoCallApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component: it holds the modules and instances supplied when it is built.
 * Accessors either return a held instance, read a Provider field, or call a module factory on
 * every request.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApiModule apiModule;

  private final ApplicationModule applicationModule;

  private final RetrofitModule retrofitModule;

  private final Config config;

  private final RoverDataContainer dataContainer;

  private final LocationHistory locationHistory;

  private final ServiceDeliveryModule serviceDeliveryModule;

  private final DatabaseModule databaseModule;

  private final LocaleModule localeModule;

  private final LoggerModule loggerModule;

  private final ThreadModule threadModule;

  private final AssignmentModule assignmentModule;

  private final EventStreamHelper aloomaHelper;

  private final DeveloperMetricsLogger developerMetricsLogger;

  private final RelationshipsDataClient relationshipsDataClient;

  private Provider<Api> apiProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<Call.Factory> provideHttpProvider;

  private Provider<OkHttpClient> provideUnauthorizedClientProvider;

  private Provider<TaskManager> provideTaskManagerProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AssignmentClient> provideAssignmentClientProvider;

  private Provider<AssignmentDataClient.Store> providesStoreProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<HandlerBasedRemoteImageProcessor> handlerBasedRemoteImageProcessorProvider;

  private Provider<JobBasedRemoteImageProcessor> jobBasedRemoteImageProcessorProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<PendingMessageStateTracker.Injectable> injectableProvider;

  private Provider<PaymentsDataClient> providesPaymentsDataClientProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<RoverStorage> provideRoverStorageProvider;

  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  /**
   * Every argument is required here; the builder that calls this is expected to have filled in any
   * module left unset.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      ApiModule apiModuleParam, DatabaseModule databaseModuleParam, ThreadModule threadModuleParam,
      ServiceDeliveryModule serviceDeliveryModuleParam, LoggerModule loggerModuleParam,
      AssignmentModule assignmentModuleParam, ThirdPartyModule thirdPartyModuleParam,
      PaymentsModule paymentsModuleParam, LocaleModule localeModuleParam,
      RetrofitModule retrofitModuleParam, Config configParam,
      RelationshipsDataClient relationshipsDataClientParam, EventStreamHelper aloomaHelperParam,
      DeveloperMetricsLogger developerMetricsLoggerParam, LocationHistory locationHistoryParam,
      RoverDataContainer dataContainerParam) {
    // The module and instance fields are assigned before either initialize call. The provider
    // set-up may read them, so this order has to stay.
    this.apiModule = apiModuleParam;
    this.applicationModule = applicationModuleParam;
    this.retrofitModule = retrofitModuleParam;
    this.config = configParam;
    this.dataContainer = dataContainerParam;
    this.locationHistory = locationHistoryParam;
    this.serviceDeliveryModule = serviceDeliveryModuleParam;
    this.databaseModule = databaseModuleParam;
    this.localeModule = localeModuleParam;
    this.loggerModule = loggerModuleParam;
    this.threadModule = threadModuleParam;
    this.assignmentModule = assignmentModuleParam;
    this.aloomaHelper = aloomaHelperParam;
    this.developerMetricsLogger = developerMetricsLoggerParam;
    this.relationshipsDataClient = relationshipsDataClientParam;
    // The Provider fields are not final and are not set in the constructor. Accessors such as
    // api() and experimentClient() call get() on them, so both initialize passes must finish
    // before the component is used. The work is split over two methods, and initialize runs before
    // initialize2.
    initialize(applicationModuleParam, apiModuleParam, databaseModuleParam, threadModuleParam, serviceDeliveryModuleParam, loggerModuleParam, assignmentModuleParam, thirdPartyModuleParam, paymentsModuleParam, localeModuleParam, retrofitModuleParam, configParam, relationshipsDataClientParam, aloomaHelperParam, developerMetricsLoggerParam, locationHistoryParam, dataContainerParam);
    initialize2(applicationModuleParam, apiModuleParam, databaseModuleParam, threadModuleParam, serviceDeliveryModuleParam, loggerModuleParam, assignmentModuleParam, thirdPartyModuleParam, paymentsModuleParam, localeModuleParam, retrofitModuleParam, configParam, relationshipsDataClientParam, aloomaHelperParam, developerMetricsLoggerParam, locationHistoryParam, dataContainerParam);

  }

  /**
   * This calls ApiModule directly and does not read provideHttpProvider. Whatever the caller gets
   * here does not go through that field.
   */
  @Override
  public Call.Factory http() {
    return ApiModule_ProvideHttpFactory.provideHttp(apiModule);
  }

  private SessionApi sessionApi() {
    return RetrofitModule_ProvideSessionApiFactory.provideSessionApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * This makes a new SessionClient on every call, each around the SessionApi built from the shared
   * Retrofit provider.
   */
  private SessionClient sessionClient() {
    return new SessionClient(sessionApi());
  }

  private ShareLinkApi shareLinkApi() {
    return RetrofitModule_ProvideAShareLinkApiFactory.provideAShareLinkApi(retrofitModule, provideRetrofitProvider.get());
  }

  private SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(applicationModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private StayActionHandlerApi stayActionHandlerApi() {
    return RetrofitModule_ProvideStayActionHandlerApiFactory.provideStayActionHandlerApi(retrofitModule, provideRetrofitProvider.get());
  }

  /**
   * The pending image store is built from the current data() result on each call, not from a value
   * captured when the component was built.
   */
  private RemoteImageProcessor.Store store() {
    return ApplicationModule_ProvidesPendingImageStoreFactory.providesPendingImageStore(applicationModule, data());
  }

  private ToastWrapper toastWrapper() {
    return new ToastWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private TodayDashboardApi todayDashboardApi() {
    return RetrofitModule_ProvideTodayDashboardApiFactory.provideTodayDashboardApi(retrofitModule, provideRetrofitProvider.get());
  }

  private TodayDashboardClient todayDashboardClient() {
    return new TodayDashboardClient(todayDashboardApi());
  }

  /**
   * This makes a new repository and a new RoverSchedulers on every call. Callers that expect
   * shared state across calls should keep their own reference.
   */
  private TodayDashboardRepository todayDashboardRepository() {
    return new TodayDashboardRepository(data(), new RoverSchedulers(), todayDashboardClient(), conversationsClient(), todayItemDao(), logger(), sDVMetrics(), uiDates());
  }

  private TodayItemDao todayItemDao() {
    return DatabaseModule_ProvideTodayItemDaoFactory.provideTodayItemDao(databaseModule, provideRoverStorageProvider.get());
  }

  /**
   * DoubleCheck.lazy wraps the unauthorized client provider, so no OkHttpClient is requested until
   * the Lazy is first read. After that, the same Lazy hands back the same value.
   */
  private Retrofit unauthorizedRetrofit() {
    return RetrofitModule_ProvideUnauthorizedRetrofitFactory.provideUnauthorizedRetrofit(retrofitModule, DoubleCheck.lazy(provideUnauthorizedClientProvider), networkEnvironment());
  }

  private UserApi userApi() {
    return RetrofitModule_ProvideUserApiFactory.provideUserApi(retrofitModule, provideRetrofitProvider.get());
  }

  private UserClient userClient() {
    return new UserClient(userApi());
  }

  private VideoCallApi videoCallApi() {
    return RetrofitModule_ProvideVideoCallApiFactory.provideVideoCallApi(retrofitModule, provideRetrofitProvider.get());
  }

  private VideoCallPushHandler videoCallPushHandler() {
    return new VideoCallPushHandler(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), localBroadcastManagerWrapper(), experimentClientProvider.get());
  }

  @Override
  public Api api() {
    return apiProvider.get();
  }

  /**
   * This returns the Provider itself, not a key. Callers read the key when they call get(), not
   * when they are built.
   */
  @Override
  public Provider<ApiKey> apiKeyProvider() {
    return providesApiKeyProvider;
  }

  @Override
  public AssignmentDataClient assignmentDataClient() {
    // The store, api, assignment client and phone formatter are passed as providers. The data
    // client decides when, and whether, to resolve each one.
    return AssignmentModule_ProvideAssignmentDataClientFactory.provideAssignmentDataClient(assignmentModule, providesStoreProvider, apiProvider, provideAssignmentClientProvider, phoneNumberFormatterProvider);
  }

  @Override
  public Client client() {
    // Api is resolved now. The task manager and HTTP factory stay providers and are resolved later
    // by the client.
    return ApiModule_ProvideClientFactory.provideClient(apiModule, apiProvider.get(), provideTaskManagerProvider, provideHttpProvider, apiTracker());
  }

  /**
   * This is the same Config instance given at construction, on every call.
   */
  @Override
  public Config config() {
    return config;
  }

  /**
   * This goes through the module factory on each call, using the container given at construction.
   */
  @Override
  public RoverData data() {
    return ApplicationModule_ProvideRoverDataFactory.provideRoverData(applicationModule, dataContainer);
  }

  @Override
  public DeepLinkLauncher deepLinkLauncher() {
    // Every call builds a new launcher with new wrapper objects. Only the parser comes from
    // deeplinkParser().
    return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
  }

  @Override
  public ExperimentClient experimentClient() {
    return experimentClientProvider.get();
  }

  @Override
  public FileDeleter fileDeleter() {
    return provideFileDeleterProvider.get();
  }

  @Override
  public void inject(ProfileActivityModule profileActivityModule) {
    injectProfileActivityModule(profileActivityModule);
  }

  /**
   * This is always the instance supplied at construction.
   */
  @Override
  public LocationHistory locationHistory() {
    return locationHistory;
  }

  /**
   * This wraps the remote logger from LoggerModule in a new SDVLogger on each call.
   */
  @Override
  public SDVLogger logger() {
    return new SDVLogger(LoggerModule_ProvidesRemoteLoggerFactory.providesRemoteLogger(loggerModule));
  }

  @Override
  public LogglyClient logglyService() {
    return new LogglyClient(logglyApi());
  }

  @Override
  public LoginHelper loginHelper() {
    // This resolves storage, network connection, experiment client and Twilio manager immediately.
    // The API key is kept as a provider, so LoginHelper reads it at use time.
    return new LoginHelper(
                ApplicationModule_ProvideRoverApplicationFactory.provideRoverApplication(applicationModule),
                data(),
                provideRoverStorageProvider.get(),
                config,
                providesApiKeyProvider,
                networkConnectionProvider.get(),
                experimentClientProvider.get(),
                twilioNotifyManagerProvider.get(),
                inboxClient(),
                reportCardNetworkClient());
  }

  @Override
  public NotificationClient notificationClient() {
    return new NotificationClient(notificationApi());
  }

  @Override
  public NotificationPresenter notificationPresenter() {
    return notificationPresenterProvider.get();
  }

  @Override
  public PaymentsDataClient paymentsDataClient() {
    return providesPaymentsDataClientProvider.get();
  }

  @Override
  public PendingMessageStateTracker pendingMessageStateTracker() {
    // The tracker gets the injectable provider, not an instance, so resolving it is left to the
    // tracker.
    return ApplicationModule_ProvidePendingMessageStateTrackerFactory.providePendingMessageStateTracker(applicationModule, injectableProvider);
  }

  @Override
  public void inject(PetActivityModule petActivityModule) {
    injectPetActivityModule(petActivityModule);
  }

  @Override
  public RoverActivityComponent plus(RoverActivityModule roverActivityModule) {
    // A null module fails here with a NullPointerException, before any subcomponent is created.
    // The other plus methods guard their module the same way.
    Preconditions.checkNotNull(roverActivityModule);
    return new RoverActivityComponentImpl(roverActivityModule);
  }

  @Override
  public MiscRefresher refreshersMisc() {
    // The client, data and context are resolved at call time. The API key stays a provider.
    return new MiscRefresher(client(), providesApiKeyProvider, data(), ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  @Override
  public RemoteImageProcessor remoteImageProcessor() {
    // Both processor kinds are passed as providers along with Config. The module picks one, so
    // only the chosen kind needs to be created.
    return ApplicationModule_ProvideRemoteImageProcessorFactory.provideRemoteImageProcessor(applicationModule, config, handlerBasedRemoteImageProcessorProvider, jobBasedRemoteImageProcessorProvider);
  }

  @Override
  public ServiceDeliveryClient serviceDeliveryClient() {
    // This builds a new client() and remoteImageProcessor() for each call, together with the
    // shared file deleter.
    return ServiceDeliveryModule_ProvideServiceDeliveryClientFactory.provideServiceDeliveryClient(serviceDeliveryModule, client(), providesApiKeyProvider, provideFileDeleterProvider.get(), remoteImageProcessor(), data(), config, activeVisitRepository());
  }

  @Override
  public ServiceDeliveryDataClient serviceDeliveryDataClient() {
    // Every call builds a new ServiceDeliveryClient chain and a new TodayDashboardRepository. The
    // network connection and notification manager come from their provider fields.
    return ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory.provideServiceDeliveryDataClient(serviceDeliveryModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), serviceDeliveryClient(), data(), serviceLocationClient(), networkConnectionProvider.get(), activeVisitRepository(), locationRequester(), activeVisitNotificationManagerProvider.get(), todayDashboardRepository());
  }

  @Override
  public void inject(PetEditorActivityModule petModule) {
    injectPetEditorActivityModule(petModule);
  }

  @Override
  public WebViewActivityComponent plus(WebViewActivityModule module) {
    Preconditions.checkNotNull(module);
    return new WebViewActivityComponentImpl(module);
  }

  @Override
  public void inject(AvailabilityCalendarSettingsDialog availabilityCalendarSettingsFragment) {
    injectAvailabilityCalendarSettingsDialog(availabilityCalendarSettingsFragment);
  }

  @Override
  public void inject(AvailabilityDateRangeEditorDialog availabilityDateRangeEditorFragment) {
    injectAvailabilityDateRangeEditorDialog(availabilityDateRangeEditorFragment);
  }

  @Override
  public PetActivityComponent plus(PetActivityModule petActivityModule) {
    Preconditions.checkNotNull(petActivityModule);
    return new PetActivityComponentImpl(petActivityModule);
  }

  @Override
  public void inject(MessageTransitService messageTransitService) {
    injectMessageTransitService(messageTransitService);
  }

  @Override
  public void inject(BackgroundMessageService backgroundMessageService) {
    injectBackgroundMessageService(backgroundMessageService);
  }

  @Override
  public UIDates uiDates() {
    // This is rebuilt from the application context on each call, so it follows that context's
    // locale when it is called, not when the component was built.
    return LocaleModule_ProvidesFactory.provides(localeModule, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  @Override
  public ProfileActivityComponent plus(ProfileActivityModule profileActivityModule) {
    Preconditions.checkNotNull(profileActivityModule);
    return new ProfileActivityComponentImpl(profileActivityModule);
  }

  @Override
  public void inject(RoverNotificationBuilder roverNotificationBuilder) {
    injectRoverNotificationBuilder(roverNotificationBuilder);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public ConversationActivityComponent plus(ConversationActivityModule conversationActivityModule) {
    Preconditions.checkNotNull(conversationActivityModule);
    return new ConversationActivityComponentImpl(conversationActivityModule);
  }

  @Override
  public void inject(MeetAndGreetActivity meetAndGreetActivity) {
    injectMeetAndGreetActivity(meetAndGreetActivity);
  }

  @Override
  public void inject(ReportCardListFragment reportCardListFragment) {
    injectReportCardListFragment(reportCardListFragment);
  }

  @Override
  public UpdateStayActivityComponent plus(UpdateStayActivityModule module) {
    Preconditions.checkNotNull(module);
    return new UpdateStayActivityComponentImpl(module);
  }

  @Override
  public void inject(NewHomeDialog newHomeDialog) {
    injectNewHomeDialog(newHomeDialog);
  }

  @Override
  public void inject(PetsSelectorView petsSelectorView) {
    injectPetsSelectorView(petsSelectorView);
  }

  @Override
  public NavBarActivityComponent plus(NavBarActivityModuleV1 module) {
    Preconditions.checkNotNull(module);
    return new NavBarActivityComponentImpl(module);
  }

  @Override
  public void inject(RemoteImageSource.ImageListMeta imageListMeta) {
    injectImageListMeta(imageListMeta);
  }

  @Override
  public void inject(ProfilePetView profilePetView) {
    injectProfilePetView(profilePetView);
  }

  @Override
  public MessageThreadActivityComponent plus(MessageThreadActivityModuleV1 module) {
    Preconditions.checkNotNull(module);
    return new MessageThreadActivityComponentImpl(module);
  }

}
