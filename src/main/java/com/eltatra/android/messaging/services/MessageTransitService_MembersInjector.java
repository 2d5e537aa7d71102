/*
 * Sets the four injected fields of a MessageTransitService from Dagger providers. injectMembers
 * resolves each provider once per call and writes the result straight into the package-visible
 * field through the matching static setter, which can also be called alone.
 */
package com.eltatra.android.messaging.services;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.NetworkConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageTransitService_MembersInjector implements MembersInjector<MessageTransitService> {
  private final Provider<RoverData> dataProvider;

  private final Provider<MessageSender> senderProvider;

  private final Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider;

  private final Provider<NetworkConnection> networkProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public MessageTransitService_MembersInjector(Provider<RoverData> dataProvider,
      Provider<MessageSender> senderProvider,
      Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider,
      Provider<NetworkConnection> networkProvider) {
    this.dataProvider = dataProvider;
    this.senderProvider = senderProvider;
    this.notifierProvider = notifierProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<MessageTransitService> create(Provider<RoverData> dataProvider,
      Provider<MessageSender> senderProvider,
      Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider,
      Provider<NetworkConnection> networkProvider) {
    return new MessageTransitService_MembersInjector(dataProvider, senderProvider, notifierProvider, networkProvider);
  }

  // Each provider's get() runs once per call, so whether the service receives a shared or a new
  // RoverData, MessageSender, Notifier or NetworkConnection depends on the scope of each binding.
  @Override
  public void injectMembers(MessageTransitService instance) {
    injectData(instance, dataProvider.get());
    injectSender(instance, senderProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  // Writes one field without resolving anything, so a caller can set a single dependency directly.
  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageTransitService.data")
  public static void injectData(MessageTransitService instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageTransitService.sender")
  public static void injectSender(MessageTransitService instance, MessageSender sender) {
    instance.sender = sender;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageTransitService.notifier")
  public static void injectNotifier(MessageTransitService instance,
      MessageInTransitStatusReceiver.Notifier notifier) {
    instance.notifier = notifier;
  }

  // Writes the NetworkConnection the service consults before sending and again after a failed
  // send.
  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageTransitService.network")
  public static void injectNetwork(MessageTransitService instance, NetworkConnection network) {
    instance.network = network;
  }
}
