/*
 * Creates a ShareLinkRepository around the ShareLinkClient from its provider on each get();
 * newInstance builds one from a client already in hand.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.api.profile.ShareLinkClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShareLinkRepository_Factory implements Factory<ShareLinkRepository> {
  private final Provider<ShareLinkClient> clientProvider;

  public ShareLinkRepository_Factory(Provider<ShareLinkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ShareLinkRepository get() {
    // No caching: each call asks the provider for a client and wraps it in a new repository.
    return newInstance(clientProvider.get());
  }

  public static ShareLinkRepository_Factory create(Provider<ShareLinkClient> clientProvider) {
    return new ShareLinkRepository_Factory(clientProvider);
  }

  public static ShareLinkRepository newInstance(ShareLinkClient client) {
    return new ShareLinkRepository(client);
  }
}
