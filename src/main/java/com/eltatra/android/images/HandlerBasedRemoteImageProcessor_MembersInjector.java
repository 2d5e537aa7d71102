/*
 * Dagger-generated injector that fills the fields of an already constructed
 * HandlerBasedRemoteImageProcessor. It sets them in the same order as the factory: context, data
 * store, upload client and API key provider on the base class, then the network connection. Each
 * injectMembers call reads fresh values from the providers.
 */
package com.eltatra.android.images;

import android.content.Context;

import com.eltatra.android.utils.NetworkConnection;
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
public final class HandlerBasedRemoteImageProcessor_MembersInjector implements MembersInjector<HandlerBasedRemoteImageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteImageProcessor.Store> dataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<NetworkConnection> networkProvider;

  public HandlerBasedRemoteImageProcessor_MembersInjector(Provider<Context> contextProvider,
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
  public void injectMembers(HandlerBasedRemoteImageProcessor instance) {
    RemoteImageProcessor_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteImageProcessor_MembersInjector.injectData(instance, dataProvider.get());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClientProvider.get());
    // Passes the ApiKey provider itself, not a resolved key, which matches what the factory does.
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, apiKeyProvider);
    injectNetwork(instance, networkProvider.get());
  }

  // Only wraps the providers. Injection happens on each injectMembers call.
  public static MembersInjector<HandlerBasedRemoteImageProcessor> create(
      Provider<Context> contextProvider, Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<NetworkConnection> networkProvider) {
    return new HandlerBasedRemoteImageProcessor_MembersInjector(contextProvider, dataProvider, imageUploadClientProvider, apiKeyProvider, networkProvider);
  }

  // Called both from injectMembers and from the factory's get(). It writes the field directly, so
  // network must stay visible within the package.
  @InjectedFieldSignature("com.eltatra.android.images.HandlerBasedRemoteImageProcessor.network")
  public static void injectNetwork(HandlerBasedRemoteImageProcessor instance,
      NetworkConnection network) {
    instance.network = network;
  }
}
