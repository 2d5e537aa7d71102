/*
 * Builds a fully wired EventRecyclerAdapter for Dagger. The constructor keeps one Provider per
 * dependency. Each call to get() makes a fresh adapter with the no-argument constructor, then
 * writes the twelve dependencies into its fields through the static methods of
 * EventRecyclerAdapter_MembersInjector. Nothing is cached, so every get() yields a new adapter and
 * asks eleven providers for a value at that moment, while the ApiKey provider is handed over
 * unresolved. newInstance() gives an adapter with none of those fields set.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRecyclerAdapter_Factory implements Factory<EventRecyclerAdapter> {
  // Providers are held rather than values so that each get() resolves its dependencies at call
  // time. They are not null-checked here, so a null provider other than apiKeyProvider only fails,
  // with a NullPointerException, once get() calls it.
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

  // create() forwards its arguments to this constructor by position, so the two parameter lists
  // must stay in the same order when a dependency is added or removed.
  public EventRecyclerAdapter_Factory(Provider<RoverActivity> activityProvider,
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

  @Override
  public EventRecyclerAdapter get() {
    // The adapter is built with no dependencies and filled in afterwards, so every injected field
    // is still unset while its constructor runs.
    EventRecyclerAdapter instance = newInstance();
    // EventRecyclerAdapter_MembersInjector.injectMembers makes the same assignments in the same
    // order, so a new injected field has to be added in both places.
    EventRecyclerAdapter_MembersInjector.injectActivity(instance, activityProvider.get());
    EventRecyclerAdapter_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    EventRecyclerAdapter_MembersInjector.injectVideoCallStarter(instance, videoCallStarterProvider.get());
    // Unlike the others, the ApiKey Provider itself is stored, so no ApiKey is obtained while the
    // adapter is being built.
    EventRecyclerAdapter_MembersInjector.injectApiKeyProvider(instance, apiKeyProvider);
    EventRecyclerAdapter_MembersInjector.injectConversationLiveData(instance, conversationLiveDataProvider.get());
    EventRecyclerAdapter_MembersInjector.injectEventListLiveData(instance, eventListLiveDataProvider.get());
    EventRecyclerAdapter_MembersInjector.injectStayActionHandlerImpl(instance, stayActionHandlerImplProvider.get());
    EventRecyclerAdapter_MembersInjector.injectConfig(instance, configProvider.get());
    EventRecyclerAdapter_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    EventRecyclerAdapter_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
    EventRecyclerAdapter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    EventRecyclerAdapter_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    return instance;
  }

  // Static entry point that only passes its twelve providers, by position, to the constructor.
  public static EventRecyclerAdapter_Factory create(Provider<RoverActivity> activityProvider,
      Provider<RoverData> roverDataProvider, Provider<VideoCallStarter> videoCallStarterProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<EventListLiveData> eventListLiveDataProvider,
      Provider<StayActionHandler> stayActionHandlerImplProvider, Provider<Config> configProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    return new EventRecyclerAdapter_Factory(activityProvider, roverDataProvider, videoCallStarterProvider, apiKeyProvider, conversationLiveDataProvider, eventListLiveDataProvider, stayActionHandlerImplProvider, configProvider, deepLinkLauncherProvider, phoneNumberFormatterProvider, experimentClientProvider, mediaUploadLoggerProvider);
  }

  // Returns an adapter with all twelve injected fields still unset; get() uses it as its first
  // step before filling them.
  public static EventRecyclerAdapter newInstance() {
    return new EventRecyclerAdapter();
  }
}
