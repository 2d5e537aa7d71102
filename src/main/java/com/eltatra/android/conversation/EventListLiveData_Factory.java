/*
 * Builds EventListLiveData for Dagger from nine dependencies: ConversationLiveData, RoverData, a
 * ConversationsClient, an STCHelper, the API key, a message-in-transit receiver wrapper, a pending
 * message state tracker, a NetworkConnection and the push broadcast receiver. create() stores one
 * provider for each. get() resolves eight of them in parameter order and forwards the API key
 * provider as it is, then newInstance calls the constructor, so each get() returns a new
 * EventListLiveData.
 */
package com.eltatra.android.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiverWrapper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.conversation.ConversationsClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EventListLiveData_Factory implements Factory<EventListLiveData> {
  /**
   * This is resolved on each get(). Whether the ConversationLiveData given here is the same one
   * given to ConversationDataHelperImpl depends on the scope of the binding behind this provider.
   */
  private final Provider<ConversationLiveData> conversationLiveDataProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<STCHelper> stcHelperProvider;

  /**
   * This stays a Provider inside EventListLiveData, so the key is fetched when that object needs
   * it rather than captured once when get() runs.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<MessageInTransitStatusReceiverWrapper> messageInTransitReceiverProvider;

  private final Provider<PendingMessageStateTracker> pendingMessageStateTrackerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<ConvPushBroadcastReceiver> pushBRProvider;

  public EventListLiveData_Factory(Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<RoverData> roverDataProvider, Provider<ConversationsClient> clientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<ApiKey> apiKeyProvider,
      Provider<MessageInTransitStatusReceiverWrapper> messageInTransitReceiverProvider,
      Provider<PendingMessageStateTracker> pendingMessageStateTrackerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider) {
    this.conversationLiveDataProvider = conversationLiveDataProvider;
    this.roverDataProvider = roverDataProvider;
    this.clientProvider = clientProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.messageInTransitReceiverProvider = messageInTransitReceiverProvider;
    this.pendingMessageStateTrackerProvider = pendingMessageStateTrackerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.pushBRProvider = pushBRProvider;
  }

  @Override
  public EventListLiveData get() {
    // apiKeyProvider is the fifth argument and is passed bare, to match newInstance's
    // Provider<ApiKey> parameter. If any of the eight resolved providers throws, the ones after it
    // are skipped and nothing is built.
    return newInstance(conversationLiveDataProvider.get(), roverDataProvider.get(), clientProvider.get(), stcHelperProvider.get(), apiKeyProvider, messageInTransitReceiverProvider.get(), pendingMessageStateTrackerProvider.get(), networkConnectionProvider.get(), pushBRProvider.get());
  }

  public static EventListLiveData_Factory create(
      Provider<ConversationLiveData> conversationLiveDataProvider,
      Provider<RoverData> roverDataProvider, Provider<ConversationsClient> clientProvider,
      Provider<STCHelper> stcHelperProvider, Provider<ApiKey> apiKeyProvider,
      Provider<MessageInTransitStatusReceiverWrapper> messageInTransitReceiverProvider,
      Provider<PendingMessageStateTracker> pendingMessageStateTrackerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider) {
    return new EventListLiveData_Factory(conversationLiveDataProvider, roverDataProvider, clientProvider, stcHelperProvider, apiKeyProvider, messageInTransitReceiverProvider, pendingMessageStateTrackerProvider, networkConnectionProvider, pushBRProvider);
  }

  /**
   * Argument order has to match the constructor exactly. A caller outside Dagger must wrap the key
   * in a Provider, for example a lambda.
   */
  public static EventListLiveData newInstance(ConversationLiveData conversationLiveData,
      RoverData roverData, ConversationsClient client, STCHelper stcHelper, Provider<ApiKey> apiKey,
      MessageInTransitStatusReceiverWrapper messageInTransitReceiver,
      PendingMessageStateTracker pendingMessageStateTracker, NetworkConnection networkConnection,
      ConvPushBroadcastReceiver pushBR) {
    return new EventListLiveData(conversationLiveData, roverData, client, stcHelper, apiKey, messageInTransitReceiver, pendingMessageStateTracker, networkConnection, pushBR);
  }
}
