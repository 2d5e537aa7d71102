/*
 * Dagger-generated factory for HandlerBasedRemoteImageProcessor. get() calls the no-argument
 * constructor, then sets the inherited fields through RemoteImageProcessor_MembersInjector and the
 * network field through this class's own members injector. Each get() call builds a new instance
 * and reads fresh values from the providers. The factory keeps no instance of its own.
 */
package com.eltatra.android.images;

import android.content.Context;

import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandlerBasedRemoteImageProcessor_Factory implements Factory<HandlerBasedRemoteImageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteImageProcessor.Store> dataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<NetworkConnection> networkProvider;

  public HandlerBasedRemoteImageProcessor_Factory(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<NetworkConnection> networkProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public HandlerBasedRemoteImageProcessor get() {
    // The constructor runs before any field is set, so every injected field is still null while it
    // executes.
    HandlerBasedRemoteImageProcessor instance = newInstance();
    RemoteImageProcessor_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteImageProcessor_MembersInjector.injectData(instance, dataProvider.get());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClientProvider.get());
    // Unlike the other injections, this passes the provider itself rather than calling get(), so
    // no ApiKey is resolved here.
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, apiKeyProvider);
    HandlerBasedRemoteImageProcessor_MembersInjector.injectNetwork(instance, networkProvider.get());
    return instance;
  }

  // Only stores the providers. Nothing is built or resolved until get() is called.
  public static HandlerBasedRemoteImageProcessor_Factory create(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<NetworkConnection> networkProvider) {
    return new HandlerBasedRemoteImageProcessor_Factory(contextProvider, dataProvider, imageUploadClientProvider, apiKeyProvider, networkProvider);
  }

  public static HandlerBasedRemoteImageProcessor newInstance() {
    return new HandlerBasedRemoteImageProcessor();
  }
}
