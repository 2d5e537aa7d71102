/*
 * Dagger factory that builds a BlockingModalLauncher from three providers. Client and
 * DeepLinkLauncher are resolved on each get call. The ApiKey provider itself is passed through, so
 * the launcher can read the key later, each time it checks.
 */
package com.eltatra.android.ui.web;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BlockingModalLauncher_Factory implements Factory<BlockingModalLauncher> {
  private final Provider<Client> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  public BlockingModalLauncher_Factory(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  @Override
  public BlockingModalLauncher get() {
    // apiKeyProvider is deliberately not resolved here, matching the constructor's
    // Provider<ApiKey> parameter.
    return newInstance(clientProvider.get(), apiKeyProvider, deepLinkLauncherProvider.get());
  }

  public static BlockingModalLauncher_Factory create(Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider) {
    return new BlockingModalLauncher_Factory(clientProvider, apiKeyProvider, deepLinkLauncherProvider);
  }

  /**
   * Does no resolution; the caller supplies an already resolved Client and DeepLinkLauncher.
   */
  public static BlockingModalLauncher newInstance(Client client, Provider<ApiKey> apiKey,
      DeepLinkLauncher deepLinkLauncher) {
    return new BlockingModalLauncher(client, apiKey, deepLinkLauncher);
  }
}
