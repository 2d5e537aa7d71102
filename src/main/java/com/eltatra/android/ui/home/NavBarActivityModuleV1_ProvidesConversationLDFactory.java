/*
 * Produces ConversationLiveData for Dagger by passing a string argument, RoverData, a
 * ConversationsClient, a ConvPushBroadcastReceiver and a NetworkConnection to the module's
 * providesConversationLD method. Each get() call takes a current value from all five providers and
 * calls the module once, so every call returns whatever the module builds from those inputs. A
 * null return throws. It follows the same pattern as the assignment-unit factory, with a
 * conversations client in place of the assignment client and an added network connection input.
 */
package com.eltatra.android.ui.home;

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
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesConversationLDFactory implements Factory<ConversationLiveData> {
  private final NavBarActivityModuleV1 module;

  // Supplies the string passed as convUrlArg; the component's binding decides its value.
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ConversationsClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public NavBarActivityModuleV1_ProvidesConversationLDFactory(NavBarActivityModuleV1 module,
      Provider<String> convUrlArgProvider, Provider<RoverData> dataProvider,
      Provider<ConversationsClient> clientProvider, Provider<ConvPushBroadcastReceiver> pbrProvider,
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
    // The providers are queried in parameter order, so an exception from an earlier provider stops
    // the later ones, including the network connection.
    return providesConversationLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get(), networkConnectionProvider.get());
  }

  public static NavBarActivityModuleV1_ProvidesConversationLDFactory create(
      NavBarActivityModuleV1 module, javax.inject.Provider<String> convUrlArgProvider,
      javax.inject.Provider<RoverData> dataProvider,
      javax.inject.Provider<ConversationsClient> clientProvider,
      javax.inject.Provider<ConvPushBroadcastReceiver> pbrProvider,
      javax.inject.Provider<NetworkConnection> networkConnectionProvider) {
    return new NavBarActivityModuleV1_ProvidesConversationLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider, networkConnectionProvider);
  }

  // Static form for callers holding all five values; a null from the module throws exactly as it
  // does in get.
  public static ConversationLiveData providesConversationLD(NavBarActivityModuleV1 instance,
      String convUrlArg, RoverData data, ConversationsClient client, ConvPushBroadcastReceiver pbr,
      NetworkConnection networkConnection) {
    return Preconditions.checkNotNullFromProvides(instance.providesConversationLD(convUrlArg, data, client, pbr, networkConnection));
  }
}
