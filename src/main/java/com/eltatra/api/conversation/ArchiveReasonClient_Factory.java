/*
 * Creates ArchiveReasonClient objects for Dagger injection: each get fetches an ArchiveReasonApi
 * from the stored Provider and passes it to newInstance, which constructs a fresh client.
 */
package com.eltatra.api.conversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArchiveReasonClient_Factory implements Factory<ArchiveReasonClient> {
  private final Provider<ArchiveReasonApi> apiProvider;

  public ArchiveReasonClient_Factory(Provider<ArchiveReasonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ArchiveReasonClient get() {
    // The API is resolved from the provider on each call, not once when the factory is built.
    return newInstance(apiProvider.get());
  }

  public static ArchiveReasonClient_Factory create(Provider<ArchiveReasonApi> apiProvider) {
    return new ArchiveReasonClient_Factory(apiProvider);
  }

  public static ArchiveReasonClient newInstance(ArchiveReasonApi api) {
    return new ArchiveReasonClient(api);
  }
}
