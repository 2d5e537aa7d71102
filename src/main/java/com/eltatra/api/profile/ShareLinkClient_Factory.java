/*
 * Dagger factory for ShareLinkClient. It keeps a Provider of ShareLinkApi. On every get it asks
 * that provider for an api and passes it to newInstance, which wraps it in a new ShareLinkClient,
 * so each call returns a distinct client.
 */
package com.eltatra.api.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShareLinkClient_Factory implements Factory<ShareLinkClient> {
  private final Provider<ShareLinkApi> apiProvider;

  public ShareLinkClient_Factory(Provider<ShareLinkApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareLinkClient get() {
    return newInstance(apiProvider.get());
  }

  public static ShareLinkClient_Factory create(Provider<ShareLinkApi> apiProvider) {
    return new ShareLinkClient_Factory(apiProvider);
  }

  public static ShareLinkClient newInstance(ShareLinkApi api) {
    return new ShareLinkClient(api);
  }
}
