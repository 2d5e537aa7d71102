package com.eltatra.android.injection;

import android.view.LayoutInflater;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeepLinkLauncher_Factory;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.deeplink.DeeplinkParser_Factory;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.MessageThreadBroadcastHandler;
import com.eltatra.android.gcm.PushHandler;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationBuilder_Factory;
import com.eltatra.android.gcm.RoverNotificationBuilder_MembersInjector;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.gcm.VideoCallPushHandler;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.thread.IntermediateHelpActionSheet;
import com.eltatra.android.messaging.thread.MessageHelpActionSheet;
import com.eltatra.android.messaging.thread.MessageThreadActivity;
import com.eltatra.android.messaging.thread.MessageThreadActivity_MembersInjector;
import com.eltatra.android.messaging.thread.MessageThreadPresenter;
import com.eltatra.android.messaging.thread.MessageThreadPresenter_Factory;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.messaging.thread.MessagingRepository_Factory;
import com.eltatra.android.messaging.thread.RebookingHelpActionSheet;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.BlockErrorSnackbar_Factory;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter;
import com.eltatra.android.ui.conversation.AttachmentRecyclerAdapter_Factory;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator;
import com.eltatra.android.ui.conversation.AttachmentsCoordinator_Factory;
import com.eltatra.android.ui.conversation.ConversationActivityModuleV2;
import com.eltatra.android.ui.conversation.ConversationActivityV2;
import com.eltatra.android.ui.conversation.ConversationActivityV2_MembersInjector;
import com.eltatra.android.ui.messaging.MessageThreadAdapter;
import com.eltatra.android.ui.videocall.VideoCallStarter_Factory;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper_Factory;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.UriWrapper_Factory;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper_Factory;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.messaging.MessagingApi;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.messaging.MessagingClient_Factory;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.VideoCallApi;
import com.eltatra.api.videocall.VideoCallClient;
import com.eltatra.api.videocall.VideoCallClient_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the application-level providers into the two per-activity subcomponents below. Both inner
 * classes are non-static, so they read these outer provider fields whenever their own factory
 * methods or initialize() run.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Api> apiProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<Config> configProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<VideoCallApi> provideVideoCallApiProvider;

  private Provider<RoverData> provideRoverDataProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<RemoteImageProcessor> provideRemoteImageProcessorProvider;

  private Provider<FileDeleter> provideFileDeleterProvider;

  private Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private Provider<STCHelper> sTCHelperProvider;

  private Provider<RoverNotificationManager> roverNotificationManagerProvider;

  private Provider<UIDates> providesProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<MessagingApi> provideMessagingApiProvider;

  /**
   * Builds a fresh MessageThreadActivity subcomponent with a new ActivityModule on every create()
   * call. Scoped objects are therefore shared only within one activity instance.
   */
  private final class MessageThreadActivitySubcomponentFactory implements ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent create(MessageThreadActivity activity) {
      // Rejects a null activity with NullPointerException before anything is constructed, so no
      // subcomponent is left holding a null activity.
      Preconditions.checkNotNull(activity);
      return new MessageThreadActivitySubcomponentImpl(new ActivityModule(), activity);
    }
  }

  /**
   * Same pattern as the MessageThreadActivity factory. Each ConversationActivityV2 gets its own
   * ConversationActivityModuleV2.
   */
  private final class ConversationActivityV2SubcomponentFactory implements ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent.Factory {
    @Override
    public ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent create(ConversationActivityV2 activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationActivityV2SubcomponentImpl(new ConversationActivityModuleV2(), activity);
    }
  }

  /**
   * Providers here come in two kinds. Those wrapped in DoubleCheck hand out one instance per
   * subcomponent. The unwrapped factory providers build a new object on every get().
   */
  private final class MessageThreadActivitySubcomponentImpl implements ContributeActivityModule_MessageThreadActivity.MessageThreadActivitySubcomponent {
    private Provider<MessagingClient> messagingClientProvider;

    private Provider<MessagingRepository> messagingRepositoryProvider;

    private Provider<MessageThreadActivity> activityProvider;

    private Provider<DeeplinkParser> deeplinkParserProvider;

    private Provider<DeepLinkLauncher> deepLinkLauncherProvider;

    private Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

    private Provider<VideoCallClient> videoCallClientProvider;

    private Provider<MessageThreadPresenter> messageThreadPresenterProvider;

    private Provider<AttachmentsCoordinator> attachmentsCoordinatorProvider;

    private Provider<AttachmentRecyclerAdapter> attachmentRecyclerAdapterProvider;

    private final MessageThreadActivity activity;

    private final ActivityModule activityModule;

    /**
     * Fields are assigned before initialize() runs, so any binding that reads activity or
     * activityModule sees the real values.
     */
    private MessageThreadActivitySubcomponentImpl(ActivityModule activityModuleParam,
        MessageThreadActivity activityParam)  {
      activity = activityParam;
      activityModule = activityModuleParam;
      initialize(activityModuleParam, activityParam);

    }

    private LayoutInflater layoutInflater() {
      return ActivityModule_ProvideLayoutInflaterFactory.provideLayoutInflater(activityModule, activity);
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private MessageHelpActionSheet messageHelpActionSheet() {
      return new MessageHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private RebookingHelpActionSheet rebookingHelpActionSheet() {
      return new RebookingHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private IntermediateHelpActionSheet intermediateHelpActionSheet() {
      return new IntermediateHelpActionSheet(activity, messageThreadPresenterProvider.get());
    }

    private MessageThreadAdapter messageThreadAdapter() {
      return new MessageThreadAdapter(layoutInflater());
    }

    /**
     * Order matters. Each factory captures the provider field's value at the moment create() is
     * called. Moving a line above the assignment of a provider it uses would capture null, and the
     * failure would only show on the first get().
     */
    private void initialize(final ActivityModule activityModuleParam,
        final MessageThreadActivity activityParam) {
      this.messagingClientProvider = MessagingClient_Factory.create(provideMessagingApiProvider);
      this.messagingRepositoryProvider = MessagingRepository_Factory.create(messagingClientProvider, providesProvider, configProvider, provideRoverDataProvider);
      // Wraps the already-built activity so factories can receive it through a Provider like any
      // other dependency.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.deeplinkParserProvider = DeeplinkParser_Factory.create(apiProvider);
      this.deepLinkLauncherProvider = DeepLinkLauncher_Factory.create(UriWrapper_Factory.create(), deeplinkParserProvider, ViewHelperWrapper_Factory.create(), MainDeepLinkLoaderWrapper_Factory.create());
      // The raw Provider cast lets the activity provider stand in where the factory expects a
      // provider of a wider activity type.
      this.blockErrorSnackbarProvider = DoubleCheck.provider(BlockErrorSnackbar_Factory.create((Provider) activityProvider));
      this.videoCallClientProvider = VideoCallClient_Factory.create(provideVideoCallApiProvider);
      // Scoped with DoubleCheck, so the activity and all three help action sheets receive the same
      // presenter instance for the life of this subcomponent. Replacing the wrapper would give
      // each its own presenter.
      this.messageThreadPresenterProvider = DoubleCheck.provider(MessageThreadPresenter_Factory.create(messagingRepositoryProvider, (Provider) activityProvider, deepLinkLauncherProvider, experimentClientProvider, providesProvider, networkConnectionProvider, blockErrorSnackbarProvider, VideoCallStarter_Factory.create(), videoCallClientProvider, roverNotificationManagerProvider, configProvider));
      // Scoped so that the attachment adapter and any later lookup share one coordinator and its
      // file and image state.
      this.attachmentsCoordinatorProvider = DoubleCheck.provider(AttachmentsCoordinator_Factory.create(provideFileDeleterProvider, provideRemoteImageProcessorProvider));
      // Also scoped. Repeated inject() calls on the same subcomponent hand back the same adapter,
      // and with it the same coordinator.
      this.attachmentRecyclerAdapterProvider = DoubleCheck.provider(AttachmentRecyclerAdapter_Factory.create(attachmentsCoordinatorProvider, mediaUploadLoggerProvider));
    }

    /**
     * Base-class members are set first, then MessageThreadActivity's own fields. Objects built by
     * plain factory methods, such as the help sheets, the message adapter and the permission
     * handler, are new on every call. Only the DoubleCheck-backed ones are reused.
     */
    private MessageThreadActivity injectMessageThreadActivity(MessageThreadActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      MessageThreadActivity_MembersInjector.injectMessageHelpActionSheet(instance, messageHelpActionSheet());
      MessageThreadActivity_MembersInjector.injectRebookingHelpActionSheet(instance, rebookingHelpActionSheet());
      MessageThreadActivity_MembersInjector.injectIntermediateHelpActionSheet(instance, intermediateHelpActionSheet());
      // Returns the same scoped presenter that was already passed to the three action sheets
      // above.
      MessageThreadActivity_MembersInjector.injectPresenter(instance, messageThreadPresenterProvider.get());
      MessageThreadActivity_MembersInjector.injectMessagesAdapter(instance, messageThreadAdapter());
      MessageThreadActivity_MembersInjector.injectAttachmentRecyclerAdapter(instance, attachmentRecyclerAdapterProvider.get());
      MessageThreadActivity_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
      MessageThreadActivity_MembersInjector.injectApi(instance, apiProvider.get());
      return instance;
    }

    @Override
    public void inject(MessageThreadActivity activity) {
      injectMessageThreadActivity(activity);
    }
  }

  /**
   * Holds no providers and has no initialize(). Every dependency is built on demand, so each
   * inject() call constructs a completely new object graph for the activity.
   */
  private final class ConversationActivityV2SubcomponentImpl implements ContributeActivityModule_ContributeConversationActivity.ConversationActivityV2Subcomponent {
    private final ConversationActivityV2 activity;

    private final ConversationActivityModuleV2 conversationActivityModuleV2;

    private ConversationActivityV2SubcomponentImpl(
        ConversationActivityModuleV2 conversationActivityModuleV2Param,
        ConversationActivityV2 activityParam)  {
      activity = activityParam;
      conversationActivityModuleV2 = conversationActivityModuleV2Param;
    }

    private AssignmentRetrofitClient assignmentRetrofitClient() {
      return new AssignmentRetrofitClient(assignmentApi());
    }

    /**
     * Reads the assignment unit URL argument from the module on every call rather than caching it.
     * The value therefore follows whatever the module derives from the activity at that moment.
     */
    private String namedString2() {
      return conversationActivityModuleV2.providesAssignmentUnitUrlArgument(activity);
    }

    private AssignmentClient assignmentClient() {
      return new AssignmentClient(assignmentRetrofitClient(), baseUrlsClientProvider.get());
    }

    private PushHandler pushHandler() {
      return new PushHandler(useAppContextContext(), deviceHelperProvider.get(), videoCallPushHandler(), messageThreadBroadcastHandler(), localBroadcastManagerWrapper());
    }

    /**
     * Same as namedString2(), but for the conversation URL argument. Both live-data objects and
     * the broadcast receiver each trigger their own read.
     */
    private String namedString() {
      return conversationActivityModuleV2.providesConversationUrlArgument(activity);
    }

    /**
     * Each call creates a separate receiver with its own PushHandler and handler chain.
     * ConversationLiveData and AssignmentUnitLiveData therefore never share a receiver instance.
     */
    private ConvPushBroadcastReceiver convPushBroadcastReceiver() {
      return new ConvPushBroadcastReceiver(useAppContextContext(), pushHandler(), namedString(), namedString2());
    }

    /**
     * Built with its own receiver, conversations client and RoverData, independent of the
     * instances injected directly into the activity below.
     */
    private ConversationLiveData conversationLiveData() {
      return new ConversationLiveData(namedString(), roverData(), conversationsClient(), convPushBroadcastReceiver(), networkConnectionProvider.get());
    }

    private AssignmentUnitLiveData assignmentUnitLiveData() {
      return new AssignmentUnitLiveData(namedString2(), roverData(), assignmentClient(), convPushBroadcastReceiver());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), deviceHelperProvider.get());
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(apiProvider.get());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private VideoCallPushHandler videoCallPushHandler() {
      return new VideoCallPushHandler(useAppContextContext(), localBroadcastManagerWrapper(), experimentClientProvider.get());
    }

    private MessageThreadBroadcastHandler messageThreadBroadcastHandler() {
      return new MessageThreadBroadcastHandler(useAppContextContext(), sTCHelperProvider.get(), roverNotificationBuilder());
    }

    private MeetAndGreetSurveyClient meetAndGreetSurveyClient() {
      return new MeetAndGreetSurveyClient(meetAndGreetSurveyApi());
    }

    private MeetAndGreetSurveyService meetAndGreetSurveyService() {
      // Receives the ApiKey provider itself rather than a resolved key, so the key is looked up
      // when the service asks for it, not when the activity is injected.
      return new MeetAndGreetSurveyService(provideApiKeyProvider, meetAndGreetSurveyClient());
    }

    /**
     * Uses field injection rather than constructor arguments. The instance comes from
     * newInstance() and only becomes usable after every inject call here has run.
     */
    private RoverNotificationBuilder injectRoverNotificationBuilder(RoverNotificationBuilder instance) {
      RoverNotificationBuilder_MembersInjector.injectContext(instance, useAppContextContext());
      RoverNotificationBuilder_MembersInjector.injectData(instance, roverData());
      RoverNotificationBuilder_MembersInjector.injectDeeplinkParser(instance, deeplinkParser());
      RoverNotificationBuilder_MembersInjector.injectClient(instance, conversationsClient());
      RoverNotificationBuilder_MembersInjector.injectLoginHelper(instance, loginHelper());
      RoverNotificationBuilder_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      RoverNotificationBuilder_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      return instance;
    }

    private RoverNotificationBuilder roverNotificationBuilder() {
      return injectRoverNotificationBuilder(RoverNotificationBuilder_Factory.newInstance());
    }

    /**
     * Base-class members are injected first, then the ConversationActivityV2 fields. The two
     * live-data objects are created before the plain roverData() and conversationsClient() values,
     * and none of these are the same instances used inside the live data.
     */
    private ConversationActivityV2 injectConversationActivityV2(ConversationActivityV2 instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      ConversationActivityV2_MembersInjector.injectConversationLiveData(instance, conversationLiveData());
      ConversationActivityV2_MembersInjector.injectAssignmentUnitLiveData(instance, assignmentUnitLiveData());
      ConversationActivityV2_MembersInjector.injectData(instance, roverData());
      ConversationActivityV2_MembersInjector.injectConversationClient(instance, conversationsClient());
      ConversationActivityV2_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
      ConversationActivityV2_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreator());
      ConversationActivityV2_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      ConversationActivityV2_MembersInjector.injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyService());
      return instance;
    }

    @Override
    public void inject(ConversationActivityV2 activity) {
      injectConversationActivityV2(activity);
    }
  }
}
