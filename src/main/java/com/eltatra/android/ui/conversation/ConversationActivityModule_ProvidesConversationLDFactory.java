/*
 * Adapts providesConversationLD to a Factory. get() draws the conversation URL, RoverData,
 * ConversationsClient, push broadcast receiver and network connection from their providers, in
 * that order, and passes them with the module to the module method. That method constructs a new
 * ConversationLiveData on every call, and checkNotNullFromProvides turns a null return into a
 * NullPointerException.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.android.conversation.ConversationLiveData;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesConversationLDFactory implements Factory<ConversationLiveData> {
  private final ConversationActivityModule module;

  /**
   * Delivers the "convUrlArg" string, which is null when the intent carried only an
   * assignment-unit URL.
   */
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  /**
   * This dependency is passed last into the ConversationLiveData constructor.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  public ConversationActivityModule_ProvidesConversationLDFactory(
      ConversationActivityModule module, Provider<String> convUrlArgProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.module = module;
    this.convUrlArgProvider = convUrlArgProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.pbrProvider = pbrProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public ConversationLiveData get() {
    // If any provider throws, creation stops before the module method runs.
    return providesConversationLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get(), networkConnectionProvider.get());
  }

  public static ConversationActivityModule_ProvidesConversationLDFactory create(
      ConversationActivityModule module, Provider<String> convUrlArgProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new ConversationActivityModule_ProvidesConversationLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider, networkConnectionProvider);
  }

  /**
   * This static variant works without providers. convUrlArg may be null and is forwarded
   * unchanged, since only the returned live data is null-checked.
   */
  public static ConversationLiveData providesConversationLD(ConversationActivityModule instance,
      String convUrlArg, RoverData data, ConversationsClient client, ConvPushBroadcastReceiver pbr,
      NetworkConnection networkConnection) {
    return Preconditions.checkNotNullFromProvides(instance.providesConversationLD(convUrlArg, data, client, pbr, networkConnection));
  }
}
