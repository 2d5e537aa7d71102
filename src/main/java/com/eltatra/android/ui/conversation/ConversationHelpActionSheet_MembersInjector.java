/*
 * Performs field injection for ConversationHelpActionSheet as a Dagger MembersInjector. It holds
 * one Provider per injected field, supplied through create or the constructor, and injectMembers
 * writes each field of a given instance in turn. Seven fields get the object returned by their
 * provider's get() at injection time. dataProvider and apiKey instead get the Provider itself, so
 * the sheet resolves them later. Each static inject method sets exactly one field and can be
 * called on its own.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.videocall.VideoCallStarter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationHelpActionSheet_MembersInjector implements MembersInjector<ConversationHelpActionSheet> {
  /**
   * The providers stay unresolved until injectMembers runs, so each injection asks them again.
   */
  private final Provider<CancelInquiryEntryUIController> cancelUIProvider;

  private final Provider<StayActionHandler> stayActionHandlerProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<Config> configProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<VideoCallStarter> videoCallStarterProvider;

  private final Provider<ApiKey> apiKeyProvider;

  /**
   * Only stores the nine providers; nothing is resolved here.
   */
  public ConversationHelpActionSheet_MembersInjector(
      Provider<CancelInquiryEntryUIController> cancelUIProvider,
      Provider<StayActionHandler> stayActionHandlerProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<Config> configProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<RoverData> dataProvider,
      Provider<VideoCallStarter> videoCallStarterProvider, Provider<ApiKey> apiKeyProvider) {
    this.cancelUIProvider = cancelUIProvider;
    this.stayActionHandlerProvider = stayActionHandlerProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.configProvider = configProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.dataProvider = dataProvider;
    this.videoCallStarterProvider = videoCallStarterProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Static factory that forwards all nine providers to the constructor in the same order.
   */
  public static MembersInjector<ConversationHelpActionSheet> create(
      Provider<CancelInquiryEntryUIController> cancelUIProvider,
      Provider<StayActionHandler> stayActionHandlerProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<Config> configProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<RoverData> dataProvider,
      Provider<VideoCallStarter> videoCallStarterProvider, Provider<ApiKey> apiKeyProvider) {
    return new ConversationHelpActionSheet_MembersInjector(cancelUIProvider, stayActionHandlerProvider, experimentClientProvider, configProvider, baseUrlsClientProvider, roverSchedulersProvider, dataProvider, videoCallStarterProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(ConversationHelpActionSheet instance) {
    injectCancelUI(instance, cancelUIProvider.get());
    injectStayActionHandler(instance, stayActionHandlerProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectConfig(instance, configProvider.get());
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    // Passed unresolved, matching the Provider<RoverData> field type in the sheet.
    injectDataProvider(instance, dataProvider);
    injectVideoCallStarter(instance, videoCallStarterProvider.get());
    injectApiKey(instance, apiKeyProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.cancelUI")
  public static void injectCancelUI(ConversationHelpActionSheet instance,
      CancelInquiryEntryUIController cancelUI) {
    instance.cancelUI = cancelUI;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.stayActionHandler")
  public static void injectStayActionHandler(ConversationHelpActionSheet instance,
      StayActionHandler stayActionHandler) {
    instance.stayActionHandler = stayActionHandler;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.experimentClient")
  public static void injectExperimentClient(ConversationHelpActionSheet instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  /**
   * Resolved once at injection and kept for the sheet's lifetime.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.config")
  public static void injectConfig(ConversationHelpActionSheet instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.baseUrlsClient")
  public static void injectBaseUrlsClient(ConversationHelpActionSheet instance,
      BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.roverSchedulers")
  public static void injectRoverSchedulers(ConversationHelpActionSheet instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  /**
   * Stores the Provider itself, so RoverData is fetched each time the sheet calls get().
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.dataProvider")
  public static void injectDataProvider(ConversationHelpActionSheet instance,
      Provider<RoverData> dataProvider) {
    instance.dataProvider = dataProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.videoCallStarter")
  public static void injectVideoCallStarter(ConversationHelpActionSheet instance,
      VideoCallStarter videoCallStarter) {
    instance.videoCallStarter = videoCallStarter;
  }

  /**
   * Kept as a Provider, like dataProvider, rather than as a resolved ApiKey.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.conversation.ConversationHelpActionSheet.apiKey")
  public static void injectApiKey(ConversationHelpActionSheet instance,
      Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
