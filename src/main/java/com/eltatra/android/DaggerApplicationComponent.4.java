package com.eltatra.android;
import android.content.Context;
import com.eltatra.android.api.ApiModule;
import com.eltatra.android.api.ApiModule_ProvideSlowHttpClientBuilderFactory;
import com.eltatra.android.api.ApiModule_ProvidesAvailabilityClientAdapterFactory;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkCreator_Factory;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler_Factory;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.PushHandler_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.gcm.VideoCallPushHandler_Factory;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor_MembersInjector;
import com.eltatra.android.images.ImageJobService;
import com.eltatra.android.images.ImageJobService_MembersInjector;
import com.eltatra.android.images.RemoteImageProcessor_MembersInjector;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.RoverDataContainer;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.CleanUpDBWorker_MembersInjector;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.BackgroundMessageService;
import com.eltatra.android.messaging.services.BackgroundMessageService_MembersInjector;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.storage.room.DatabaseModule;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.EventStreamWrapper;
import com.eltatra.android.tracking.EventStreamWrapper_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialogWrapper;
import com.eltatra.android.ui.address.AddressEditor;
import com.eltatra.android.ui.address.AddressEditor_MembersInjector;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.AssignmentModule;
import com.eltatra.android.ui.assignment.PaymentsModule;
import com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation_MembersInjector;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditSchedule;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditWalks;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog_MembersInjector;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog;
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog_MembersInjector;
import com.eltatra.android.ui.core.PagedList_Meta_MembersInjector;
import com.eltatra.android.ui.images.RemoteImageSource;
import com.eltatra.android.ui.relationships.RelationshipsDataClient;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryModule;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.CallSettingsView_MembersInjector;
import com.eltatra.android.ui.widgets.DateScheduleSelector;
import com.eltatra.android.ui.widgets.DateScheduleSelector_MembersInjector;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_MembersInjector;
import com.eltatra.android.utils.Executor_ThreadModule_ProvideExecutorFactory;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThirdPartyModule;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.android.wrappers.IntentWrapper_Factory;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper;
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper_Factory;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideArchiveReasonApiFactory;
import com.eltatra.api.RetrofitModule_ProvideStayActionHandlerApiFactory;
import com.eltatra.api.async.Executor;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.StayActionHandlerApi;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger-generated application component: member injection helpers for UI, image,
 * calendar and notification classes, and the provider wiring in initialize2.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> providesContextProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<Client> provideClientProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ArchiveReasonApi> provideArchiveReasonApiProvider;

  private Provider<Api> apiProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<ConversationsClient> conversationsClientProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<StayActionHandlerApi> provideStayActionHandlerApiProvider;

  private Provider<PendingMessageStateTracker.Injectable> injectableProvider;

  private Provider<PendingMessageStateTracker> providePendingMessageStateTrackerProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<Executor> provideExecutorProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<AsyncTaskWithDialogWrapper> providesTaskDialogModuleProvider;

  private Provider<RelationshipsDataClient> relationshipsDataClientProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<AvailabilityDataClient> providesAvailabilityClientAdapterProvider;

  private Provider<OkHttpClient.Builder> provideSlowHttpClientBuilderProvider;

  private Provider<LocalBroadcastManagerWrapper> localBroadcastManagerWrapperProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<VideoCallPushHandler> videoCallPushHandlerProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private Provider<RoverNotificationBuilder> roverNotificationBuilderProvider;

  private Provider<MessageThreadBroadcastHandler> messageThreadBroadcastHandlerProvider;

  private Provider<PushHandler> pushHandlerProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<LoginHelper> loginHelperProvider;

  private Provider<DeeplinkParser> deeplinkParserProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<STCHelper> sTCHelperProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  @SuppressWarnings("UnusedVariable")
  private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  // The same Config object is handed directly to every injector that takes one.
  private final Config config;

  private final ApplicationModule applicationModule;

  private final com.eltatra.android.utils.Executor.ThreadModule threadModule;

  private final EventStreamHelper aloomaHelper;

  // Second step of building the provider graph. Each Factory.create call is passed the value a
  // provider field holds at that moment. Any field read here must therefore already be assigned,
  // either earlier in this method or before it runs. If an assignment moves below its first
  // reader, the factory is given null instead of a provider.
  @SuppressWarnings("UnusedVariable")
  private void initialize2(final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final com.eltatra.android.utils.Executor.ThreadModule threadModuleParam,
      final ServiceDeliveryModule serviceDeliveryModuleParam,
      final LoggerModule loggerModuleParam, final AssignmentModule assignmentModuleParam,
      final ThirdPartyModule thirdPartyModuleParam, final PaymentsModule paymentsModuleParam,
      final LocaleModule localeModuleParam, final RetrofitModule retrofitModuleParam,
      final Config configParam, final RelationshipsDataClient relationshipsDataClientParam,
      final EventStreamHelper aloomaHelperParam,
      final DeveloperMetricsLogger developerMetricsLoggerParam,
      final LocationHistory locationHistoryParam, final RoverDataContainer dataContainerParam) {
    this.provideSlowHttpClientBuilderProvider = ApiModule_ProvideSlowHttpClientBuilderFactory.create(apiModuleParam);
    // Must stay above the deepLinkLauncherProvider and roverNotificationBuilderProvider
    // assignments, which both capture deeplinkParserProvider.
    this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
    this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
    this.provideExecutorProvider = Executor_ThreadModule_ProvideExecutorFactory.create(threadModuleParam);
    this.providesTaskDialogModuleProvider = ApplicationModule_ProvidesTaskDialogModuleFactory.create(applicationModuleParam);
    // Wraps the already-built client passed in, so every get() returns that one object instead of
    // creating a new one.
    this.relationshipsDataClientProvider = InstanceFactory.create(relationshipsDataClientParam);
    this.providesAvailabilityClientAdapterProvider = ApiModule_ProvidesAvailabilityClientAdapterFactory.create(apiModuleParam, provideClientProvider);
    // Assigned before videoCallPushHandlerProvider and pushHandlerProvider, which both capture
    // this field.
    this.localBroadcastManagerWrapperProvider = LocalBroadcastManagerWrapper_Factory.create(providesContextProvider);
    this.videoCallPushHandlerProvider = VideoCallPushHandler_Factory.create(providesContextProvider, localBroadcastManagerWrapperProvider, experimentClientProvider);
    // Must precede roverNotificationBuilderProvider, which captures deepLinkCreatorProvider.
    this.deepLinkCreatorProvider = DeepLinkCreator_Factory.create(UriWrapper_Factory.create(), IntentWrapper_Factory.create());
    // Starts a chain that has to stay in this order: the notification builder is captured by
    // messageThreadBroadcastHandlerProvider, which in turn is captured by pushHandlerProvider.
    this.roverNotificationBuilderProvider = RoverNotificationBuilder_Factory.create(providesContextProvider, provideRoverDataProvider, deeplinkParserProvider, conversationsClientProvider, loginHelperProvider, deepLinkCreatorProvider, RoverSchedulers_Factory.create());
    this.messageThreadBroadcastHandlerProvider = MessageThreadBroadcastHandler_Factory.create(providesContextProvider, sTCHelperProvider, roverNotificationBuilderProvider);
    // Reads the providers set on the four lines above it, so it has to remain after all of them.
    this.pushHandlerProvider = PushHandler_Factory.create(providesContextProvider, deviceHelperProvider, videoCallPushHandlerProvider, messageThreadBroadcastHandlerProvider, localBroadcastManagerWrapperProvider);
    this.providePendingMessageStateTrackerProvider = ApplicationModule_ProvidePendingMessageStateTrackerFactory.create(applicationModuleParam, injectableProvider);
    // Both Retrofit-backed APIs take provideRetrofitProvider as it stands at this call.
    this.provideStayActionHandlerApiProvider = RetrofitModule_ProvideStayActionHandlerApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
    this.provideArchiveReasonApiProvider = RetrofitModule_ProvideArchiveReasonApiFactory.create(retrofitModuleParam, provideRetrofitProvider);
  }

  // Fills AddressEditor's fields and returns the same instance for chaining. The API key is handed
  // over as a Provider, not a resolved value, so the editor gets the key when it asks for it
  // rather than at injection time.
  private AddressEditor injectAddressEditor(AddressEditor instance) {
    AddressEditor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AddressEditor_MembersInjector.injectConfig(instance, config);
    return instance;
  }

  private AvailabilityDateRangeEditorDialog injectAvailabilityDateRangeEditorDialog(
      AvailabilityDateRangeEditorDialog instance) {
    AvailabilityDateRangeEditorDialog_MembersInjector.injectClient(instance, availabilityDataClient());
    AvailabilityDateRangeEditorDialog_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AvailabilityDateRangeEditorDialog_MembersInjector.injectUiDates(instance, uiDates());
    return instance;
  }

  private AvailabilityCalendarSettingsDialog injectAvailabilityCalendarSettingsDialog(
      AvailabilityCalendarSettingsDialog instance) {
    AvailabilityCalendarSettingsDialog_MembersInjector.injectClient(instance, availabilityDataClient());
    AvailabilityCalendarSettingsDialog_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    AvailabilityCalendarSettingsDialog_MembersInjector.injectAvailabilityCalendarSettingsPresenter(instance, availabilityCalendarSettingsPresenter());
    // A new RoverSchedulers is constructed on each injection, so no two dialogs share a schedulers
    // object.
    AvailabilityCalendarSettingsDialog_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
    return instance;
  }

  private AvailCalAdapter injectAvailCalAdapter(AvailCalAdapter instance) {
    // get() runs once here. The adapter keeps the ExperimentClient resolved at injection time and
    // does not ask the provider again.
    AvailCalAdapter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    return instance;
  }

  private CallSettingsView injectCallSettingsView(CallSettingsView instance) {
    CallSettingsView_MembersInjector.injectClient(instance, client());
    CallSettingsView_MembersInjector.injectRoverData(instance, data());
    return instance;
  }

  private CleanUpDBWorker injectCleanUpDBWorker(CleanUpDBWorker instance) {
    CleanUpDBWorker_MembersInjector.injectRefresher(instance, localeChangeRefresher());
    return instance;
  }

  private DateScheduleSelector injectDateScheduleSelector(DateScheduleSelector instance) {
    DateScheduleSelector_MembersInjector.injectRoverData(instance, data());
    return instance;
  }

  private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
    // The base URLs client is resolved now, while the API key stays a Provider and is resolved
    // later by the receiver.
    EmergencyContact_MembersInjector.injectClient(instance, baseUrlsClientProvider.get());
    EmergencyContact_MembersInjector.injectConfig(instance, config);
    EmergencyContact_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    return instance;
  }

  private EventStreamWrapper injectEventStreamWrapper(EventStreamWrapper instance) {
    // Every EventStreamWrapper receives the single EventStreamHelper held in the final
    // aloomaHelper field of this component.
    EventStreamWrapper_MembersInjector.injectEventStreamHelper(instance, aloomaHelper);
    return instance;
  }

  private HandlerBasedRemoteImageProcessor injectHandlerBasedRemoteImageProcessor(
      HandlerBasedRemoteImageProcessor instance) {
    // The context comes from calling providesContext on applicationModule directly, not through
    // providesContextProvider. Base-class RemoteImageProcessor fields are set first, and the
    // HandlerBasedRemoteImageProcessor field follows at the end.
    RemoteImageProcessor_MembersInjector.injectContext(instance, ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
    RemoteImageProcessor_MembersInjector.injectData(instance, store());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClient());
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    HandlerBasedRemoteImageProcessor_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
    return instance;
  }

  private ImageJobService injectImageJobService(ImageJobService instance) {
    ImageJobService_MembersInjector.injectRip(instance, jobBasedRemoteImageProcessor());
    return instance;
  }

  private BackgroundMessageService injectBackgroundMessageService(BackgroundMessageService instance) {
    BackgroundMessageService_MembersInjector.injectData(instance, data());
    BackgroundMessageService_MembersInjector.injectNotificationBuilder(instance, roverNotificationBuilder());
    BackgroundMessageService_MembersInjector.injectNotificationManager(instance, roverNotificationManager());
    // Each service gets its own new Notifier instance.
    BackgroundMessageService_MembersInjector.injectNotifier(instance, new MessageInTransitStatusReceiver.Notifier());
    // The Api and NetworkConnection are resolved once per service at injection time.
    BackgroundMessageService_MembersInjector.injectApi(instance, apiProvider.get());
    BackgroundMessageService_MembersInjector.injectNetwork(instance, networkConnectionProvider.get());
    return instance;
  }

  // Only the PagedList.Meta members are injected; ImageListMeta has no injected fields of its own
  // here.
  private RemoteImageSource.ImageListMeta injectImageListMeta(RemoteImageSource.ImageListMeta instance) {
    PagedList_Meta_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
    PagedList_Meta_MembersInjector.injectClient(instance, client());
    // The executor is obtained by calling the module method on threadModule directly, not through
    // provideExecutorProvider.
    PagedList_Meta_MembersInjector.injectExecutor(instance, Executor_ThreadModule_ProvideExecutorFactory.provideExecutor(threadModule));
    return instance;
  }

  // Injection runs from the most general type to the most specific. The RoverFragment members come
  // first, then InquiryFormBaseFragment's presenter, then this fragment's own address repository.
  // The eight RoverFragment lines are repeated in all four inquiry-form injectors, so a change to
  // RoverFragment's injected fields has to be made in each of them.
  private InquiryFormEditLocation injectInquiryFormEditLocation(InquiryFormEditLocation instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    // The country configuration is passed as a Provider, unlike the other RoverFragment members,
    // which are resolved here.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    // Each fragment gets its own new RoverSchedulers.
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    InquiryFormEditLocation_MembersInjector.injectAddressRepository(instance, addressRepository());
    return instance;
  }

  // Same RoverFragment and InquiryFormBaseFragment sequence as injectInquiryFormEditLocation, with
  // no fields specific to this fragment.
  private InquiryFormEditWalks injectInquiryFormEditWalks(InquiryFormEditWalks instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    return instance;
  }

  // Same base sequence as the other inquiry-form injectors, with no fields specific to this
  // fragment.
  private InquiryFormEditSchedule injectInquiryFormEditSchedule(InquiryFormEditSchedule instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    return instance;
  }

  // Same base sequence, followed by the two fields declared on InquiryFormDetailsFragment itself.
  private InquiryFormDetailsFragment injectInquiryFormDetailsFragment(
      InquiryFormDetailsFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, config);
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, data());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    InquiryFormBaseFragment_MembersInjector.injectInquiryFormPresenter(instance, inquiryFormPresenter());
    InquiryFormDetailsFragment_MembersInjector.injectAssignmentDataClient(instance, assignmentDataClient());
    InquiryFormDetailsFragment_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatter());
    return instance;
  }
}
