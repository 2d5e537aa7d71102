package com.eltatra.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.deeplink.MainDeeplinkLoader;
import com.eltatra.android.gcm.OpenNotificationReceiver;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.ImageJobService;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.location.CleanUpDBWorker;
import com.eltatra.android.location.LocationTrackingEventReceiver;
import com.eltatra.android.location.WalkTrackingService;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.messaging.thread.MessageThreadActivityComponent;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory;
import com.eltatra.android.messaging.thread.MessageThreadActivityModuleV1_ProvidesResourcesFactory;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.tracking.EventStreamWrapper;
import com.eltatra.android.tracking.GoogleTagManagerWrapper;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.tracking.Trackers;
import com.eltatra.android.ui.address.AddressEditor;
import com.eltatra.android.ui.assignment.InquiryInstructionDialog;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.assignment.owner.InquiryFormDetailsFragment;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditLocation;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditSchedule;
import com.eltatra.android.ui.assignment.owner.InquiryFormEditWalks;
import com.eltatra.android.ui.assignment.owner.InquiryFormPreBookSummaryFragment;
import com.eltatra.android.ui.calendar.avail.AvailCalAdapter;
import com.eltatra.android.ui.calendar.avail.AvailCalLoader;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarAnalytics;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarPresenter;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator_Factory;
import com.eltatra.android.ui.conversation.AttachmentsFragment;
import com.eltatra.android.ui.conversation.AttachmentsFragment_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentsPresenter;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.PickMediaSourceDialog;
import com.eltatra.android.ui.conversation.RequestSummaryMapView;
import com.eltatra.android.ui.conversation.RequestSummaryView;
import com.eltatra.android.ui.conversation.RequestSummaryViewV2;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog;
import com.eltatra.android.ui.conversation.report.ReportConversationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.ReportConversationPresenter;
import com.eltatra.android.ui.conversation.report.ReportConversationRepository;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationDialog_MembersInjector;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationPresenter;
import com.eltatra.android.ui.conversation.report.confirmation.ReportConfirmationRepository;
import com.eltatra.android.ui.core.ParallaxHeader;
import com.eltatra.android.ui.dashboard.DashboardAnalytics;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.ui.dashboard.today.TodayDashboardPresenter;
import com.eltatra.android.ui.dashboard.v2.dialog.StartVisitConfirmationDialog;
import com.eltatra.android.ui.dashboard.v2.precommit.ActiveVisitImageChecks;
import com.eltatra.android.ui.home.NavBarActivityComponent;
import com.eltatra.android.ui.home.NavBarActivityModuleV1;
import com.eltatra.android.ui.home.NavBarActivityModuleV1_ProvidesAppCompatActivityFactory;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler;
import com.eltatra.android.ui.notification.NotificationCenterFragment;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.referrals.NavigationReferralHeader;
import com.eltatra.android.ui.referrals.SimpleReferralView;
import com.eltatra.android.ui.servicedelivery.ActiveVisitNotificationChecker;
import com.eltatra.android.ui.servicedelivery.PetPhotoCard;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService;
import com.eltatra.android.ui.servicedelivery.VisitPopupDialog;
import com.eltatra.android.ui.stay.PendingScheduleDialog;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.web.WebFragmentDelegate;
import com.eltatra.android.ui.web.WebTransport;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.DateScheduleSelector;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;
import com.eltatra.api.conversation.ArchiveReasonClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. Each public inject method forwards to a private inject helper that sets the
 * target's fields. The inner subcomponent classes are non-static, so they read config,
 * applicationModule and the provider fields below directly from this object.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {

    private final Config config;

    private final ApplicationModule applicationModule;

    /**
     * These provider fields are not final. Subcomponents read them, so they must be assigned
     * before any subcomponent is created.
     */
    private Provider<FileDeleter> provideFileDeleterProvider;
    private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;
    private Provider<ApiKey> providesApiKeyProvider;
    private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;
    private Provider<MediaUploadLogger> mediaUploadLoggerProvider;
    private Provider<Trackers> providesTrackersProvider;
    private Provider<NetworkConnection> networkConnectionProvider;
    private Provider<BaseUrlsClient> baseUrlsClientProvider;

    /**
     * Public inject methods return nothing. The private helpers return the same instance they were
     * given.
     */
    @Override
    public void inject(WebTransport target) {
        injectWebTransport(target);
    }

    @Override
    public void inject(ServiceDeliveryOutboxService target) {
        injectServiceDeliveryOutboxService(target);
    }

    @Override
    public void inject(CallSettingsView target) {
        injectCallSettingsView(target);
    }

    @Override
    public void inject(PromoEntryView target) {
        injectPromoEntryView(target);
    }

    @Override
    public void inject(InquiryFormPreBookSummaryFragment target) {
        injectInquiryFormPreBookSummaryFragment(target);
    }

    @Override
    public void inject(HandlerBasedRemoteImageProcessor target) {
        injectHandlerBasedRemoteImageProcessor(target);
    }

    @Override
    public void inject(RemoteMediaSourceWrangler target) {
        injectRemoteMediaSourceWrangler(target);
    }

    @Override
    public void inject(InquiryInstructionDialog target) {
        injectInquiryInstructionDialog(target);
    }

    @Override
    public void inject(DateScheduleSelector target) {
        injectDateScheduleSelector(target);
    }

    @Override
    public void inject(InquiryFormDetailsFragment target) {
        injectInquiryFormDetailsFragment(target);
    }

    @Override
    public void inject(AddressEditor target) {
        injectAddressEditor(target);
    }

    @Override
    public void inject(InquiryFormEditLocation target) {
        injectInquiryFormEditLocation(target);
    }

    @Override
    public void inject(InquiryFormEditWalks target) {
        injectInquiryFormEditWalks(target);
    }

    @Override
    public void inject(InquiryFormEditSchedule target) {
        injectInquiryFormEditSchedule(target);
    }

    @Override
    public void inject(ScheduleView target) {
        injectScheduleView(target);
    }

    @Override
    public void inject(ImageJobService target) {
        injectImageJobService(target);
    }

    @Override
    public void inject(PhoneNumberFormatter target) {
        injectPhoneNumberFormatter(target);
    }

    @Override
    public void inject(NotificationCenterFragment target) {
        injectNotificationCenterFragment(target);
    }

    @Override
    public void inject(SimpleReferralView target) {
        injectSimpleReferralView(target);
    }

    @Override
    public void inject(NavigationReferralHeader target) {
        injectNavigationReferralHeader(target);
    }

    @Override
    public void inject(ReactNativeActivity target) {
        injectReactNativeActivity(target);
    }

    @Override
    public void inject(MainDeeplinkLoader target) {
        injectMainDeeplinkLoader(target);
    }

    @Override
    public void inject(CleanUpDBWorker target) {
        injectCleanUpDBWorker(target);
    }

    @Override
    public void inject(OpenNotificationReceiver target) {
        injectOpenNotificationReceiver(target);
    }

    @Override
    public void inject(WebFragmentDelegate target) {
        injectWebFragmentDelegate(target);
    }

    @Override
    public void inject(EventStreamWrapper target) {
        injectEventStreamWrapper(target);
    }

    @Override
    public void inject(WalkTrackingService target) {
        injectWalkTrackingService(target);
    }

    @Override
    public void inject(RequestSummaryView target) {
        injectRequestSummaryView(target);
    }

    @Override
    public void inject(RequestSummaryViewV2 target) {
        injectRequestSummaryViewV2(target);
    }

    @Override
    public void inject(RequestSummaryMapView target) {
        injectRequestSummaryMapView(target);
    }

    @Override
    public void inject(PendingScheduleDialog target) {
        injectPendingScheduleDialog(target);
    }

    @Override
    public void inject(AvailCalAdapter target) {
        injectAvailCalAdapter(target);
    }

    @Override
    public void inject(LocationTrackingEventReceiver target) {
        injectLocationTrackingEventReceiver(target);
    }

    // The following targets have no members to inject.
    @Override
    public void inject(GoogleTagManagerWrapper target) {}

    @Override
    public void inject(Trackers target) {}

    @Override
    public void inject(ConversationActivityModule target) {}

    @Override
    public void inject(ParallaxHeader target) {}

    @Override
    public void inject(MediaSourceWrangler target) {}

    @Override
    public void inject(PetPhotoCard target) {}

    @Override
    public void inject(VisitPopupDialog target) {}

    /**
     * Subcomponent bound to one MessageThreadActivityModuleV1. The activity, resources and dialog
     * it hands out all come from that module, and its memoized coordinator lives exactly as long
     * as this object.
     */
    private final class MessageThreadActivityComponentImpl extends MessageThreadActivityComponent {

        private final MessageThreadActivityModuleV1 messageThreadActivityModuleV1;

        private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

        private MessageThreadActivityComponentImpl(MessageThreadActivityModuleV1 messageThreadActivityModuleV1Param) {
            this.messageThreadActivityModuleV1 = messageThreadActivityModuleV1Param;
            // initialize() reads the outer component's file-deleter and image-processor provider
            // fields when it runs. Those outer fields must already be assigned before a
            // subcomponent is constructed, or the factory is created with whatever they held at
            // that moment.
            initialize(messageThreadActivityModuleV1Param);
        }

        private AttachmentsPresenter attachmentsPresenter() {
            // Every call builds a new presenter, image-selection repository, media-source wrangler
            // and pick-source dialog. Only the coordinator and the media-upload logger come from
            // providers, so only those can be shared between calls.
            return MessageThreadActivityModuleV1_ProvidesAttachmentsPresenterFactory.providesAttachmentsPresenter(messageThreadActivityModuleV1, imageSelectionRepository(), MessageThreadActivityModuleV1_ProvidesMediaSourceWranglerFactory.providesMediaSourceWrangler(messageThreadActivityModuleV1), pickMediaSourceDialog(), mediaUploadLoggerProvider.get(), attachmentsCoordinatorProvider.get());
        }

        private FileProviderWrapper fileProviderWrapper() {
            return new FileProviderWrapper(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        }

        private ImageSelectionRepository imageSelectionRepository() {
            // A fresh FileProviderWrapper, permission requester and activity-result helper are
            // created per repository. Nothing here is cached between calls.
            return new ImageSelectionRepository(fileProviderWrapper(), rxPermissionRequester(), rxActivityResult(), MessageThreadActivityModuleV1_ProvidesResourcesFactory.providesResources(messageThreadActivityModuleV1));
        }

        private void initialize(final MessageThreadActivityModuleV1 messageThreadActivityModuleV1Param) {
            // DoubleCheck memoizes the coordinator for the lifetime of this subcomponent object,
            // so the fragment's own coordinator field and the coordinator handed to its presenter
            // are the same instance. Wrapping the bare factory instead would give each call to
            // get() a separate coordinator.
            this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(provideFileDeleterProvider, provideRemoteImageProcessorProvider));
        }

        /**
         * Fields are set in a fixed order: the coordinator first, then the presenter that also
         * depends on it.
         */
        private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
            // The coordinator is fetched before attachmentsPresenter() runs, and
            // attachmentsPresenter() fetches it again. Because the provider is memoized, both
            // calls return one shared object.
            AttachmentsFragment_MembersInjector.injectCoordinator(instance, attachmentsCoordinatorProvider.get());
            AttachmentsFragment_MembersInjector.injectPresenter(instance, attachmentsPresenter());
            return instance;
        }

        private ReportConfirmationDialog injectReportConfirmationDialog(
                ReportConfirmationDialog instance) {
            ReportConfirmationDialog_MembersInjector.injectReportConfirmationPresenter(instance, reportConfirmationPresenter());
            // RoverSchedulers is constructed directly, so each injection gets its own instance
            // rather than a shared one.
            ReportConfirmationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            ReportConfirmationDialog_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
            return instance;
        }

        private ReportConversationDialog injectReportConversationDialog(
                ReportConversationDialog instance) {
            ReportConversationDialog_MembersInjector.injectReportConversationPresenter(instance, reportConversationPresenter());
            // As in the confirmation dialog, a new RoverSchedulers is made per injection.
            ReportConversationDialog_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
            // Network connection and trackers come from the root component's providers, not from
            // this subcomponent.
            ReportConversationDialog_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
            ReportConversationDialog_MembersInjector.injectTrackers(instance, providesTrackersProvider.get());
            return instance;
        }

        private PickMediaSourceDialog pickMediaSourceDialog() {
            // The dialog is created per call with the FragmentActivity supplied by the module.
            return MessageThreadActivityModuleV1_ProvidesPickMediaSourceDialogFactory.providesPickMediaSourceDialog(messageThreadActivityModuleV1, MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(messageThreadActivityModuleV1));
        }

        private ReportConfirmationPresenter reportConfirmationPresenter() {
            return new ReportConfirmationPresenter(reportConfirmationRepository(), providesTrackersProvider.get());
        }

        private ReportConfirmationRepository reportConfirmationRepository() {
            // The repository gets its own RoverSchedulers, separate from the one injected into the
            // dialog that uses it.
            return new ReportConfirmationRepository(baseUrlsClientProvider.get(), countryConfiguration(), new RoverSchedulers());
        }

        private ReportConversationPresenter reportConversationPresenter() {
            // Shares the root component's single Config instance.
            return new ReportConversationPresenter(config, reportConversationRepository());
        }

        private ReportConversationRepository reportConversationRepository() {
            // The conversations client is obtained from the enclosing root component.
            return new ReportConversationRepository(conversationsClient(), new RoverSchedulers());
        }

        private RxActivityResult rxActivityResult() {
            // Bound to the module's FragmentActivity. The same activity factory feeds
            // pickMediaSourceDialog(), so both act on one activity.
            return new RxActivityResult(MessageThreadActivityModuleV1_ProvidesFragmentActivityFactory.providesFragmentActivity(messageThreadActivityModuleV1));
        }

        private RxPermissionRequester rxPermissionRequester() {
            // Uses the application context from applicationModule, not the message-thread module's
            // activity.
            return new RxPermissionRequester(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
        }

        @Override
        public void inject(ReportConversationDialog target) {
            injectReportConversationDialog(target);
        }

        @Override
        public void inject(AttachmentsFragment target) {
            injectAttachmentsFragment(target);
        }

        @Override
        public void inject(ReportConfirmationDialog target) {
            injectReportConfirmationDialog(target);
        }
    }

    /**
     * Subcomponent for the nav-bar screen, built around one NavBarActivityModuleV1.
     */
    private final class NavBarActivityComponentImpl extends NavBarActivityComponent {

        private final NavBarActivityModuleV1 navBarActivityModuleV1;

        /**
         * The fields below hold providers. The private methods further down construct a fresh
         * object on every call instead.
         */
        private Provider<AppCompatActivity> providesAppCompatActivityProvider;

        private Provider<String> providesConversationUrlArgumentProvider;

        private Provider<String> providesAssignmentUnitUrlArgumentProvider;

        private Provider<EventListLiveData> eventListLiveDataProvider;

        private Provider<ConversationLiveData> providesConversationLDProvider;

        private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

        private Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

        private Provider<FragmentActivity> providesFragmentActivityProvider;

        private Provider<RxActivityNavigation> rxActivityNavigationProvider;

        /**
         * This field shadows the outer component's field of the same name. Inside
         * NavBarActivityComponentImpl, providesRemoteLoggerProvider always refers to this one, not
         * the root's.
         */
        private Provider<LogManager.RemoteLoggerImpl> providesRemoteLoggerProvider;

        private Provider<DashboardRepository> providesDashboardRepositoryProvider;

        private Provider<TodayDashboardPresenter> providesTodayDashboardPresenterProvider;

        private Provider<DashboardAnalytics> dashboardAnalyticsProvider;

        private Provider<ImageUploadRepository> imageUploadRepositoryProvider;

        private Provider<ActiveVisitImageChecks> activeVisitImageChecksProvider;

        private Provider<ActiveVisitNotificationChecker> activeVisitNotificationCheckerProvider;

        private Provider<MessageInTransitStatusReceiverWrapper> messageInTransitStatusReceiverWrapperProvider;

        private Provider<StartVisitConfirmationDialog> startVisitConfirmationDialogProvider;

        /**
         * A new client and archive API object are created for each call. Nothing here is cached.
         */
        private ArchiveReasonClient archiveReasonClient() {
            return new ArchiveReasonClient(archiveReasonApi());
        }

        private ArchiveReasonPresenter archiveReasonPresenter() {
            return new ArchiveReasonPresenter(archiveReasonRepository());
        }

        private ArchiveReasonRepository archiveReasonRepository() {
            // Combines a fresh archive-reason client with the root component's conversations
            // client.
            return new ArchiveReasonRepository(archiveReasonClient(), conversationsClient());
        }

        private AvailCalLoader availCalLoader() {
            // The API key is passed as a Provider rather than a resolved value, so the loader
            // reads the key when it calls get(), not when it is constructed.
            return new AvailCalLoader(availabilityCalendarRepository(), providesApiKeyProvider, config, new RoverSchedulers());
        }

        /**
         * Trackers come from the root component's provider, so analytics objects built here report
         * through it.
         */
        private AvailabilityCalendarAnalytics availabilityCalendarAnalytics() {
            return new AvailabilityCalendarAnalytics(providesTrackersProvider.get());
        }

        private AvailabilityCalendarPresenter availabilityCalendarPresenter() {
            // The context comes straight from applicationModule on every call. The API key again
            // goes in as a Provider, and this presenter builds its own AvailCalLoader through
            // availCalLoader().
            return new AvailabilityCalendarPresenter(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule), availabilityCalendarRepository(), availabilityCalendarAnalytics(), data(), config, providesApiKeyProvider, availCalLoader());
        }

        private CancelInquiryEntryUIController cancelInquiryEntryUIController() {
            // The activity is taken from the module factory on each call, not through
            // providesAppCompatActivityProvider.
            return new CancelInquiryEntryUIController(NavBarActivityModuleV1_ProvidesAppCompatActivityFactory.providesAppCompatActivity(navBarActivityModuleV1), data());
        }
    }
}
