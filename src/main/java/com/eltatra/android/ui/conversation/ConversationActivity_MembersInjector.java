/*
 * Fills the dependency fields of a ConversationActivity from a fixed set of 34 providers that are
 * handed in once and kept for the injector's life. Callers build an injector through create, then
 * call injectMembers on each activity instance. That method first fills the 19 fields declared for
 * RoverActivity through that class's own static setters, then the 15 ConversationActivity fields
 * through the static setters below. Each setter is a single field assignment, so a setter can also
 * be called alone to put one dependency in place.
 */
package com.eltatra.android.ui.conversation;

import android.content.SharedPreferences;

import com.eltatra.android.RoverActivity_MembersInjector;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConversationDataHelper;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.meetandgreet.MeetAndGreetSurveyService;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.BlockErrorSnackbar;
import com.eltatra.android.ui.web.BlockingModalLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;
import com.eltatra.api.videocall.VideoCallClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state other than the providers. An injector can be reused across many activity
 * instances, since each injectMembers call asks its providers again rather than caching values.
 */
@DaggerGenerated
public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  /**
   * Every field is final and set only in the constructor. The field names match the constructor
   * parameters one for one, and injectMembers reads each field exactly once.
   */
  private final Provider<RoverData> roverDataProvider;

  /**
   * Unlike the other fields, this provider is handed to the activity as is in injectMembers rather
   * than being resolved there.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Api> apiProvider;

  /**
   * One of two Client providers. This one fills the field reached through
   * RoverActivity_MembersInjector.injectClient, and activityClientProvider fills
   * ConversationActivity.client.
   */
  private final Provider<Client> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<DeepLinkCreator> deepLinkCreatorProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<BlockingModalLauncher> bmLauncherProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider;

  private final Provider<ConversationDataHelper> conversationDataHelperProvider;

  /**
   * The type is the StayActionHandler interface, and the field it feeds is named
   * stayActionHandlerImpl. Whatever instance the provider returns is stored under that interface
   * type.
   */
  private final Provider<StayActionHandler> stayActionHandlerImplProvider;

  private final Provider<ConversationsClient> conversationClientProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<AttachmentsPresenter> attachmentsPresenterProvider;

  private final Provider<AppRatingPresenter> appRatingPresenterProvider;

  /**
   * The second Client provider, used only by the injectClient setter declared in this class. It is
   * kept apart from clientProvider so the two Client fields can receive different instances if the
   * providers differ.
   */
  private final Provider<Client> activityClientProvider;

  private final Provider<RoverNotificationManager> notificationManagerProvider;

  private final Provider<BlockErrorSnackbar> blockErrorSnackbarProvider;

  private final Provider<VideoCallClient> videoCallClientProvider;

  /**
   * Parameter order is significant: create passes its arguments through in this exact order. Two
   * parameters share the type Provider<Client>, so swapping clientProvider and
   * activityClientProvider would still compile but would fill the wrong fields.
   */
  public ConversationActivity_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Api> apiProvider, Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<BlockingModalLauncher> bmLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationsClient> conversationClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider,
      Provider<Client> activityClientProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<BlockErrorSnackbar> blockErrorSnackbarProvider,
      Provider<VideoCallClient> videoCallClientProvider) {
    // Stores each provider without calling it, so building the injector creates none of the
    // dependencies. Nothing is checked for null here, so a null provider only fails later in
    // injectMembers.
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.deepLinkCreatorProvider = deepLinkCreatorProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.meetAndGreetSurveyClientProvider = meetAndGreetSurveyClientProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.bmLauncherProvider = bmLauncherProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.assignmentUnitLiveDataProvider = assignmentUnitLiveDataProvider;
    this.conversationDataHelperProvider = conversationDataHelperProvider;
    this.stayActionHandlerImplProvider = stayActionHandlerImplProvider;
    this.conversationClientProvider = conversationClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.meetAndGreetSurveyServiceProvider = meetAndGreetSurveyServiceProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
    this.attachmentsPresenterProvider = attachmentsPresenterProvider;
    this.appRatingPresenterProvider = appRatingPresenterProvider;
    this.activityClientProvider = activityClientProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.blockErrorSnackbarProvider = blockErrorSnackbarProvider;
    this.videoCallClientProvider = videoCallClientProvider;
  }

  /**
   * Static factory that only forwards to the constructor. It returns the MembersInjector
   * interface, so callers rely only on injectMembers and never on this concrete class.
   */
  public static MembersInjector<ConversationActivity> create(
      Provider<RoverData> roverDataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Api> apiProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<DeepLinkCreator> deepLinkCreatorProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<MeetAndGreetSurveyClient> meetAndGreetSurveyClientProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<BlockingModalLauncher> bmLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<AssignmentUnitLiveData> assignmentUnitLiveDataProvider,
      Provider<ConversationDataHelper> conversationDataHelperProvider,
      Provider<StayActionHandler> stayActionHandlerImplProvider,
      Provider<ConversationsClient> conversationClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<MeetAndGreetSurveyService> meetAndGreetSurveyServiceProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<AttachmentsPresenter> attachmentsPresenterProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider,
      Provider<Client> activityClientProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<BlockErrorSnackbar> blockErrorSnackbarProvider,
      Provider<VideoCallClient> videoCallClientProvider) {
    // Argument order mirrors the constructor's parameter list. A mismatch between the two Client
    // providers would go unnoticed by the type checker.
    return new ConversationActivity_MembersInjector(roverDataProvider, apiKeyProvider, deeplinkParserProvider, apiProvider, clientProvider, configProvider, uiDatesProvider, loginHelperProvider, networkConnectionProvider, deepLinkCreatorProvider, deepLinkLauncherProvider, roverSchedulersProvider, baseUrlsClientProvider, permissionRequestHandlerProvider, meetAndGreetSurveyClientProvider, deviceHelperProvider, navigationPresenterProvider, bmLauncherProvider, countryConfigurationProvider, conversationLiveDataProvider, assignmentUnitLiveDataProvider, conversationDataHelperProvider, stayActionHandlerImplProvider, conversationClientProvider, sharedPreferencesProvider, experimentClientProvider, meetAndGreetSurveyServiceProvider, mediaUploadLoggerProvider, attachmentsPresenterProvider, appRatingPresenterProvider, activityClientProvider, notificationManagerProvider, blockErrorSnackbarProvider, videoCallClientProvider);
  }

  /**
   * Makes exactly one get call on 33 of the 34 providers per call, in the order written. Any side
   * effects of creating those objects happen in this order, and a provider that throws leaves the
   * fields from that point onward unset.
   */
  @Override
  public void injectMembers(ConversationActivity instance) {
    // The first 19 assignments go through RoverActivity_MembersInjector, which sets fields
    // declared for RoverActivity on the same instance. Running them first means the RoverActivity
    // fields are filled before any field declared in ConversationActivity.
    RoverActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    // The Provider itself is passed, not provider.get(), so no ApiKey value is obtained during
    // injection. The activity receives the provider and can ask it for a key at any later point.
    RoverActivity_MembersInjector.injectApiKey(instance, apiKeyProvider);
    RoverActivity_MembersInjector.injectDeeplinkParser(instance, deeplinkParserProvider.get());
    RoverActivity_MembersInjector.injectApi(instance, apiProvider.get());
    RoverActivity_MembersInjector.injectClient(instance, clientProvider.get());
    RoverActivity_MembersInjector.injectConfig(instance, configProvider.get());
    RoverActivity_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RoverActivity_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkCreator(instance, deepLinkCreatorProvider.get());
    RoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    RoverActivity_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverActivity_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    RoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    RoverActivity_MembersInjector.injectMeetAndGreetSurveyClient(instance, meetAndGreetSurveyClientProvider.get());
    RoverActivity_MembersInjector.injectDeviceHelper(instance, deviceHelperProvider.get());
    RoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    RoverActivity_MembersInjector.injectBmLauncher(instance, bmLauncherProvider.get());
    // This is the last RoverActivity setter. From the next line on, calls are unqualified and so
    // resolve to the static setters of this class, which write ConversationActivity's own fields.
    RoverActivity_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider.get());
    // Each value below comes from a fresh get call on this injector's provider. If a provider
    // returns the same object on each call, repeated injections share it; otherwise each activity
    // gets its own.
    injectConversationLiveData(instance, conversationLiveDataProvider.get());
    injectAssignmentUnitLiveData(instance, assignmentUnitLiveDataProvider.get());
    injectConversationDataHelper(instance, conversationDataHelperProvider.get());
    injectStayActionHandlerImpl(instance, stayActionHandlerImplProvider.get());
    injectConversationClient(instance, conversationClientProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectMeetAndGreetSurveyService(instance, meetAndGreetSurveyServiceProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    injectAttachmentsPresenter(instance, attachmentsPresenterProvider.get());
    injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
    // The unqualified name resolves to the injectClient declared in this class, not the one on
    // RoverActivity_MembersInjector. It therefore writes ConversationActivity.client, as its
    // InjectedFieldSignature states, using the value from activityClientProvider.
    injectClient(instance, activityClientProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectBlockErrorSnackbar(instance, blockErrorSnackbarProvider.get());
    // The final assignment. After it returns, every field named by this class's setters holds
    // whatever its provider returned, including null if a provider returned null.
    injectVideoCallClient(instance, videoCallClientProvider.get());
  }

  /**
   * The annotation names the exact field each setter writes. Because the setter assigns the field
   * directly, that field must be accessible from this package, so it cannot be private in
   * ConversationActivity.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.conversationLiveData")
  public static void injectConversationLiveData(ConversationActivity instance,
      ConversationLiveData conversationLiveData) {
    // Plain assignment with no null check. Calling this setter again replaces the earlier
    // reference.
    instance.conversationLiveData = conversationLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.assignmentUnitLiveData")
  public static void injectAssignmentUnitLiveData(ConversationActivity instance,
      AssignmentUnitLiveData assignmentUnitLiveData) {
    instance.assignmentUnitLiveData = assignmentUnitLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.conversationDataHelper")
  public static void injectConversationDataHelper(ConversationActivity instance,
      ConversationDataHelper conversationDataHelper) {
    instance.conversationDataHelper = conversationDataHelper;
  }

  /**
   * Accepts any StayActionHandler implementation, despite the Impl suffix on the field name. Tests
   * or other callers can pass a substitute directly through this static method.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.stayActionHandlerImpl")
  public static void injectStayActionHandlerImpl(ConversationActivity instance,
      StayActionHandler stayActionHandlerImpl) {
    instance.stayActionHandlerImpl = stayActionHandlerImpl;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.conversationClient")
  public static void injectConversationClient(ConversationActivity instance,
      ConversationsClient conversationClient) {
    instance.conversationClient = conversationClient;
  }

  /**
   * Stores whichever SharedPreferences instance the provider supplied. This setter does not choose
   * which preferences file that instance is backed by.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.sharedPreferences")
  public static void injectSharedPreferences(ConversationActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.experimentClient")
  public static void injectExperimentClient(ConversationActivity instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.meetAndGreetSurveyService")
  public static void injectMeetAndGreetSurveyService(ConversationActivity instance,
      MeetAndGreetSurveyService meetAndGreetSurveyService) {
    instance.meetAndGreetSurveyService = meetAndGreetSurveyService;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.mediaUploadLogger")
  public static void injectMediaUploadLogger(ConversationActivity instance,
      MediaUploadLogger mediaUploadLogger) {
    // Overwrites any earlier logger on the instance, since setters may be called directly as well
    // as from injectMembers.
    instance.mediaUploadLogger = mediaUploadLogger;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.attachmentsPresenter")
  public static void injectAttachmentsPresenter(ConversationActivity instance,
      AttachmentsPresenter attachmentsPresenter) {
    instance.attachmentsPresenter = attachmentsPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.appRatingPresenter")
  public static void injectAppRatingPresenter(ConversationActivity instance,
      AppRatingPresenter appRatingPresenter) {
    instance.appRatingPresenter = appRatingPresenter;
  }

  /**
   * Writes the field declared in ConversationActivity and not the RoverActivity-level client
   * field. That separation is why injectMembers uses two different providers for the two Client
   * fields.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.client")
  public static void injectClient(ConversationActivity instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.notificationManager")
  public static void injectNotificationManager(ConversationActivity instance,
      RoverNotificationManager notificationManager) {
    // The field stores a RoverNotificationManager, the type this injector's provider supplies.
    // Whatever the provider returns is assigned here without any conversion.
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.blockErrorSnackbar")
  public static void injectBlockErrorSnackbar(ConversationActivity instance,
      BlockErrorSnackbar blockErrorSnackbar) {
    instance.blockErrorSnackbar = blockErrorSnackbar;
  }

  /**
   * This is the last setter and is called last in injectMembers. Any field added to
   * ConversationActivity needs a new provider field, new constructor and create parameters in
   * matching order, a call in injectMembers, and a setter like this one.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationActivity.videoCallClient")
  public static void injectVideoCallClient(ConversationActivity instance,
      VideoCallClient videoCallClient) {
    instance.videoCallClient = videoCallClient;
  }
}
