package com.eltatra.android;

import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingAnalytics;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment;
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingFragment_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity;
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity_MembersInjector;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsFragment;
import com.eltatra.android.ui.conversation.AttachmentsFragment_MembersInjector;
import com.eltatra.android.ui.conversation.AttachmentsPresenter;
import com.eltatra.android.ui.conversation.ConversationActivity;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.conversation.ConversationActivityModule;
import com.eltatra.android.ui.conversation.ConversationActivity_Holder_MembersInjector;
import com.eltatra.android.ui.conversation.ConversationActivity_MembersInjector;
import com.eltatra.android.ui.conversation.ConversationHelpActionSheet;
import com.eltatra.android.ui.conversation.ConversationHelpActionSheet_MembersInjector;
import com.eltatra.android.ui.conversation.EventRecyclerAdapter;
import com.eltatra.android.ui.conversation.StayActionHandler;
import com.eltatra.android.ui.stay.StayDetailsDialog;
import com.eltatra.android.ui.stay.StayDetailsDialog_Holder_MembersInjector;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.SnackbarWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Application-wide component. It holds Config as a plain field and the app-level bindings as
 * providers, which the nested conversation component reads through
 * DaggerApplicationComponent.this.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every target gets this same Config object directly. No provider wraps it, so it is never
   * re-created per injection.
   */
  private final Config config;

  /**
   * Most targets call get() on these providers while being injected, which fixes the value at that
   * moment. The ApiKey, RoverData and CountryConfiguration providers are also passed as Provider
   * objects, so those targets resolve them later on their own.
   */
  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<ApiKey> providesApiKeyProvider;

  private Provider<Api> apiProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<CountryConfiguration> providesCountryConfigurationProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<STCHelper> sTCHelperProvider;

  // Injects members into the conversation-related activities, fragments and holders.
  private final class ConversationActivityComponentImpl extends ConversationActivityComponent {
    /**
     * Supplies the activity bindings (AppCompatActivity and RoverActivity) for the conversation
     * screens. It is passed to the module factories on each injection.
     */
    private final ConversationActivityModule conversationActivityModule;

    private Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

    private Provider<AttachmentsPresenter> attachmentsPresenterProvider;

    private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

    private Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

    private Provider<AppRatingPresenter> appRatingPresenterProvider;

    private Provider<EventRecyclerAdapter> eventRecyclerAdapterProvider;

    private Provider<ConversationLiveData> providesConversationLDProvider;

    private Provider<AssignmentUnitLiveData> providesAssignmentUnitLDProvider;

    private Provider<EventListLiveData> eventListLiveDataProvider;

    private Provider<ConversationDataHelper> providesConversationDataHelperProvider;

    private Provider<StayActionHandler> providesStayActionHandlerProvider;

    /**
     * Fills the action sheet's fields and returns the same instance it was given. The injection
     * order follows the members-injector calls and has no cross-field dependency in this method.
     */
    private ConversationHelpActionSheet injectConversationHelpActionSheet(
        ConversationHelpActionSheet instance) {
      ConversationHelpActionSheet_MembersInjector.injectCancelUI(instance, cancelInquiryEntryUIController());
      ConversationHelpActionSheet_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      ConversationHelpActionSheet_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationHelpActionSheet_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ConversationHelpActionSheet_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      // A fresh RoverSchedulers is created for each injection, so this sheet never shares one with
      // other targets. VideoCallStarter on the next lines is created the same way.
      ConversationHelpActionSheet_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      // The provider itself is handed over rather than a RoverData value. The sheet reads the data
      // whenever it calls get(), not once at injection.
      ConversationHelpActionSheet_MembersInjector.injectDataProvider(instance, provideRoverDataProvider);
      ConversationHelpActionSheet_MembersInjector.injectVideoCallStarter(instance, new VideoCallStarter());
      ConversationHelpActionSheet_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      return instance;
    }

    /**
     * Injects the stay-details holder from both the conversation-level providers and the
     * application-level ones.
     */
    private StayDetailsDialog.Holder injectHolder(StayDetailsDialog.Holder instance) {
      StayDetailsDialog_Holder_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStayActionHandler(instance, providesStayActionHandlerProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectSddc(instance, serviceDeliveryDataClient());
      StayDetailsDialog_Holder_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectData(instance, data());
      StayDetailsDialog_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      StayDetailsDialog_Holder_MembersInjector.injectUiDates(instance, uiDates());
      StayDetailsDialog_Holder_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectStcHelper(instance, DaggerApplicationComponent.this.sTCHelperProvider.get());
      StayDetailsDialog_Holder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      StayDetailsDialog_Holder_MembersInjector.injectEmergencyContact(instance, emergencyContact());
      // The holder receives the activity typed as AppCompatActivity. ConversationActivity.Holder
      // instead gets it typed as RoverActivity from the same module.
      StayDetailsDialog_Holder_MembersInjector.injectActivity(instance, RoverActivityModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(conversationActivityModule));
      StayDetailsDialog_Holder_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
      StayDetailsDialog_Holder_MembersInjector.injectConversationsClient(instance, conversationsClient());
      StayDetailsDialog_Holder_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      StayDetailsDialog_Holder_MembersInjector.injectPresenter(instance, detailsDialogPresenter());
      // SnackbarWrapper is constructed per holder, so no wrapper state carries over between
      // dialogs.
      StayDetailsDialog_Holder_MembersInjector.injectSnackbarWrapper(instance, new SnackbarWrapper());
      return instance;
    }

    /**
     * Named injectHolder2 because StayDetailsDialog.Holder already uses injectHolder, and both
     * overloads take a type named Holder.
     */
    private ConversationActivity.Holder injectHolder2(ConversationActivity.Holder instance) {
      ConversationActivity_Holder_MembersInjector.injectStayActionHandlerImpl(instance, providesStayActionHandlerProvider.get());
      ConversationActivity_Holder_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      ConversationActivity_Holder_MembersInjector.injectAssignmentUnitLiveData(instance, providesAssignmentUnitLDProvider.get());
      ConversationActivity_Holder_MembersInjector.injectEventListLd(instance, eventListLiveDataProvider.get());
      // The attachments presenter comes from the same provider that AttachmentsFragment and
      // ConversationActivity use.
      ConversationActivity_Holder_MembersInjector.injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectEventRecyclerAdapter(instance, eventRecyclerAdapterProvider.get());
      ConversationActivity_Holder_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      ConversationActivity_Holder_MembersInjector.injectData(instance, data());
      ConversationActivity_Holder_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      ConversationActivity_Holder_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationActivity_Holder_MembersInjector.injectStcHelper(instance, DaggerApplicationComponent.this.sTCHelperProvider.get());
      ConversationActivity_Holder_MembersInjector.injectActivity(instance, RoverActivityModule_ProvidesRoverActivityFactory.providesRoverActivity(conversationActivityModule));
      ConversationActivity_Holder_MembersInjector.injectUiDates(instance, uiDates());
      return instance;
    }

    /**
     * The fragment gets only the coordinator and presenter; all other state is reached through
     * them.
     */
    private AttachmentsFragment injectAttachmentsFragment(AttachmentsFragment instance) {
      AttachmentsFragment_MembersInjector.injectCoordinator(instance, attachmentsCoordinatorProvider.get());
      AttachmentsFragment_MembersInjector.injectPresenter(instance, attachmentsPresenterProvider.get());
      return instance;
    }

    /**
     * AssignmentConfirmationActivity extends the RoverActivity members. Those base fields are
     * filled first, then the subclass's own fields.
     */
    private AssignmentConfirmationActivity injectAssignmentConfirmationActivity(
        AssignmentConfirmationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      // The blocking-modal launcher and the country configuration are built by outer-component
      // methods, not by this nested component.
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      // Subclass-specific fields come after every RoverActivity field. The experiment client is
      // read again here through its own get() call.
      AssignmentConfirmationActivity_MembersInjector.injectDataClient(instance, assignmentDataClient());
      AssignmentConfirmationActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      return instance;
    }

    /**
     * Fragment built on the RoverFragment members, which are injected first, followed by the
     * fields declared on the fragment itself.
     */
    private ConsolidatedOfferingFragment injectConsolidatedOfferingFragment(
        ConsolidatedOfferingFragment instance) {
      RoverFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      // The fragment gets the CountryConfiguration provider, not a value. RoverActivity targets
      // get countryConfiguration() resolved at injection instead.
      RoverFragment_MembersInjector.injectCountryConfiguration(instance, providesCountryConfigurationProvider);
      RoverFragment_MembersInjector.injectRoverData(instance, data());
      RoverFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverFragment_MembersInjector.injectUiDates(instance, uiDates());
      RoverFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      RoverFragment_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      // The experiment client is set at both the RoverFragment level and the fragment level. Each
      // is a separate get() call on the same provider.
      ConsolidatedOfferingFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      // Analytics is created per fragment, so each fragment instance has its own.
      ConsolidatedOfferingFragment_MembersInjector.injectAnalytics(instance, new ConsolidatedOfferingAnalytics());
      ConsolidatedOfferingFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      return instance;
    }

    /**
     * Base RoverActivity members are filled first, then the conversation fields. Both levels draw
     * on the same conversation-scoped providers as the holders and fragments above.
     */
    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      RoverActivity_MembersInjector.injectRoverData(instance, data());
      RoverActivity_MembersInjector.injectApiKey(instance, providesApiKeyProvider);
      RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
      RoverActivity_MembersInjector.injectClient(instance, client());
      RoverActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponent.this.config);
      RoverActivity_MembersInjector.injectUiDates(instance, uiDates());
      RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverActivity_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponent.this.networkConnectionProvider.get());
      RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      RoverActivity_MembersInjector.injectRoverSchedulers(instance, new RoverSchedulers());
      RoverActivity_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponent.this.baseUrlsClientProvider.get());
      RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClient());
      RoverActivity_MembersInjector.injectDeviceHelper(instance, DaggerApplicationComponent.this.deviceHelperProvider.get());
      RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      RoverActivity_MembersInjector.injectBmLauncher(instance, DaggerApplicationComponent.this.blockingModalLauncher());
      RoverActivity_MembersInjector.injectCountryConfiguration(instance, DaggerApplicationComponent.this.countryConfiguration());
      // The live-data, data-helper and stay-action providers are also injected into the holders.
      // This ties the activity and its holders to the same provider instances.
      ConversationActivity_MembersInjector.injectConversationLiveData(instance, providesConversationLDProvider.get());
      ConversationActivity_MembersInjector.injectAssignmentUnitLiveData(instance, providesAssignmentUnitLDProvider.get());
      ConversationActivity_MembersInjector.injectConversationDataHelper(instance, providesConversationDataHelperProvider.get());
      ConversationActivity_MembersInjector.injectStayActionHandlerImpl(instance, providesStayActionHandlerProvider.get());
      ConversationActivity_MembersInjector.injectConversationClient(instance, conversationsClient());
      ConversationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      ConversationActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponent.this.experimentClientProvider.get());
      ConversationActivity_MembersInjector.injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyService());
      ConversationActivity_MembersInjector.injectMediaUploadLogger(instance, DaggerApplicationComponent.this.mediaUploadLoggerProvider.get());
      ConversationActivity_MembersInjector.injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
      ConversationActivity_MembersInjector.injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
      // client() is called a second time for this field. The RoverActivity field above received
      // its own call.
      ConversationActivity_MembersInjector.injectClient(instance, client());
      ConversationActivity_MembersInjector.injectNotificationManager(instance, roverNotificationManager());
      ConversationActivity_MembersInjector.injectBlockErrorSnackbar(instance, blockErrorSnackbarProvider.get());
      ConversationActivity_MembersInjector.injectVideoCallClient(instance, videoCallClient());
      return instance;
    }

    /**
     * This fragment uses the BaseRoverFragment members instead of RoverFragment, so it only gets
     * schedulers and a login helper before its presenter.
     */
    private AssignmentRequestListFragmentV2 injectAssignmentRequestListFragmentV2(
        AssignmentRequestListFragmentV2 instance) {
      // A fresh RoverSchedulers is created for each fragment injection.
      BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelper());
      AssignmentRequestListFragmentV2_MembersInjector.injectPresenter(instance, assignmentRequestListPresenter());
      return instance;
    }
  }
}
