/*
 * Builds a MessageSender by calling its no-argument constructor and then filling eight fields
 * through MessageSender_MembersInjector, each from a provider held since the factory was made.
 * Each get call repeats these steps, so callers get a new sender every time. Whether senders share
 * their dependencies depends on how the providers are scoped. create works the same as the
 * constructor, while newInstance returns only the bare object with no fields set.
 */
package com.eltatra.android.messaging.services;

import com.eltatra.android.RoverData;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.messaging.thread.MessagingRepository;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.Client;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageSender_Factory implements Factory<MessageSender> {
  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<FileDeleter> deleterProvider;

  private final Provider<RemoteImageProcessor> remoteImageProcessorProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public MessageSender_Factory(Provider<Client> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<RoverData> dataProvider, Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> remoteImageProcessorProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.dataProvider = dataProvider;
    this.deleterProvider = deleterProvider;
    this.remoteImageProcessorProvider = remoteImageProcessorProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
  }

  @Override
  public MessageSender get() {
    // The sender is created before any field is set, so its constructor runs while every injected
    // field still holds its default value.
    MessageSender instance = newInstance();
    MessageSender_MembersInjector.injectClient(instance, clientProvider.get());
    // Unlike the other seven, this passes the ApiKey provider itself rather than a value taken
    // from it. No ApiKey is read here, and the sender can obtain one later, whenever it asks.
    MessageSender_MembersInjector.injectApiKey(instance, apiKeyProvider);
    MessageSender_MembersInjector.injectData(instance, dataProvider.get());
    MessageSender_MembersInjector.injectDeleter(instance, deleterProvider.get());
    MessageSender_MembersInjector.injectRemoteImageProcessor(instance, remoteImageProcessorProvider.get());
    MessageSender_MembersInjector.injectImageUploadClient(instance, imageUploadClientProvider.get());
    MessageSender_MembersInjector.injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    MessageSender_MembersInjector.injectMessagingRepository(instance, messagingRepositoryProvider.get());
    // The sender is returned only after all eight fields are set. If a provider throws,
    // construction stops and no sender is returned.
    return instance;
  }

  public static MessageSender_Factory create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataProvider,
      Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> remoteImageProcessorProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new MessageSender_Factory(clientProvider, apiKeyProvider, dataProvider, deleterProvider, remoteImageProcessorProvider, imageUploadClientProvider, mediaUploadLoggerProvider, messagingRepositoryProvider);
  }

  /**
   * Returns a sender with no dependencies set. A caller that uses this directly must inject the
   * fields itself before use, as get does.
   */
  public static MessageSender newInstance() {
    return new MessageSender();
  }
}
