/*
 * Fills the six dependency fields of an existing BackgroundMessageService by reading one value
 * from each held provider and assigning it to the matching field. The providers are handed in
 * once, through the constructor or create, and kept for the injector's lifetime. Each
 * injectMembers call asks every provider again, so whether two services share an object depends on
 * how each provider is scoped. Each static inject method writes one field and can be called on its
 * own with a ready value.
 */
package com.eltatra.android.messaging.services;

import com.eltatra.android.RoverData;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.Api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BackgroundMessageService_MembersInjector implements MembersInjector<BackgroundMessageService> {
  private final Provider<RoverData> dataProvider;

  private final Provider<RoverNotificationBuilder> notificationBuilderProvider;

  private final Provider<RoverNotificationManager> notificationManagerProvider;

  /**
   * Supplies the nested MessageInTransitStatusReceiver.Notifier, which sends the local status
   * broadcasts for a message by its id.
   */
  private final Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider;

  private final Provider<Api> apiProvider;

  private final Provider<NetworkConnection> networkProvider;

  public BackgroundMessageService_MembersInjector(Provider<RoverData> dataProvider,
      Provider<RoverNotificationBuilder> notificationBuilderProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider,
      Provider<Api> apiProvider, Provider<NetworkConnection> networkProvider) {
    this.dataProvider = dataProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notifierProvider = notifierProvider;
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Works the same as calling the constructor: each call returns a new injector with nothing
   * cached, and the providers are not checked for null here.
   */
  public static MembersInjector<BackgroundMessageService> create(
      Provider<RoverData> dataProvider,
      Provider<RoverNotificationBuilder> notificationBuilderProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<MessageInTransitStatusReceiver.Notifier> notifierProvider,
      Provider<Api> apiProvider, Provider<NetworkConnection> networkProvider) {
    return new BackgroundMessageService_MembersInjector(dataProvider, notificationBuilderProvider, notificationManagerProvider, notifierProvider, apiProvider, networkProvider);
  }

  /**
   * Fields are assigned in a fixed order, data first and network last. If a provider's get throws,
   * the fields already written stay set and the later ones keep their previous values. A null
   * instance fails with a NullPointerException at the first field write.
   */
  @Override
  public void injectMembers(BackgroundMessageService instance) {
    injectData(instance, dataProvider.get());
    injectNotificationBuilder(instance, notificationBuilderProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectApi(instance, apiProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * The annotation names the field this method writes. The value, null included, is stored exactly
   * as given and replaces any earlier value.
   */
  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.data")
  public static void injectData(BackgroundMessageService instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.notificationBuilder")
  public static void injectNotificationBuilder(BackgroundMessageService instance,
      RoverNotificationBuilder notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.notificationManager")
  public static void injectNotificationManager(BackgroundMessageService instance,
      RoverNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.notifier")
  public static void injectNotifier(BackgroundMessageService instance,
      MessageInTransitStatusReceiver.Notifier notifier) {
    instance.notifier = notifier;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.api")
  public static void injectApi(BackgroundMessageService instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.BackgroundMessageService.network")
  public static void injectNetwork(BackgroundMessageService instance, NetworkConnection network) {
    instance.network = network;
  }
}
