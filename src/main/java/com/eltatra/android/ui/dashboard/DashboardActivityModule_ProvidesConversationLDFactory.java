/*
 * Builds the ConversationLiveData by resolving five dependencies and passing them, with the
 * module, to providesConversationLD. The five are a URL-argument String, RoverData,
 * ConversationsClient, ConvPushBroadcastReceiver and NetworkConnection. The Providers stay
 * unresolved until get() runs. Each get() resolves all five again and calls the module again, so
 * this factory holds no ConversationLiveData between calls.
 */
package com.eltatra.android.ui.dashboard;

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
public final class DashboardActivityModule_ProvidesConversationLDFactory implements Factory<ConversationLiveData> {
  private final DashboardActivityModule module;

  /**
   * Supplies the String forwarded as convUrlArg; its value comes from whatever binding feeds this
   * Provider.
   */
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public DashboardActivityModule_ProvidesConversationLDFactory(DashboardActivityModule module,
      Provider<String> convUrlArgProvider, Provider<RoverData> dataProvider,
      Provider<ConversationsClient> clientProvider,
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
    // Providers are queried left to right in argument order, so NetworkConnection is obtained
    // last, after the ConvPushBroadcastReceiver. An exception from an earlier Provider stops the
    // rest and skips the module call.
    return providesConversationLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get(), networkConnectionProvider.get());
  }

  public static DashboardActivityModule_ProvidesConversationLDFactory create(
      DashboardActivityModule module, Provider<String> convUrlArgProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new DashboardActivityModule_ProvidesConversationLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider, networkConnectionProvider);
  }

  /**
   * Callable without a factory instance when every dependency is already at hand; the module is
   * passed explicitly as instance.
   */
  public static ConversationLiveData providesConversationLD(DashboardActivityModule instance,
      String convUrlArg, RoverData data, ConversationsClient client,
      ConvPushBroadcastReceiver pbr, NetworkConnection networkConnection) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationLD(convUrlArg, data, client, pbr, networkConnection));
  }
}
