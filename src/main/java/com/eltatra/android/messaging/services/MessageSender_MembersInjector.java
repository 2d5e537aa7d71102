/*
 * Sets the dependency fields of an already constructed MessageSender from eight Dagger providers.
 * The constructor or create() captures the providers once. Each injectMembers call then resolves
 * them and writes the results straight into the sender's fields through the static inject methods,
 * so every target field must be visible to this package. The apiKey field is the only one given
 * the provider itself rather than a resolved value, so the ApiKey is looked up whenever the sender
 * calls get() on it, not at injection time.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSender_MembersInjector implements MembersInjector<MessageSender> {
  private final Provider<Client> clientProvider;

  // Kept as a Provider and handed on unresolved in injectMembers, unlike every other provider
  // here.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<FileDeleter> deleterProvider;

  private final Provider<RemoteImageProcessor> remoteImageProcessorProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  public MessageSender_MembersInjector(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataProvider,
      Provider<FileDeleter> deleterProvider,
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

  // Static factory that only forwards to the constructor, so both routes produce injectors that
  // behave identically.
  public static MembersInjector<MessageSender> create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider, Provider<RoverData> dataProvider,
      Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> remoteImageProcessorProvider,
      Provider<ImageUploadClient> imageUploadClientProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider,
      Provider<MessagingRepository> messagingRepositoryProvider) {
    return new MessageSender_MembersInjector(clientProvider, apiKeyProvider, dataProvider, deleterProvider, remoteImageProcessorProvider, imageUploadClientProvider, mediaUploadLoggerProvider, messagingRepositoryProvider);
  }

  // Calls get() on seven providers once per call, so an unscoped binding yields a fresh object for
  // each injected sender while a scoped binding yields a shared one; fields are written in
  // declaration order and nothing is read back from the instance.
  @Override
  public void injectMembers(MessageSender instance) {
    injectClient(instance, clientProvider.get());
    // Passes apiKeyProvider itself, so with an unscoped binding the key the sender sees can differ
    // between its own calls to get().
    injectApiKey(instance, apiKeyProvider);
    injectData(instance, dataProvider.get());
    injectDeleter(instance, deleterProvider.get());
    injectRemoteImageProcessor(instance, remoteImageProcessorProvider.get());
    injectImageUploadClient(instance, imageUploadClientProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
    injectMessagingRepository(instance, messagingRepositoryProvider.get());
  }

  // Each static setter can be called on its own to set a single field without touching the others;
  // the annotation records which field is written.
  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.client")
  public static void injectClient(MessageSender instance, Client client) {
    instance.client = client;
  }

  // Unlike the other setters this takes a Provider, matching a field declared as Provider<ApiKey>.
  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.apiKey")
  public static void injectApiKey(MessageSender instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.data")
  public static void injectData(MessageSender instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.deleter")
  public static void injectDeleter(MessageSender instance, FileDeleter deleter) {
    instance.deleter = deleter;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.remoteImageProcessor")
  public static void injectRemoteImageProcessor(MessageSender instance,
      RemoteImageProcessor remoteImageProcessor) {
    instance.remoteImageProcessor = remoteImageProcessor;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.imageUploadClient")
  public static void injectImageUploadClient(MessageSender instance,
      ImageUploadClient imageUploadClient) {
    instance.imageUploadClient = imageUploadClient;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.mediaUploadLogger")
  public static void injectMediaUploadLogger(MessageSender instance,
      MediaUploadLogger mediaUploadLogger) {
    instance.mediaUploadLogger = mediaUploadLogger;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.services.MessageSender.messagingRepository")
  public static void injectMessagingRepository(MessageSender instance,
      MessagingRepository messagingRepository) {
    instance.messagingRepository = messagingRepository;
  }
}
