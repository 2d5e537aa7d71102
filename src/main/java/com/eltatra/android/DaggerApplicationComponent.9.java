package com.eltatra.android;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver_Factory;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.conversation.EventListLiveData_Factory;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.images.repository.ImageUploadRepository_Factory;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.injection.LoggerModule;
import com.eltatra.android.injection.LoggerModule_ProvidesRemoteLoggerFactory;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper_Factory;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.navigation.RxActivityNavigation_Factory;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.storage.room.ActiveVisitDao;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.assignment.DetailsDialogPresenter;
import com.eltatra.android.ui.assignment.DetailsDialogRepository;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment_MembersInjector;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl_ExternalCalls_Factory;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl_ExternalCalls_MembersInjector;
import com.eltatra.android.ui.dashboard.DashboardAnalytics;
import com.eltatra.android.ui.dashboard.DashboardAnalytics_Factory;
import com.eltatra.android.ui.dashboard.DashboardFragment;
import com.eltatra.android.ui.dashboard.DashboardFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.dashboard.v2.SDVLogger;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog_Factory;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks_Factory;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvideLayoutInflaterFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAppCompatActivityFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationDataHelperFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationLDFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesFragmentActivityFactory;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker_Factory;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationManager;
import com.eltatra.android.ui.serviceselection.ConsolidatedServiceSelectionAdapter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesPresenter;
import com.eltatra.android.ui.serviceselection.ConsolidatedServicesRepository;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_Factory;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.LogManager;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.servicesselection.ConsolidatedServicesClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActiveVisitNotificationManager> activeVisitNotificationManagerProvider;

  private Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Config> configProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<ImageUploadClient> imageUploadClientProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<ActiveVisitDao> provideActiveVisitDaoProvider;

  private Provider<AssignmentClient> provideAssignmentClientProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<PendingMessageStateTracker> providePendingMessageStateTrackerProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<Context> providesContextProvider;

  private Provider<LocationRequester> providesLocationRequesterProvider;

  private Provider<UIDates> providesProvider;

  private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

  private Provider<Trackers> providesTrackersProvider;

  private Provider<PushHandler> pushHandlerProvider;

  private Provider<SDVLogger> sDVLoggerProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  /**
   * Held as a plain instance and passed as is wherever Config is injected directly. configProvider
   * is used where a factory needs a Provider.
   */
  private final Config config;

  private final ApplicationModule applicationModule;

  private final LoggerModule loggerModule;

  /**
   * Non-static so it can read the application-level providers and helpers through
   * DaggerApplicationComponent.this; its own providers are tied to the one NavBarActivityModuleV1
   * it holds.
   */
  private final class NavBarActivityComponentImpl extends NavBarActivityComponent {
    private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

    private Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

    private Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

    private Provider<DashboardAnalytics> dashboardAnalyticsProvider;

    private Provider<EventListLiveData> eventListLiveDataProvider;

    private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

    private Provider<MessageInTransitStatusReceiverWrapper> messageInTransitStatusReceiverWrapperProvider;

    private Provider<AppCompatActivity> providesAppCompatActivityProvider;

    private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

    /**
     * Two String bindings share this type. They are told apart only by the provider method behind
     * each field, so swapping them would compile without error.
     */
    private Provider<String> providesAssignmentUnitUrlArgumentProvider;

    private Provider<ConversationLiveData> providesConversationLDProvider;

    /**
     * Conversation URL argument, passed alongside the assignment-unit one to the push receiver and
     * the conversation LiveData.
     */
    private Provider<String> providesConversationUrlArgumentProvider;

    private Provider<DashboardRepository> providesDashboardRepositoryProvider;

    private Provider<FragmentActivity> providesFragmentActivityProvider;

    private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

    private Provider<TodayDashboardPresenter> providesTodayDashboardPresenterProvider;

    private Provider<RxActivityNavigation> rxActivityNavigationProvider;

    private Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider;

    private final NavBarActivityModuleV1 navBarActivityModuleV1;

    /**
     * Nothing here is cached: each call builds a new adapter, presenter, repository and client
     * chain. The experiment client is the only part taken from a shared provider.
     */
    private ConsolidatedServiceSelectionAdapter consolidatedServiceSelectionAdapter() {
      return new ConsolidatedServiceSelectionAdapter(consolidatedServicesPresenter(),
          DaggerApplicationComponent.this.experimentClientProvider.get());
    }

    private ConsolidatedServicesClient consolidatedServicesClient() {
      return new ConsolidatedServicesClient(DaggerApplicationComponent.this.consolidatedServicesApi());
    }

    /**
     * A new RoverSchedulers is made on each call; no instance is shared between presenters.
     */
    private ConsolidatedServicesPresenter consolidatedServicesPresenter() {
      return new ConsolidatedServicesPresenter(DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.config, new RoverSchedulers(),
          NavBarActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(navBarActivityModuleV1),
          consolidatedServicesRepository());
    }

    private ConsolidatedServicesRepository consolidatedServicesRepository() {
      return new ConsolidatedServicesRepository(consolidatedServicesClient(),
          DaggerApplicationComponent.this.config);
    }

    /**
     * The URL arguments are read straight from the module on every call, not through the provider
     * fields, so each receiver sees whatever values the module returns at that moment.
     */
    private ConvPushBroadcastReceiver convPushBroadcastReceiver() {
      return new ConvPushBroadcastReceiver(
          ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule),
          DaggerApplicationComponent.this.pushHandler(),
          navBarActivityModuleV1.providesConversationUrlArgument(),
          navBarActivityModuleV1.providesAssignmentUnitUrlArgument());
    }

    /**
     * The ConversationLiveData passed here comes from a separate module call and not from
     * providesConversationLDProvider. The API key goes in as the provider itself, so the key is
     * read only when the helper calls get().
     */
    private ConversationDataHelper conversationDataHelper() {
      return NavBarActivityModuleV1_ProvidesConversationDataHelperFactory.providesConversationDataHelper(navBarActivityModuleV1,
          conversationLiveData(), providesAssignmentUnitLDProvider.get(), eventListLiveDataProvider.get(),
          DaggerApplicationComponent.this.providesApiKeyProvider,
          NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
    }

    /**
     * Each call builds a new ConvPushBroadcastReceiver along with it. The receiver is built
     * directly and not through convPushBroadcastReceiverProvider.
     */
    private ConversationLiveData conversationLiveData() {
      return NavBarActivityModuleV1_ProvidesConversationLDFactory.providesConversationLD(navBarActivityModuleV1,
          navBarActivityModuleV1.providesConversationUrlArgument(), DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.conversationsClient(), convPushBroadcastReceiver(),
          DaggerApplicationComponent.this.networkConnectionProvider.get());
    }

    /**
     * A new presenter and repository on every call; nothing is held between dialogs.
     */
    private DetailsDialogPresenter detailsDialogPresenter() {
      return new DetailsDialogPresenter(DaggerApplicationComponent.this.uiDates(), detailsDialogRepository());
    }

    private DetailsDialogRepository detailsDialogRepository() {
      return new DetailsDialogRepository(DaggerApplicationComponent.this.config,
          DaggerApplicationComponent.this.data(),
          DaggerApplicationComponent.this.baseUrlsClientProvider.get());
    }

    /**
     * The instance is created empty by the factory and then filled by field injection. Using
     * newInstance alone would leave its fields unset.
     */
    private StayActionHandlerImpl.ExternalCalls externalCalls() {
      return injectExternalCalls(StayActionHandlerImpl_ExternalCalls_Factory.newInstance());
    }

    /**
     * Same pattern as externalCalls: the injectHolder call does the field injection on the empty
     * instance.
     */
    private StayDetailsDialog.Holder holder() {
      return injectHolder(StayDetailsDialog_Holder_Factory.newInstance());
    }

    // Wires the providers scoped to the nav bar activity; several are memoised with DoubleCheck.
    private void initialize(final NavBarActivityModuleV1 module) {
      // Order matters: each provider field must be assigned before a later factory receives it, or
      // that factory keeps a null. For example, the activity provider must exist before the dialog
      // factory, and the push receiver before the assignment-unit, conversation and event-list
      // factories.
      providesAppCompatActivityProvider = NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.create(module);
      startVisitConfirmationDialogProvider = StartVisitConfirmationDialog_Factory.create(providesAppCompatActivityProvider);
      imageUploadRepositoryProvider = ImageUploadRepository_Factory.create(DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.imageUploadClientProvider,
          DaggerApplicationComponent.this.sDVLoggerProvider);
      activeVisitImageChecksProvider = ActiveVisitImageChecks_Factory.create(DaggerApplicationComponent.this.activeVisitRepositoryProvider,
          imageUploadRepositoryProvider, DaggerApplicationComponent.this.sDVLoggerProvider);
      providesDashboardRepositoryProvider = NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory.create(module,
          DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.providesProvider);
      providesFragmentActivityProvider = NavBarActivityModuleV1_ProvidesFragmentActivityFactory.create(module);
      rxActivityNavigationProvider = RxActivityNavigation_Factory.create(providesFragmentActivityProvider,
          DaggerApplicationComponent.this.providesApiKeyProvider,
          DaggerApplicationComponent.this.configProvider,
          DaggerApplicationComponent.this.experimentClientProvider);
      // This field shadows the outer class field of the same name. Unqualified uses in this class
      // mean this LoggerModule-backed provider, which is not memoised.
      providesRemoteLoggerProvider = LoggerModule_ProvidesRemoteLoggerFactory.create(DaggerApplicationComponent.this.loggerModule);
      activeVisitNotificationCheckerProvider = ActiveVisitNotificationChecker_Factory.create(DaggerApplicationComponent.this.provideActiveVisitDaoProvider,
          DaggerApplicationComponent.this.provideRoverDataProvider, RoverSchedulers_Factory.create(),
          providesRemoteLoggerProvider, providesFragmentActivityProvider,
          DaggerApplicationComponent.this.activeVisitNotificationManagerProvider);
      dashboardAnalyticsProvider = DashboardAnalytics_Factory.create(DaggerApplicationComponent.this.providesTrackersProvider);
      // Wrapped in DoubleCheck, so the presenter is built on the first get() and the same instance
      // is returned afterwards. Every DashboardFragment injected through this component therefore
      // shares one presenter.
      providesTodayDashboardPresenterProvider = DoubleCheck.provider(NavBarActivityModuleV1_ProvidesTodayDashboardPresenterFactory.create(module,
          providesAppCompatActivityProvider, DaggerApplicationComponent.this.configProvider,
          DaggerApplicationComponent.this.loginHelperProvider, RoverSchedulers_Factory.create(),
          startVisitConfirmationDialogProvider,
          DaggerApplicationComponent.this.todayDashboardRepositoryProvider,
          DaggerApplicationComponent.this.activeVisitRepositoryProvider, activeVisitImageChecksProvider,
          DaggerApplicationComponent.this.sDVLoggerProvider, providesDashboardRepositoryProvider,
          DaggerApplicationComponent.this.provideNotificationRepositoryProvider, rxActivityNavigationProvider,
          DaggerApplicationComponent.this.providesLocationRequesterProvider,
          activeVisitNotificationCheckerProvider, dashboardAnalyticsProvider));
      providesAssignmentUnitUrlArgumentProvider = NavBarActivityModuleV1_ProvidesAssignmentUnitUrlArgumentFactory.create(module);
      providesConversationUrlArgumentProvider = NavBarActivityModuleV1_ProvidesConversationUrlArgumentFactory.create(module);
      convPushBroadcastReceiverProvider = ConvPushBroadcastReceiver_Factory.create(DaggerApplicationComponent.this.providesContextProvider,
          DaggerApplicationComponent.this.pushHandlerProvider, providesConversationUrlArgumentProvider,
          providesAssignmentUnitUrlArgumentProvider);
      // Memoised like the dashboard presenter, so conversationDataHelper and every other caller
      // share one AssignmentUnitLiveData.
      providesAssignmentUnitLDProvider = DoubleCheck.provider(NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory.create(module,
          providesAssignmentUnitUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.provideAssignmentClientProvider, convPushBroadcastReceiverProvider));
      // Not memoised: each get() goes back to the module, so the only ConversationLiveData that
      // stays fixed is the one captured when eventListLiveDataProvider first builds its instance.
      providesConversationLDProvider = NavBarActivityModuleV1_ProvidesConversationLDFactory.create(module,
          providesConversationUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.conversationsClientProvider, convPushBroadcastReceiverProvider,
          DaggerApplicationComponent.this.networkConnectionProvider);
      messageInTransitStatusReceiverWrapperProvider = MessageInTransitStatusReceiverWrapper_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      // Memoised, and it must be assigned after providesConversationLDProvider and
      // convPushBroadcastReceiverProvider, because both are captured here.
      eventListLiveDataProvider = DoubleCheck.provider(EventListLiveData_Factory.create(providesConversationLDProvider,
          DaggerApplicationComponent.this.provideRoverDataProvider,
          DaggerApplicationComponent.this.conversationsClientProvider,
          DaggerApplicationComponent.this.sTCHelperProvider,
          DaggerApplicationComponent.this.providesApiKeyProvider,
          messageInTransitStatusReceiverWrapperProvider,
          DaggerApplicationComponent.this.providePendingMessageStateTrackerProvider,
          DaggerApplicationComponent.this.networkConnectionProvider, convPushBroadcastReceiverProvider));
    }

    /**
     * BaseRoverFragment members are injected before the subclass's own members, so the subclass
     * fields are set last.
     */
    private AvailabilityCalendarFragment injectAvailabilityCalendarFragment(AvailabilityCalendarFragment instance) {
      // A fresh RoverSchedulers per fragment rather than a shared one.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponent.this.loginHelper());
      AvailabilityCalendarFragment_MembersInjector.injectAvailabilityCalendarPresenter(instance,
          availabilityCalendarPresenter());
      AvailabilityCalendarFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      return instance;
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      // Taken from the memoised provider, so this is the single per-component presenter and not a
      // new one per fragment.
      DashboardFragment_MembersInjector.injectTodayDashboardPresenter(instance,
          providesTodayDashboardPresenterProvider.get());
      DashboardFragment_MembersInjector.injectNotificationPresenter(instance,
          DaggerApplicationComponent.this.notificationPresenterProvider.get());
      // A new instance per fragment, unlike the presenter above.
      DashboardFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      DashboardFragment_MembersInjector.injectCountryConfiguration(instance,
          DaggerApplicationComponent.this.countryConfiguration());
      // The LayoutInflater comes straight from the module method on each injection, without a
      // provider field.
      DashboardFragment_MembersInjector.injectInjectInflater(instance,
          NavBarActivityModuleV1_ProvideLayoutInflaterFactory.provideLayoutInflater(navBarActivityModuleV1));
      return instance;
    }

    /**
     * Each dependency is resolved at injection time. The activity is obtained from the module each
     * call, and the network connection, experiment client and STC helper come from
     * application-level providers.
     */
    private StayActionHandlerImpl.ExternalCalls injectExternalCalls(StayActionHandlerImpl.ExternalCalls instance) {
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectActivity(instance,
          NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1));
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectLoginHelper(instance,
          DaggerApplicationComponent.this.loginHelper());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectDeepLinkLauncher(instance,
          DaggerApplicationComponent.this.deepLinkLauncher());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectNetworkConnection(instance,
          DaggerApplicationComponent.this.networkConnectionProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectConfig(instance,
          DaggerApplicationComponent.this.config);
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectExperimentClient(instance,
          DaggerApplicationComponent.this.experimentClientProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectStcHelper(instance,
          DaggerApplicationComponent.this.sTCHelperProvider.get());
      StayActionHandlerImpl_ExternalCalls_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      return instance;
    }
  }
}
