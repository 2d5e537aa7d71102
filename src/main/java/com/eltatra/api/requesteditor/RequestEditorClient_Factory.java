/*
 * Dagger factory for RequestEditorClient. It holds a Provider of RequestEditorApi. On each get it
 * fetches an api from the provider and gives it to newInstance, which builds a new
 * RequestEditorClient; the static create makes the factory from a provider.
 */
package com.eltatra.api.requesteditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestEditorClient_Factory implements Factory<RequestEditorClient> {
  private final Provider<RequestEditorApi> apiProvider;

  public RequestEditorClient_Factory(Provider<RequestEditorApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestEditorClient get() {
    return newInstance(apiProvider.get());
  }

  public static RequestEditorClient_Factory create(Provider<RequestEditorApi> apiProvider) {
    return new RequestEditorClient_Factory(apiProvider);
  }

  public static RequestEditorClient newInstance(RequestEditorApi api) {
    return new RequestEditorClient(api);
  }
}
