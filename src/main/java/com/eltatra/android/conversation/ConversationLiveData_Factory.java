/*
 * Builds ConversationLiveData for Dagger from a conversation URL, RoverData, a
 * ConversationsClient, the push broadcast receiver and a NetworkConnection. create() keeps five
 * providers, and get() resolves all of them in constructor order. The values go through
 * newInstance, so every get() constructs a new object, and no provider reaches the constructor
 * unresolved.
 */
package com.eltatra.android.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationLiveData_Factory implements Factory<ConversationLiveData> {
  private final Provider<String> _convUrlProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ConversationsClient> clientProvider;

  /**
   * The receiver comes from its own binding. Whether this is the same receiver that
   * AssignmentUnitLiveData or EventListLiveData get depends on how that binding is scoped, not on
   * this factory.
   */
  private final Provider<ConvPushBroadcastReceiver> pushBRProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public ConversationLiveData_Factory(Provider<String> _convUrlProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this._convUrlProvider = _convUrlProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.pushBRProvider = pushBRProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public ConversationLiveData get() {
    // Resolution follows the parameter list, so a provider that throws stops construction before
    // the later providers are queried.
    return newInstance(_convUrlProvider.get(), dataProvider.get(), clientProvider.get(), pushBRProvider.get(), networkConnectionProvider.get());
  }

  public static ConversationLiveData_Factory create(Provider<String> _convUrlProvider,
      Provider<RoverData> dataProvider, Provider<ConversationsClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new ConversationLiveData_Factory(_convUrlProvider, dataProvider, clientProvider, pushBRProvider, networkConnectionProvider);
  }

  /**
   * Lets callers build the object without a provider graph, passing each of the five values
   * directly in constructor order.
   */
  public static ConversationLiveData newInstance(String _convUrl, RoverData data,
      ConversationsClient client, ConvPushBroadcastReceiver pushBR,
      NetworkConnection networkConnection) {
    return new ConversationLiveData(_convUrl, data, client, pushBR, networkConnection);
  }
}
