/*
 * Dagger-generated factory for BaseUrlsClient: get takes a BaseUrlsApi from the stored Provider
 * and builds a new client through newInstance.
 */
package com.eltatra.api.urls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseUrlsClient_Factory implements Factory<BaseUrlsClient> {
  private final Provider<BaseUrlsApi> apiProvider;

  public BaseUrlsClient_Factory(Provider<BaseUrlsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static BaseUrlsClient_Factory create(Provider<BaseUrlsApi> apiProvider) {
    return new BaseUrlsClient_Factory(apiProvider);
  }

  public static BaseUrlsClient newInstance(BaseUrlsApi api) {
    return new BaseUrlsClient(api);
  }

  @Override
  public BaseUrlsClient get() {
    // Resolves the Provider on every call.
    return newInstance(apiProvider.get());
  }
}
