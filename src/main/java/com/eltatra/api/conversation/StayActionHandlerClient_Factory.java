/*
 * Creates StayActionHandlerClient objects for Dagger injection: the factory keeps a Provider of
 * StayActionHandlerApi, and each get resolves that provider and passes the API through newInstance
 * to the client constructor, so a new client is made per call.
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
public final class StayActionHandlerClient_Factory implements Factory<StayActionHandlerClient> {
  // Resolved lazily inside get, so the API need not exist when the factory is built.
  private final Provider<StayActionHandlerApi> stayActionHandlerApiProvider;

  public StayActionHandlerClient_Factory(
      Provider<StayActionHandlerApi> stayActionHandlerApiProvider) {
    this.stayActionHandlerApiProvider = stayActionHandlerApiProvider;
  }

  @Override
  public StayActionHandlerClient get() {
    return newInstance(stayActionHandlerApiProvider.get());
  }

  public static StayActionHandlerClient_Factory create(
      Provider<StayActionHandlerApi> stayActionHandlerApiProvider) {
    return new StayActionHandlerClient_Factory(stayActionHandlerApiProvider);
  }

  public static StayActionHandlerClient newInstance(StayActionHandlerApi stayActionHandlerApi) {
    return new StayActionHandlerClient(stayActionHandlerApi);
  }
}
