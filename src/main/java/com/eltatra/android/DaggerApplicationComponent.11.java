package com.eltatra.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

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
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.images.FileProviderWrapper_Factory;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageSelectionRepository_Factory;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.permissions.RxPermissionRequester_Factory;
import com.eltatra.android.rating.AppRatingPrePromptDialog;
import com.eltatra.android.rating.AppRatingPrePromptDialog_Factory;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.rating.AppRatingPresenter_Factory;
import com.eltatra.android.reactive.RxActivityResult;
import com.eltatra.android.reactive.RxActivityResult_Factory;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.BlockErrorSnackbar_Factory;
import com.eltatra.android.ui.assignment.DetailsDialogPresenter;
import com.eltatra.android.ui.assignment.DetailsDialogRepository;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListPresenter;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator_Factory;
import com.eltatra.android.ui.conversation.AttachmentsPresenter;
import com.eltatra.android.ui.conversation.AttachmentsPresenter_Factory;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesAssignmentUnitLDFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationDataHelperFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationLDFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesConversationUrlArgumentFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesPickMediaSourceDialogFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesResourcesFactory;
import com.eltatra.android.ui.conversation.ConversationActivityModule_ProvidesStayActionHandlerFactory;
import com.eltatra.android.ui.conversation.EventRecyclerAdapter;
import com.eltatra.android.ui.conversation.EventRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.PickMediaSourceDialog;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl;
import com.eltatra.android.ui.conversation.StayActionHandlerImpl_ExternalCalls_Factory;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository;
import com.eltatra.android.ui.conversation.StayActionHandlerRepository_Factory;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonPresenter_Factory;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository;
import com.eltatra.android.ui.conversation.archive.ArchiveReasonRepository_Factory;
import com.eltatra.android.ui.images.MediaSourceWrangler;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_Factory;
import com.eltatra.android.ui.videocall.VideoCallStarter_Factory;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.ui.web.WebViewLauncher_Factory;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.utils.rx.RoverSchedulers_Factory;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.Client;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;
import com.eltatra.api.conversation.ArchiveReasonApi;
import com.eltatra.api.conversation.ArchiveReasonClient;
import com.eltatra.api.conversation.ArchiveReasonClient_Factory;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.conversation.StayActionHandlerApi;
import com.eltatra.api.conversation.StayActionHandlerClient;
import com.eltatra.api.conversation.StayActionHandlerClient_Factory;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component: holds the app-wide providers that ConversationActivityComponentImpl reads
 * through DaggerApplicationComponent.this. Those fields must already be set when an inner
 * component is initialised, because its factories capture them at that point.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept as a plain value as well as through configProvider, so builders like
   * detailsDialogRepository can pass it directly without a get().
   */
  private final Config config;

  private final ApplicationModule applicationModule;

  private Provider<Config> configProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  /**
   * Supplies UIDates. Its only consumer here is the stay action handler factory in initialize.
   */
  private Provider<UIDates> providesProvider;

  private Provider<LoginHelper> loginHelperProvider;

  private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<ArchiveReasonApi> provideArchiveReasonApiProvider;

  private Provider<StayActionHandlerApi> provideStayActionHandlerApiProvider;

  private Provider<Context> providesContextProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<PushHandler> pushHandlerProvider;

  private Provider<AssignmentClient> provideAssignmentClientProvider;

  private Provider<PendingMessageStateTracker> providePendingMessageStateTrackerProvider;

  private Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  private Provider<ConversationsClient> conversationsClientProvider;

  private Provider<Client> provideClientProvider;

  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  /**
   * One instance per conversation screen. Bindings wrapped in DoubleCheck are created once and
   * shared for the life of this instance. The unwrapped ones build a new object on every get().
   */
  private final class ConversationActivityComponentImpl extends ConversationActivityComponent {
    private final ConversationActivityModule conversationActivityModule;

    /**
     * This and providesAssignmentUnitUrlArgumentProvider are both Provider<String>, so the
     * compiler cannot catch them being swapped in a create call. Check argument positions by hand.
     */
    private Provider<String> providesConversationUrlArgumentProvider;

    private Provider<String> providesAssignmentUnitUrlArgumentProvider;

    private Provider<ConvPushBroadcastReceiver> convPushBroadcastReceiverProvider;

    private Provider<ConversationLiveData> providesConversationLDProvider;

    private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

    private Provider<MessageInTransitStatusReceiverWrapper> providesMessageInTransitStatusReceiverWrapperProvider;

    private Provider<EventListLiveData> eventListLiveDataProvider;

    private Provider<RoverActivity> providesRoverActivityProvider;

    private Provider<ConversationDataHelper> providesConversationDataHelperProvider;

    private Provider<AppCompatActivity> providesAppCompatActivityProvider;

    private Provider<Activity> providesActivityProvider;

    private Provider<WebViewLauncher> webViewLauncherProvider;

    private Provider<StayActionHandlerImpl.ExternalCalls> externalCallsProvider;

    private Provider<StayActionHandlerClient> stayActionHandlerClientProvider;

    private Provider<StayActionHandlerRepository> stayActionHandlerRepositoryProvider;

    private Provider<ArchiveReasonClient> archiveReasonClientProvider;

    private Provider<ArchiveReasonRepository> archiveReasonRepositoryProvider;

    private Provider<ArchiveReasonPresenter> archiveReasonPresenterProvider;

    private Provider<StayActionHandler> providesStayActionHandlerProvider;

    private Provider<FileProviderWrapper> fileProviderWrapperProvider;

    private Provider<RxPermissionRequester> rxPermissionRequesterProvider;

    private Provider<FragmentActivity> providesFragmentActivityProvider;

    private Provider<RxActivityResult> rxActivityResultProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<ImageSelectionRepository> imageSelectionRepositoryProvider;

    private Provider<MediaSourceWrangler> providesMediaSourceWranglerProvider;

    private Provider<PickMediaSourceDialog> providesPickMediaSourceDialogProvider;

    private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

    private Provider<AttachmentsPresenter> attachmentsPresenterProvider;

    private Provider<AppRatingPrePromptDialog> appRatingPrePromptDialogProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

    private Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

    private Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider;

    /**
     * Builds a new presenter, settings manager and repository on each call, because nothing here
     * is scoped. The api key and country configuration are passed as providers and can be read
     * later. The other arguments are resolved now.
     */
    private AssignmentRequestListPresenter assignmentRequestListPresenter() {
      // The Context comes straight from the application module, not from this component's activity
      // bindings.
      return new AssignmentRequestListPresenter(DaggerApplicationComponent.this.data(), assignmentSettingsManager(), DaggerApplicationComponent.this.networkEnvironment(), DaggerApplicationComponent.this.uiDates(), DaggerApplicationComponent.this.experimentClientProvider.get(), new RoverSchedulers(), DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.providesCountryConfigurationProvider, assignmentRequestRepository(), rxActivityNavigation(), ApplicationModule_ProvidesContextFactory.providesContext(DaggerApplicationComponent.this.applicationModule));
    }

    private AssignmentRequestRepository assignmentRequestRepository() {
      return new AssignmentRequestRepository(DaggerApplicationComponent.this.assignmentRetrofitClient());
    }

    private AssignmentSettingsManager assignmentSettingsManager() {
      return new AssignmentSettingsManager(assignmentSettingsClient(), DaggerApplicationComponent.this.data());
    }

    private AssignmentSettingsClient assignmentSettingsClient() {
      return new AssignmentSettingsClient(DaggerApplicationComponent.this.assignmentSettingsApi());
    }

    private CancelInquiryEntryUIController cancelInquiryEntryUIController() {
      // Calls the module method directly instead of going through
      // providesAppCompatActivityProvider. Both paths read the same module instance.
      return new CancelInquiryEntryUIController(RoverActivityModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(conversationActivityModule), DaggerApplicationComponent.this.data());
    }

    private DetailsDialogPresenter detailsDialogPresenter() {
      return new DetailsDialogPresenter(DaggerApplicationComponent.this.uiDates(), detailsDialogRepository());
    }

    private DetailsDialogRepository detailsDialogRepository() {
      // baseUrlsClientProvider is resolved when the repository is built, not when it is first
      // used.
      return new DetailsDialogRepository(DaggerApplicationComponent.this.config, DaggerApplicationComponent.this.data(), DaggerApplicationComponent.this.baseUrlsClientProvider.get());
    }

    private StayDetailsDialog.Holder holder2() {
      // The new Holder passes through injectHolder before it is returned, so callers never get it
      // straight from newInstance.
      return injectHolder(StayDetailsDialog_Holder_Factory.newInstance());
    }

    /**
     * Assignment order matters. Each factory captures the provider fields passed to it at this
     * moment. Moving a line above the assignment of a provider it uses would hand that factory
     * null.
     */
    private void initialize(final ConversationActivityModule conversationActivityModuleParam) {
      this.providesConversationUrlArgumentProvider = ConversationActivityModule_ProvidesConversationUrlArgumentFactory.create(conversationActivityModuleParam);
      this.providesAssignmentUnitUrlArgumentProvider = ConversationActivityModule_ProvidesAssignmentUnitUrlArgumentFactory.create(conversationActivityModuleParam);
      // Unscoped, so the conversation, assignment unit and event list live data each get their own
      // ConvPushBroadcastReceiver instance.
      this.convPushBroadcastReceiverProvider = ConvPushBroadcastReceiver_Factory.create(DaggerApplicationComponent.this.providesContextProvider, DaggerApplicationComponent.this.pushHandlerProvider, providesConversationUrlArgumentProvider, providesAssignmentUnitUrlArgumentProvider);
      // Scoped: the event list, the data helper, the stay action handler and the event adapter all
      // observe this one ConversationLiveData.
      this.providesConversationLDProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesConversationLDFactory.create(conversationActivityModuleParam, providesConversationUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.conversationsClientProvider, convPushBroadcastReceiverProvider, DaggerApplicationComponent.this.networkConnectionProvider));
      this.providesAssignmentUnitLDProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesAssignmentUnitLDFactory.create(conversationActivityModuleParam, providesAssignmentUnitUrlArgumentProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.provideAssignmentClientProvider, convPushBroadcastReceiverProvider));
      this.providesMessageInTransitStatusReceiverWrapperProvider = ConversationActivityModule_ProvidesMessageInTransitStatusReceiverWrapperFactory.create(conversationActivityModuleParam, DaggerApplicationComponent.this.providesContextProvider);
      // Must follow the conversation live data, which it takes as its first dependency. Scoped, so
      // the data helper and the event adapter share one event list.
      this.eventListLiveDataProvider = DoubleCheck.provider(EventListLiveData_Factory.create(providesConversationLDProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.conversationsClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, DaggerApplicationComponent.this.providesApiKeyProvider, providesMessageInTransitStatusReceiverWrapperProvider, DaggerApplicationComponent.this.providePendingMessageStateTrackerProvider, DaggerApplicationComponent.this.networkConnectionProvider, convPushBroadcastReceiverProvider));
      // The RoverActivity, AppCompatActivity, Activity and FragmentActivity bindings are all
      // backed by the same module instance.
      this.providesRoverActivityProvider = RoverActivityModule_ProvidesRoverActivityFactory.create(conversationActivityModuleParam);
      this.providesConversationDataHelperProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesConversationDataHelperFactory.create(conversationActivityModuleParam, providesConversationLDProvider, providesAssignmentUnitLDProvider, eventListLiveDataProvider, DaggerApplicationComponent.this.providesApiKeyProvider, providesRoverActivityProvider));
      this.providesAppCompatActivityProvider = RoverActivityModule_ProvidesAppCompatActivityFactory.create(conversationActivityModuleParam);
      this.providesActivityProvider = RoverActivityModule_ProvidesActivityFactory.create(conversationActivityModuleParam);
      // Unscoped. Every consumer, such as the external calls and the rating presenter, gets a new
      // WebViewLauncher.
      this.webViewLauncherProvider = WebViewLauncher_Factory.create(providesActivityProvider, DaggerApplicationComponent.this.providesApiKeyProvider, DaggerApplicationComponent.this.configProvider);
      this.externalCallsProvider = StayActionHandlerImpl_ExternalCalls_Factory.create(providesAppCompatActivityProvider, DaggerApplicationComponent.this.loginHelperProvider, DaggerApplicationComponent.this.deepLinkLauncherProvider, DaggerApplicationComponent.this.networkConnectionProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, webViewLauncherProvider);
      this.stayActionHandlerClientProvider = StayActionHandlerClient_Factory.create(DaggerApplicationComponent.this.provideStayActionHandlerApiProvider);
      this.stayActionHandlerRepositoryProvider = StayActionHandlerRepository_Factory.create(stayActionHandlerClientProvider);
      this.archiveReasonClientProvider = ArchiveReasonClient_Factory.create(DaggerApplicationComponent.this.provideArchiveReasonApiProvider);
      this.archiveReasonRepositoryProvider = ArchiveReasonRepository_Factory.create(archiveReasonClientProvider, DaggerApplicationComponent.this.conversationsClientProvider);
      this.archiveReasonPresenterProvider = ArchiveReasonPresenter_Factory.create(archiveReasonRepositoryProvider);
      // Scoped, so the event adapter's stay actions all go through this one handler.
      // RoverSchedulers_Factory.create() yields a new RoverSchedulers on each get.
      this.providesStayActionHandlerProvider = DoubleCheck.provider(ConversationActivityModule_ProvidesStayActionHandlerFactory.create(conversationActivityModuleParam, providesConversationDataHelperProvider, providesConversationLDProvider, providesRoverActivityProvider, DaggerApplicationComponent.this.provideRoverDataProvider, DaggerApplicationComponent.this.provideClientProvider, externalCallsProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.providesProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.sTCHelperProvider, DaggerApplicationComponent.this.todayDashboardRepositoryProvider, stayActionHandlerRepositoryProvider, RoverSchedulers_Factory.create(), archiveReasonPresenterProvider));
      this.fileProviderWrapperProvider = FileProviderWrapper_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      this.rxPermissionRequesterProvider = RxPermissionRequester_Factory.create(DaggerApplicationComponent.this.providesContextProvider);
      this.providesFragmentActivityProvider = RoverActivityModule_ProvidesFragmentActivityFactory.create(conversationActivityModuleParam);
      this.rxActivityResultProvider = RxActivityResult_Factory.create(providesFragmentActivityProvider);
      this.providesResourcesProvider = ConversationActivityModule_ProvidesResourcesFactory.create(conversationActivityModuleParam);
      // Depends on the file provider, permission requester, activity result and resources
      // providers. All four must be set first.
      this.imageSelectionRepositoryProvider = ImageSelectionRepository_Factory.create(fileProviderWrapperProvider, rxPermissionRequesterProvider, rxActivityResultProvider, providesResourcesProvider);
      this.providesMediaSourceWranglerProvider = RoverActivityModule_ProvidesMediaSourceWranglerFactory.create(conversationActivityModuleParam);
      this.providesPickMediaSourceDialogProvider = ConversationActivityModule_ProvidesPickMediaSourceDialogFactory.create(conversationActivityModuleParam, providesFragmentActivityProvider);
      // Scoped and shared by attachmentsPresenterProvider and attachmentRecyclerAdapterProvider,
      // so both work on the same coordinator.
      this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(DaggerApplicationComponent.this.provideFileDeleterProvider, DaggerApplicationComponent.this.provideRemoteImageProcessorProvider));
      this.attachmentsPresenterProvider = DoubleCheck.provider(AttachmentsPresenter_Factory.create(imageSelectionRepositoryProvider, providesMediaSourceWranglerProvider, providesPickMediaSourceDialogProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider, attachmentsCoordinatorProvider));
      // Unscoped: each get yields a new pre-prompt dialog, even though the presenter that receives
      // this provider is scoped.
      this.appRatingPrePromptDialogProvider = AppRatingPrePromptDialog_Factory.create(providesAppCompatActivityProvider);
      this.appRatingPresenterProvider = DoubleCheck.provider(AppRatingPresenter_Factory.create(providesAppCompatActivityProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.providesApiKeyProvider, webViewLauncherProvider, appRatingPrePromptDialogProvider));
      // One snackbar per component, built from the plain Activity binding.
      this.blockErrorSnackbarProvider = DoubleCheck.provider(BlockErrorSnackbar_Factory.create(providesActivityProvider));
      this.attachmentRecyclerAdapterProvider = DoubleCheck.provider(AttachmentRecyclerAdapter_Factory.create(attachmentsCoordinatorProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider));
      // Placed last because it needs the conversation live data, the event list and the stay
      // action handler providers. VideoCallStarter_Factory.create() gives a new starter on each
      // get.
      this.eventRecyclerAdapterProvider = DoubleCheck.provider(EventRecyclerAdapter_Factory.create(providesRoverActivityProvider, DaggerApplicationComponent.this.provideRoverDataProvider, VideoCallStarter_Factory.create(), DaggerApplicationComponent.this.providesApiKeyProvider, providesConversationLDProvider, eventListLiveDataProvider, providesStayActionHandlerProvider, DaggerApplicationComponent.this.configProvider, DaggerApplicationComponent.this.deepLinkLauncherProvider, DaggerApplicationComponent.this.phoneNumberFormatterProvider, DaggerApplicationComponent.this.experimentClientProvider, DaggerApplicationComponent.this.mediaUploadLoggerProvider));
    }
  }
}
