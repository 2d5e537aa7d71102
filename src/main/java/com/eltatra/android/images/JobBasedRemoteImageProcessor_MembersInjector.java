/*
 * Dagger members injector that sets the fields a JobBasedRemoteImageProcessor inherits from
 * RemoteImageProcessor, on an instance that already exists. It holds the same four providers as
 * the factory and delegates each assignment to static methods of
 * RemoteImageProcessor_MembersInjector. The context, store and upload client are resolved on every
 * injectMembers call. The API key is passed as its provider, not as a resolved value.
 */
package com.eltatra.android.images;

import android.content.Context;

import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class JobBasedRemoteImageProcessor_MembersInjector implements MembersInjector<JobBasedRemoteImageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteImageProcessor.Store> dataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public JobBasedRemoteImageProcessor_MembersInjector(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<JobBasedRemoteImageProcessor> create(
      Provider<Context> contextProvider, Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    return new JobBasedRemoteImageProcessor_MembersInjector(contextProvider, dataProvider, imageUploadClientProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(JobBasedRemoteImageProcessor instance) {
    // Values are fetched from the providers on every call; whether they are the same objects each
    // time depends on the providers.
    RemoteImageProcessor_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteImageProcessor_MembersInjector.injectData(instance, dataProvider.get());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClientProvider.get());
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, apiKeyProvider);
  }
}
