/*
 * Dagger factory that builds a JobBasedRemoteImageProcessor with its no-argument constructor, then
 * fills its inherited fields through RemoteImageProcessor_MembersInjector. It holds four providers
 * given at construction. get() resolves the context, store and upload client at call time, while
 * the API key provider itself is passed along unresolved. Each get() call produces a new instance.
 */
package com.eltatra.android.images;

import android.content.Context;

import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class JobBasedRemoteImageProcessor_Factory implements Factory<JobBasedRemoteImageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteImageProcessor.Store> dataProvider;

  private final Provider<ImageUploadClient> imageUploadClientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public JobBasedRemoteImageProcessor_Factory(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.imageUploadClientProvider = imageUploadClientProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public JobBasedRemoteImageProcessor get() {
    // Construction comes first and injection second, so the constructor runs before any injected
    // field is set.
    JobBasedRemoteImageProcessor instance = newInstance();
    RemoteImageProcessor_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteImageProcessor_MembersInjector.injectData(instance, dataProvider.get());
    RemoteImageProcessor_MembersInjector.injectImageUploadClient(instance, imageUploadClientProvider.get());
    // Passes apiKeyProvider itself rather than a key obtained now.
    RemoteImageProcessor_MembersInjector.injectApiKey(instance, apiKeyProvider);
    return instance;
  }

  public static JobBasedRemoteImageProcessor_Factory create(Provider<Context> contextProvider,
      Provider<RemoteImageProcessor.Store> dataProvider,
      Provider<ImageUploadClient> imageUploadClientProvider, Provider<ApiKey> apiKeyProvider) {
    return new JobBasedRemoteImageProcessor_Factory(contextProvider, dataProvider, imageUploadClientProvider, apiKeyProvider);
  }

  /**
   * Returns an instance with no fields injected; a caller using only this must inject the members
   * itself.
   */
  public static JobBasedRemoteImageProcessor newInstance() {
    return new JobBasedRemoteImageProcessor();
  }
}
