/*
 * Supplies InboxClient objects to Dagger: each get() call resolves one InboxApi from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.eltatra.api.inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxClient_Factory implements Factory<InboxClient> {
  private final Provider<InboxApi> apiProvider;

  public InboxClient_Factory(Provider<InboxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InboxClient get() {
    // A new client is built on every call; only the InboxApi binding decides whether the API
    // object is shared.
    return newInstance(apiProvider.get());
  }

  public static InboxClient_Factory create(Provider<InboxApi> apiProvider) {
    return new InboxClient_Factory(apiProvider);
  }

  public static InboxClient newInstance(InboxApi api) {
    return new InboxClient(api);
  }
}
