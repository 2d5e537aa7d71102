/*
 * Builds InboxLoader instances from eight providers kept since construction. get() makes a loader
 * with the no-argument constructor and then fills every injected field through
 * InboxLoader_MembersInjector's static setters, so a returned loader has its dependencies but has
 * not been started. Each get() reads the providers again, except that apiKey receives the provider
 * itself.
 */
package com.eltatra.android.ui.inbox.v1;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.Client;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxLoader_Factory implements Factory<InboxLoader> {
  private final Provider<Inbox> inboxProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> clientProvider;

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<Config> configProvider;

  private final Provider<Context> activityProvider;

  private final Provider<NetworkConnection> networkProvider;

  public InboxLoader_Factory(Provider<Inbox> inboxProvider, Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Client> clientProvider,
      Provider<InboxClient> inboxClientProvider, Provider<Config> configProvider,
      Provider<Context> activityProvider, Provider<NetworkConnection> networkProvider) {
    this.inboxProvider = inboxProvider;

    this.dataProvider = dataProvider;

    this.apiKeyProvider = apiKeyProvider;

    this.clientProvider = clientProvider;

    this.inboxClientProvider = inboxClientProvider;

    this.configProvider = configProvider;

    this.activityProvider = activityProvider;

    this.networkProvider = networkProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static InboxLoader_Factory create(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<InboxClient> inboxClientProvider,
      Provider<Config> configProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    return new InboxLoader_Factory(inboxProvider, dataProvider, apiKeyProvider, clientProvider, inboxClientProvider, configProvider, activityProvider, networkProvider);
  }

  /**
   * Returns a loader with no fields set; its methods rely on the fields that get() assigns
   * afterwards.
   */
  public static InboxLoader newInstance() {
    return new InboxLoader();
  }

  @Override
  public InboxLoader get() {
    // Every field is set before the instance is returned; starting it is left to the first
    // registerObserver() or to the caller.
    InboxLoader instance = newInstance();
    InboxLoader_MembersInjector.injectInbox(instance, inboxProvider.get());
    InboxLoader_MembersInjector.injectData(instance, dataProvider.get());
    // Passes the provider, not a value, matching the Provider<ApiKey> field, so the key is read
    // when the loader sends a request.
    InboxLoader_MembersInjector.injectApiKey(instance, apiKeyProvider);
    InboxLoader_MembersInjector.injectClient(instance, clientProvider.get());
    InboxLoader_MembersInjector.injectInboxClient(instance, inboxClientProvider.get());
    InboxLoader_MembersInjector.injectConfig(instance, configProvider.get());
    InboxLoader_MembersInjector.injectActivity(instance, activityProvider.get());
    InboxLoader_MembersInjector.injectNetwork(instance, networkProvider.get());
    return instance;
  }
}
