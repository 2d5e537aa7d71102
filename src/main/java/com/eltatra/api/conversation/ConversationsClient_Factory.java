/*
 * Creates ConversationsClient objects for Dagger injection: get takes a ConversationsApi from the
 * held Provider and calls newInstance, which wraps it in a new ConversationsClient each time.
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
public final class ConversationsClient_Factory implements Factory<ConversationsClient> {
  private final Provider<ConversationsApi> apiProvider;

  public ConversationsClient_Factory(Provider<ConversationsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConversationsClient get() {
    return newInstance(apiProvider.get());
  }

  // Static creation point that wraps the provider in a new factory instance.
  public static ConversationsClient_Factory create(Provider<ConversationsApi> apiProvider) {
    return new ConversationsClient_Factory(apiProvider);
  }

  public static ConversationsClient newInstance(ConversationsApi api) {
    return new ConversationsClient(api);
  }
}
