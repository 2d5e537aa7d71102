/*
 * Builds an InboxLoader by calling its no-argument constructor and then assigning each dependency
 * through InboxLoader_MembersInjector's static setters. The values come from the eight Providers
 * handed to the constructor or to create(). The loader is returned unstarted, with none of its
 * subscriptions made.
 */
package com.eltatra.android.ui.inbox.v2;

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

  private final Provider<Config> configProvider;

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<Context> activityProvider;

  private final Provider<NetworkConnection> networkProvider;

  public InboxLoader_Factory(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<InboxClient> inboxClientProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    this.inboxProvider = inboxProvider;
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.activityProvider = activityProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public InboxLoader get() {
    InboxLoader instance = newInstance();
    // Every call to get() resolves each provider again, so whether instances are shared between
    // loaders is up to the providers.
    InboxLoader_MembersInjector.injectInbox(instance, inboxProvider.get());
    InboxLoader_MembersInjector.injectData(instance, dataProvider.get());
    // The ApiKey Provider itself is passed, not a resolved key, so InboxLoader looks the key up
    // again at each request.
    InboxLoader_MembersInjector.injectApiKey(instance, apiKeyProvider);
    InboxLoader_MembersInjector.injectClient(instance, clientProvider.get());
    InboxLoader_MembersInjector.injectConfig(instance, configProvider.get());
    InboxLoader_MembersInjector.injectInboxClient(instance, inboxClientProvider.get());
    InboxLoader_MembersInjector.injectActivity(instance, activityProvider.get());
    InboxLoader_MembersInjector.injectNetwork(instance, networkProvider.get());
    return instance;
  }

  public static InboxLoader_Factory create(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<InboxClient> inboxClientProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    // Static entry point that does the same as the constructor.
    return new InboxLoader_Factory(inboxProvider, dataProvider, apiKeyProvider, clientProvider, configProvider, inboxClientProvider, activityProvider, networkProvider);
  }

  public static InboxLoader newInstance() {
    // All injected fields are still null here; the loader cannot be used until each setter has
    // run.
    return new InboxLoader();
  }
}
