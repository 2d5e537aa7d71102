/*
 * Dagger members injector that fills the four dependency fields of an existing
 * RemoteImageProcessor from the providers passed to create or the constructor. Each injectMembers
 * call asks the context, store and upload client providers for a value at that moment and assigns
 * it through the static inject methods. The API key is handled differently: the provider object
 * itself is stored, so the key is only resolved when the processor later calls get on it. The
 * static inject methods can also be called one at a time to set a single field.
 */
package com.eltatra.android.images;

import android.content.Context;

import com.eltatra.android.utils.inject.UseAppContext;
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
public final class RemoteImageProcessor_MembersInjector implements MembersInjector<RemoteImageProcessor> {
  // Providers are held, not values, so every injectMembers call gets whatever each provider yields
  // at that time, which may or may not be a shared instance.
  private final Provider<Context> contextProvider;

  private final Provider<RemoteImageProcessor.Store> dataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public RemoteImageProcessor_MembersInjector(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<RemoteImageProcessor> create(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    return new RemoteImageProcessor_MembersInjector(contextProvider, dataProvider, imageUploadClientProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(RemoteImageProcessor instance) {
    injectContext(instance, contextProvider.get());
    injectData(instance, dataProvider.get());
    injectImageUploadClient(instance, imageUploadClientProvider.get());
    // The provider is passed rather than its value, so no key is fetched during injection and the
    // processor can read an up-to-date key each time it needs one.
    injectApiKey(instance, apiKeyProvider);
  }

  // The qualifier mirrors the one on the field, so the context passed here is the one bound under
  // that qualifier.
  @UseAppContext
  @InjectedFieldSignature("com.eltatra.android.images.RemoteImageProcessor.context")
  public static void injectContext(RemoteImageProcessor instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.images.RemoteImageProcessor.data")
  public static void injectData(RemoteImageProcessor instance, RemoteImageProcessor.Store data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.images.RemoteImageProcessor.imageUploadClient")
  public static void injectImageUploadClient(RemoteImageProcessor instance,
      ImageUploadClient imageUploadClient) {
    instance.imageUploadClient = imageUploadClient;
  }

  @InjectedFieldSignature("com.eltatra.android.images.RemoteImageProcessor.apiKey")
  public static void injectApiKey(RemoteImageProcessor instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
