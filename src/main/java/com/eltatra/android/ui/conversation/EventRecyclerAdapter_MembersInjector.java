/*
 * Fills the dependency fields of an EventRecyclerAdapter that already exists. injectMembers()
 * takes one value from each of eleven providers, passes the ApiKey provider on as is, and writes
 * each one through a static inject method per field. EventRecyclerAdapter_Factory.get() also calls
 * those static methods after building an adapter, so both paths set the same fields in the same
 * order. Each inject method is a plain field store with no checks: it overwrites any earlier value
 * and accepts null.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.conversation.EventListLiveData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRecyclerAdapter_MembersInjector implements MembersInjector<EventRecyclerAdapter> {
  // One provider per injected field, kept so that every injectMembers() call reads values at that
  // moment. Repeated calls can therefore hand out different objects when a provider does not
  // return the same one each time.
  private final Provider<RoverActivity> activityProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<VideoCallStarter> videoCallStarterProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<EventListLiveData> eventListLiveDataProvider;

  private final Provider<StayActionHandler> stayActionHandlerImplProvider;

  private final Provider<Config> configProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  // Stores the twelve providers without null checks; a null one other than apiKeyProvider only
  // surfaces as a NullPointerException in injectMembers().
  public EventRecyclerAdapter_MembersInjector(Provider<RoverActivity> activityProvider,
      Provider<RoverData> roverDataProvider, Provider<VideoCallStarter> videoCallStarterProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider,
      Provider<StayActionHandler> stayActionHandlerImplProvider, Provider<Config> configProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    this.activityProvider = activityProvider;
    this.roverDataProvider = roverDataProvider;
    this.videoCallStarterProvider = videoCallStarterProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.eventListLiveDataProvider = eventListLiveDataProvider;
    this.stayActionHandlerImplProvider = stayActionHandlerImplProvider;
    this.configProvider = configProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
  }

  // Returns the injector typed as the MembersInjector interface. Arguments are passed on by
  // position, so their order must match the constructor's.
  public static MembersInjector<EventRecyclerAdapter> create(
      Provider<RoverActivity> activityProvider, Provider<RoverData> roverDataProvider,
      Provider<VideoCallStarter> videoCallStarterProvider, Provider<ApiKey> apiKeyProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider,
      Provider<StayActionHandler> stayActionHandlerImplProvider, Provider<Config> configProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    return new EventRecyclerAdapter_MembersInjector(activityProvider, roverDataProvider, videoCallStarterProvider, apiKeyProvider, conversationLiveDataProvider, eventListLiveDataProvider, stayActionHandlerImplProvider, configProvider, deepLinkLauncherProvider, phoneNumberFormatterProvider, experimentClientProvider, mediaUploadLoggerProvider);
  }

  // Calls every inject method once. Each provider's get() runs at the moment its field is set, in
  // the order written, so a provider that throws leaves the fields before it set and the fields
  // after it untouched.
  @Override
  public void injectMembers(EventRecyclerAdapter instance) {
    injectActivity(instance, activityProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectVideoCallStarter(instance, videoCallStarterProvider.get());
    // The ApiKey provider is stored itself, not a value taken from it, so no ApiKey is needed when
    // the adapter is injected.
    injectApiKeyProvider(instance, apiKeyProvider);
    injectConversationLiveData(instance, conversationLiveDataProvider.get());
    injectEventListLiveData(instance, eventListLiveDataProvider.get());
    injectStayActionHandlerImpl(instance, stayActionHandlerImplProvider.get());
    injectConfig(instance, configProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
  }

  // The string names the adapter field this method assigns. The assignment refers to that field
  // directly, which requires it to be visible from this package and breaks compilation if the
  // field is renamed.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.activity")
  public static void injectActivity(EventRecyclerAdapter instance, RoverActivity activity) {
    instance.activity = activity;
  }

  // Like every inject method here, this is a direct store that replaces any earlier value; passing
  // null leaves the field null.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.roverData")
  public static void injectRoverData(EventRecyclerAdapter instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.videoCallStarter")
  public static void injectVideoCallStarter(EventRecyclerAdapter instance,
      VideoCallStarter videoCallStarter) {
    instance.videoCallStarter = videoCallStarter;
  }

  // Takes the Provider type rather than an ApiKey. Both the factory and injectMembers pass in the
  // provider object they were built with, not a value read from it.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.apiKeyProvider")
  public static void injectApiKeyProvider(EventRecyclerAdapter instance,
      Provider<ApiKey> apiKeyProvider) {
    instance.apiKeyProvider = apiKeyProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.conversationLiveData")
  public static void injectConversationLiveData(EventRecyclerAdapter instance,
      ConversationLiveData conversationLiveData) {
    instance.conversationLiveData = conversationLiveData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.eventListLiveData")
  public static void injectEventListLiveData(EventRecyclerAdapter instance,
      EventListLiveData eventListLiveData) {
    instance.eventListLiveData = eventListLiveData;
  }

  // Receives the value from stayActionHandlerImplProvider, which is typed as StayActionHandler, so
  // whatever StayActionHandler that provider returns is stored here.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.stayActionHandlerImpl")
  public static void injectStayActionHandlerImpl(EventRecyclerAdapter instance,
      StayActionHandler stayActionHandlerImpl) {
    instance.stayActionHandlerImpl = stayActionHandlerImpl;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.config")
  public static void injectConfig(EventRecyclerAdapter instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.deepLinkLauncher")
  public static void injectDeepLinkLauncher(EventRecyclerAdapter instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.phoneNumberFormatter")
  public static void injectPhoneNumberFormatter(EventRecyclerAdapter instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.experimentClient")
  public static void injectExperimentClient(EventRecyclerAdapter instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  // Last in injectMembers(), so this field is set only after every other dependency has been
  // resolved and stored.
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.EventRecyclerAdapter.mediaUploadLogger")
  public static void injectMediaUploadLogger(EventRecyclerAdapter instance,
      MediaUploadLogger mediaUploadLogger) {
    instance.mediaUploadLogger = mediaUploadLogger;
  }
}
